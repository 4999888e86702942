// Stand-in for Minecraft's HoeItem (host): a digger tool for blocks tagged mineable/hoe.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
	public HoeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super((float) attackDamageModifier, attackSpeedModifier, tier, mineable("hoe"), properties);
	}
}
