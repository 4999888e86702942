package com.welvano.witheredragon.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Mundane (non-enchantment) stat scaling for Withered Dragonsteel items, plus the attribute handling
 * for the tools and armor.
 */
public final class DragonsteelWitheredStats {
	public static final double DAMAGE_MULTIPLIER = 1.5D; // 50% more attack damage
	public static final double DURABILITY_MULTIPLIER = 1.5D; // 50% more durability
	public static final double ARMOR_MULTIPLIER = 1.5D; // 50% more armor stats

	private DragonsteelWitheredStats() {
	}

	/**
	 * Attribute modifiers cache for the tools. Scales the base attack damage once per source map instead of
	 * re-scaling it on every query. This keeps Withered Dragonsteel's extra damage applied exactly once.
	 */
	public static final class DamageCache {
		private Multimap<Attribute, AttributeModifier> source;
		private Multimap<Attribute, AttributeModifier> scaled;

		/**
		 * Synchronized because one item instance is shared by every stack and may be queried from
		 * several threads.
		 */
		public synchronized Multimap<Attribute, AttributeModifier> get(
				Multimap<Attribute, AttributeModifier> base) {
			// An identity check, not equals: the cache is rebuilt only when the parent hands back
			// a different map object, so a parent that returns the same instance every call is
			// scaled only once.
			if (base != this.source) {
				this.source = base;
				this.scaled = scaleDamage(base);
			}
			// Callers get an immutable map and must not try to modify it.
			return this.scaled;
		}
	}

	/**
	 * Attribute modifiers cache for the armor. Scales the armor, armor toughness and knockback resistance
	 * additions once per source map. This keeps Withered Dragonsteel Armor's extra defence applied exactly once.
	 */
	public static final class ArmorCache {
		private Multimap<Attribute, AttributeModifier> source;
		private Multimap<Attribute, AttributeModifier> scaled;

		/**
		 * Works the same way as DamageCache, but it scales the armor attributes instead.
		 */
		public synchronized Multimap<Attribute, AttributeModifier> get(
				Multimap<Attribute, AttributeModifier> base) {
			if (base != this.source) {
				this.source = base;
				this.scaled = scaleArmor(base);
			}
			return this.scaled;
		}
	}

	/**
	 * Returns the durability of a Withered Dragonsteel item: {@link #DURABILITY_MULTIPLIER} times {@code base}.
	 */
	public static int scaleDurability(int base) {
		// Rounded to the nearest integer, so 1000 becomes 1500 and an odd base like 7 gives 10.5,
		// which rounds to 11.
		return (int) Math.round(base * DURABILITY_MULTIPLIER);
	}

	/**
	 * Copies an item's attribute modifiers, boosting the attack damage it adds to the hand slot, so the
	 * weapon hits and appears {@link #DAMAGE_MULTIPLIER} times harder.
	 */
	private static Multimap<Attribute, AttributeModifier> scaleDamage(Multimap<Attribute, AttributeModifier> source) {
		ImmutableMultimap.Builder<Attribute, AttributeModifier> scaled = ImmutableMultimap.builder();
		for (Map.Entry<Attribute, AttributeModifier> entry : source.entries()) {
			AttributeModifier modifier = entry.getValue();
			// Only flat additions to attack damage are scaled. Percentage modifiers and other
			// attributes are copied as they are.
			if (entry.getKey() == Attributes.f_22281_
					&& modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
				// the total damage (base of 1 plus the modifier) grows by the multiplier; the modifier adds total - 1
				double total = 1.0D + modifier.m_22218_();
				// The UUID and name are kept so the modifier still replaces the item's own
				// modifier and does not stack with it. Example: +7 gives a total of 8, times 1.5
				// is 12, so the modifier becomes +11.
				modifier = new AttributeModifier(modifier.m_22209_(), modifier.m_22214_(),
						total * DAMAGE_MULTIPLIER - 1.0D, modifier.m_22217_());
			}
			scaled.put(entry.getKey(), modifier);
		}
		return scaled.build();
	}

	/**
	 * Copies an item's attribute modifiers, boosting the added armor, armor toughness and knockback resistance
	 * by {@link #ARMOR_MULTIPLIER}, so the armor is {@link #ARMOR_MULTIPLIER} times tougher, like the sword's damage.
	 */
	private static Multimap<Attribute, AttributeModifier> scaleArmor(Multimap<Attribute, AttributeModifier> source) {
		ImmutableMultimap.Builder<Attribute, AttributeModifier> scaled = ImmutableMultimap.builder();
		for (Map.Entry<Attribute, AttributeModifier> entry : source.entries()) {
			Attribute attribute = entry.getKey();
			AttributeModifier modifier = entry.getValue();
			// Armor, armor toughness and knockback resistance are scaled directly, with no base of
			// 1, so +3 armor becomes +4.5.
			if ((attribute == Attributes.f_22284_
					|| attribute == Attributes.f_22285_
					|| attribute == Attributes.f_22278_)
					&& modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
				// The UUID and name are copied so the per-slot modifier identity is kept.
				modifier = new AttributeModifier(modifier.m_22209_(), modifier.m_22214_(), modifier.m_22218_() * ARMOR_MULTIPLIER, modifier.m_22217_());
			}
			scaled.put(attribute, modifier);
		}
		return scaled.build();
	}

}
