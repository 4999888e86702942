// Stand-in for the dragon mod's RenderDragonBase (host): dragon renderer picking the texture by element, colour, stage and death, with an eyes layer.
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderDragonBase<T extends EntityDragonBase> extends MobRenderer<T, AdvancedEntityModel<T>> {
	static final String[] ELEMENTS = {"fire", "ice", "lightning"};
	private static final String[][] COLOURS = {{"red", "green", "bronze", "gray"}, {"blue", "white", "sapphire", "silver"}, {"electric", "amythest", "copper", "black"}};
	private final int dragonType;

	public RenderDragonBase(EntityRendererProvider.Context context, AdvancedEntityModel<T> model, int dragonType) {
		super(context, model, 0.8F);
		this.dragonType = Math.max(0, Math.min(2, dragonType));
		m_115326_(new LayerDragonEyes<>(this));
	}

	static ResourceLocation texture(int type, String name) { return new ResourceLocation("iceandfire", "textures/models/" + ELEMENTS[type] + "dragon/" + name + ".png"); }

	private String base(T dragon) { return COLOURS[dragonType][Math.floorMod(dragon.getVariant(), 4)] + "_" + Math.max(1, Math.min(5, dragon.getDragonStage())); }

	public ResourceLocation getTextureLocation(T dragon) {
		return dragon.isSkeletal() ? texture(dragonType, ELEMENTS[dragonType] + "_skeleton_" + Math.max(1, Math.min(5, dragon.getDragonStage()))) : texture(dragonType, base(dragon));
	}

	public ResourceLocation getEyesTexture(T dragon) { return texture(dragonType, base(dragon) + "_eyes"); }

	@Override
	public ResourceLocation m_5478_(T dragon) { return getTextureLocation(dragon); }
}
