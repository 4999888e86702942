// Stand-in for Minecraft's AxeItem (host): a digger tool for blocks tagged mineable/axe.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
	public AxeItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super((float) attackDamageModifier, attackSpeedModifier, tier, mineable("axe"), properties);
	}
}
