// Stand-in for Forge's PlayerInteractEvent (host): a player's right-click with hand, target and result.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * EntityInteractSpecific drops its localPos argument, so there is no getLocalPos as in Forge, and
 * getTarget sits on the base class here.
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;
	private final Entity target;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	PlayerInteractEvent(Player player, InteractionHand hand, Entity target) {
		super(player);
		this.hand = hand;
		this.target = target;
	}

	public Entity getTarget() { return target; }
	public ItemStack getItemStack() { return getEntity().m_21120_(hand); }
	public Level getLevel() { return getEntity().m_9236_(); }
	public InteractionResult getCancellationResult() { return cancellationResult; }
	public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

	public static class EntityInteractSpecific extends PlayerInteractEvent {
		public EntityInteractSpecific(Player player, InteractionHand hand, Entity target, Vec3 localPos) { super(player, hand, target); }
	}

	public static class EntityInteract extends PlayerInteractEvent {
		public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand, target); }
	}
}
