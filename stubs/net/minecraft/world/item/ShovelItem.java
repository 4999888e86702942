// Stand-in for Minecraft's ShovelItem (host): a digger tool for blocks tagged mineable/shovel.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
	public ShovelItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super((float) attackDamageModifier, attackSpeedModifier, tier, mineable("shovel"), properties);
	}
}
