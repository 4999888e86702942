// Stand-in for the dragon mod's RenderDragonBase (host): dragon renderer picking the texture by element, colour, stage and death, with an eyes layer.
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderDragonBase<T extends EntityDragonBase> extends MobRenderer<T, AdvancedEntityModel<T>> {

	private static final String[] FOLDERS = {"firedragon", "icedragon", "lightningdragon"};
	private static final String[] ELEMENTS = {"fire", "ice", "lightning"};
	private static final String[][] COLOURS = {
			{"red", "green", "bronze", "gray"},
			{"blue", "white", "sapphire", "silver"},
			{"electric", "amythest", "copper", "black"}};

	private final int dragonType;

	public RenderDragonBase(EntityRendererProvider.Context context, AdvancedEntityModel<T> model, int dragonType) {
		super(context, model, 0.8F);
		this.dragonType = Math.max(0, Math.min(2, dragonType));
		this.m_115326_(new LayerDragonEyes<>(this));
	}

	private String colour(T dragon) {
		String[] colours = COLOURS[dragonType];
		return colours[Math.floorMod(dragon.getVariant(), colours.length)];
	}

	private static int stage(EntityDragonBase dragon) {
		return Math.max(1, Math.min(5, dragon.getDragonStage()));
	}

	public ResourceLocation getTextureLocation(T dragon) {
		String folder = "textures/models/" + FOLDERS[dragonType] + "/";
		if (dragon.isSkeletal()) {
			return new ResourceLocation("iceandfire", folder + ELEMENTS[dragonType] + "_skeleton_" + stage(dragon) + ".png");
		}
		return new ResourceLocation("iceandfire", folder + colour(dragon) + "_" + stage(dragon) + ".png");
	}

	public ResourceLocation getEyesTexture(T dragon) {
		return new ResourceLocation("iceandfire", "textures/models/" + FOLDERS[dragonType] + "/" + colour(dragon) + "_" + stage(dragon) + "_eyes.png");
	}

	@Override
	public ResourceLocation m_5478_(T dragon) {
		return getTextureLocation(dragon);
	}
}
