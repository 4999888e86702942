// Stand-in for Minecraft's HoeItem (host): a digger tool.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
	public HoeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) { super(attackDamageModifier, attackSpeedModifier, tier, properties); }
}
