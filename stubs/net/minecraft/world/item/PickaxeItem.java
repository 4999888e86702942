// Stand-in for Minecraft's PickaxeItem (host): a digger tool for blocks tagged mineable/pickaxe.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
	public PickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super((float) attackDamageModifier, attackSpeedModifier, tier, mineable("pickaxe"), properties);
	}
}
