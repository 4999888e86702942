// Stand-in for Minecraft's TamableAnimal (host): tame/sitting flags and owner UUID (synced), owner looked up from the level.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	protected static final EntityDataAccessor<Byte> f_21798_ = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135027_);
	protected static final EntityDataAccessor<Optional<UUID>> f_21799_ = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135041_);
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(f_21798_, (byte) 0);
		this.f_19804_.m_135372_(f_21799_, Optional.empty());
	}

	private boolean flag(int bit) { return (f_19804_.m_135370_(f_21798_) & bit) != 0; }

	private void setFlag(int bit, boolean on) {
		byte b = f_19804_.m_135370_(f_21798_);
		f_19804_.m_135381_(f_21798_, (byte) (on ? b | bit : b & ~bit));
	}

	public boolean m_21824_() { return flag(4); }

	public void m_7105_(boolean tame) { setFlag(4, tame); }

	public boolean m_21827_() { return flag(1); }

	public void m_21837_(boolean sitting) { setFlag(1, sitting); }

	public boolean m_21825_() { return orderedToSit; }

	public void m_21839_(boolean sit) { this.orderedToSit = sit; }

	public UUID m_21805_() { return f_19804_.m_135370_(f_21799_).orElse(null); }

	public void m_21816_(UUID owner) { f_19804_.m_135381_(f_21799_, Optional.ofNullable(owner)); }

	public void m_21828_(Player player) {
		m_7105_(true);
		m_21816_(player.m_20148_());
	}

	public LivingEntity m_269323_() {
		UUID owner = m_21805_();
		return owner == null ? null : m_9236_().m_46003_(owner);
	}

	public boolean m_21830_(LivingEntity entity) { return entity != null && entity == m_269323_(); }

	@Override
	public boolean m_6779_(LivingEntity target) {
		return !m_21830_(target) && super.m_6779_(target);
	}

	@Override
	public boolean m_7307_(Entity other) {
		if (m_21824_()) {
			LivingEntity owner = m_269323_();
			if (other == owner) return true;
			if (owner != null) return owner.m_7307_(other);
		}
		return super.m_7307_(other);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (m_21805_() != null) tag.m_128362_("Owner", m_21805_());
		tag.m_128379_("Sitting", orderedToSit);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128403_("Owner")) {
			m_21816_(tag.m_128342_("Owner"));
			m_7105_(true);
		}
		this.orderedToSit = tag.m_128471_("Sitting");
		m_21837_(orderedToSit);
	}
}
