// Stand-in for Minecraft's Player (host): inventory-backed equipment, abilities, messages, menus; stand-in helpers for clicking entities/blocks and attacking.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final String name;
	public AbstractContainerMenu f_36096_;
	public final List<Component> messages = new ArrayList<>();
	public Component lastActionBar;

	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
		// The id comes from the bare name; Minecraft takes it from the game profile.
		m_20084_(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_);
	}

	public Inventory m_150109_() { return inventory; }
	public Abilities m_150110_() { return abilities; }
	@Override public String m_6302_() { return name; }
	public Scoreboard m_36329_() { return m_9236_().m_6188_(); }

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
		if (actionBar) lastActionBar = message;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.selected();
			case OFFHAND -> inventory.offhand.get(0);
			default -> inventory.armor.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			default -> inventory.armor.set(slot.m_20749_(), stack);
		}
	}

	/**
	 * Drops everything whatever the keep-inventory rule says; Minecraft checks that rule first and
	 * destroys items cursed with vanishing.
	 */
	@Override
	protected void m_5907_() { inventory.dropAll(); }

	/**
	 * The thrower flag is ignored and the item gets no throw motion or pickup delay, unlike
	 * Minecraft's.
	 */
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		if (stack.m_41619_()) return null;
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
		addDrop(item);
		return item;
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		// An invalid menu is only cleared; Minecraft closes it and returns to the player's own
		// inventory menu.
		if (f_36096_ != null && !m_9236_().f_46443_ && !f_36096_.m_6875_(this)) f_36096_ = null;
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	// Stand-in: what the game does when this player right-clicks an entity.
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteractSpecific specific = new PlayerInteractEvent.EntityInteractSpecific(this, hand, target, new Vec3(0.0, target.m_20206_() / 2.0, 0.0));
		if (MinecraftForge.EVENT_BUS.post(specific)) return specific.getCancellationResult();
		PlayerInteractEvent.EntityInteract interact = new PlayerInteractEvent.EntityInteract(this, hand, target);
		if (MinecraftForge.EVENT_BUS.post(interact)) return interact.getCancellationResult();
		// If the entity does not take the click, Minecraft then tries the held item on a living
		// target; here it passes.
		InteractionResult result = target.m_6096_(this, hand);
		return result.m_19077_() ? result : InteractionResult.PASS;
	}

	// Stand-in: right-click on a block face: the block's use first, then the held item's useOn.
	public InteractionResult useItemOn(BlockPos pos, Direction face, InteractionHand hand) {
		Level level = m_9236_();
		BlockState state = level.m_8055_(pos);
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
		if (!m_6144_() || m_21205_().m_41619_() && m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
			InteractionResult result = state.m_60734_().m_6227_(state, level, pos, this, hand, hit);
			if (result.m_19077_()) return result;
		}
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_()) return InteractionResult.PASS;
		InteractionResult result = stack.m_41720_().m_6225_(new UseOnContext(this, hand, hit));
		if (stack.m_41619_()) m_21008_(hand, ItemStack.f_41583_);
		return result;
	}

	// Stand-in: left-click attack with the main hand: attack-damage attribute, then the weapon's hurtEnemy.
	public boolean attack(Entity target) {
		detectEquipmentUpdates();
		ItemStack weapon = m_21205_();
		boolean hurt = target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_));
		if (hurt && target instanceof LivingEntity living && !weapon.m_41619_()) {
			weapon.m_41720_().m_7579_(weapon, living, this);
			if (weapon.m_41619_()) m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		}
		return hurt;
	}
}
