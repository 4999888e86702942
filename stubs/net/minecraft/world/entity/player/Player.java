// Stand-in for Minecraft's Player (host): inventory-backed equipment, abilities, messages, menus; stand-in helpers for clicking entities/blocks and attacking.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
		m_20084_(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
				.m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
	}

	public Inventory m_150109_() { return inventory; }

	public Abilities m_150110_() { return abilities; }

	public boolean m_7500_() { return abilities.f_35937_; }

	public boolean m_5833_() { return false; }

	@Override public String m_6302_() { return name; }

	@Override public Component m_7755_() { return Component.m_237113_(name); }

	public Scoreboard m_36329_() {
		return m_9236_().m_6188_();
	}

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
		if (actionBar) lastActionBar = message;
	}

	@Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

	// --- equipment through the inventory ---

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	// --- damage ---

	@Override
	public boolean m_6673_(DamageSource source) {
		if (super.m_6673_(source)) return true;
		return abilities.f_35934_ && !source.m_276093_(DamageTypes.GENERIC_KILL);
	}

	@Override
	public boolean m_142066_() { return !abilities.f_35934_ && super.m_142066_(); }

	@Override
	protected void m_5907_() { inventory.m_36071_(); }

	// --- dropping ---

	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		return m_7197_(stack, false, includeThrowerName);
	}

	public ItemEntity m_7197_(ItemStack stack, boolean randomly, boolean includeThrowerName) {
		if (stack.m_41619_()) return null;
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
		item.m_32010_(40);
		if (captureDrops() != null) captureDrops().add(item);
		else m_9236_().m_7967_(item);
		return item;
	}

	// --- ticking ---

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		if (f_36096_ != null && !m_9236_().f_46443_ && !f_36096_.m_6875_(this)) f_36096_ = null;
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	// --- stand-in: what the game does when this player clicks or hits ---

	/** Right-click on an entity, as the game handles it. */
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		Vec3 local = new Vec3(0.0, target.m_20206_() / 2.0, 0.0);
		PlayerInteractEvent.EntityInteractSpecific specific = new PlayerInteractEvent.EntityInteractSpecific(this, hand, target, local);
		if (MinecraftForge.EVENT_BUS.post(specific)) return specific.getCancellationResult();
		InteractionResult result = target.m_7111_(this, local, hand);
		if (result.m_19077_()) return result;
		PlayerInteractEvent.EntityInteract interact = new PlayerInteractEvent.EntityInteract(this, hand, target);
		if (MinecraftForge.EVENT_BUS.post(interact)) return interact.getCancellationResult();
		result = target.m_6096_(this, hand);
		if (result.m_19077_()) return result;
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && target instanceof LivingEntity living) {
			result = stack.m_41720_().m_6880_(stack, this, living, hand);
			if (stack.m_41619_()) m_21008_(hand, ItemStack.f_41583_);
			return result;
		}
		return InteractionResult.PASS;
	}

	/** Right-click on a block face: the block's use first, then the held item's useOn. */
	public InteractionResult useItemOn(BlockPos pos, Direction face, InteractionHand hand) {
		Level level = m_9236_();
		BlockState state = level.m_8055_(pos);
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
		boolean bypassBlock = m_6144_() && (!m_21205_().m_41619_() || !m_21206_().m_41619_());
		if (!bypassBlock) {
			InteractionResult result = state.m_60734_().m_6227_(state, level, pos, this, hand, hit);
			if (result.m_19077_()) return result;
		}
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_()) return InteractionResult.PASS;
		InteractionResult result = stack.m_41720_().m_6225_(new UseOnContext(this, hand, hit));
		if (stack.m_41619_()) m_21008_(hand, ItemStack.f_41583_);
		return result;
	}

	/** Left-click attack with the main hand: attack-damage attribute, then the weapon's hurtEnemy. */
	public boolean attack(Entity target) {
		detectEquipmentUpdates();
		float damage = (float) m_21133_(Attributes.f_22281_);
		ItemStack weapon = m_21205_();
		boolean hurt = target.m_6469_(m_269291_().m_269075_(this), damage);
		if (hurt && target instanceof LivingEntity living && !weapon.m_41619_()) {
			weapon.m_41720_().m_7579_(weapon, living, this);
			if (weapon.m_41619_()) m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		}
		return hurt;
	}

	// --- save / load ---

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag()));
		tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
		abilities.m_35945_(tag);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.m_36035_(tag.m_128437_("Inventory", 10));
		inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
		abilities.m_35950_(tag);
	}
}
