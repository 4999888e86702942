// Stand-in for the model library's AdvancedEntityModel (host): a named entity model; each pass it draws is recorded under that name.
package com.github.alexthe666.citadel.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public class AdvancedEntityModel<T extends Entity> extends EntityModel<T> {
	private final String name;

	public AdvancedEntityModel(String name) { this.name = name; }

	@Override
	public String modelName() { return name; }
}
