// Stand-in for Minecraft's ArmorItem (host): armor, toughness and knockback resistance modifiers for its slot, from the material.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
	protected final ArmorMaterial f_40377_;
	private final Type type;
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;

	/**
	 * Unlike Minecraft's ArmorItem constructor, this one registers no dispenser behaviour for the
	 * item.
	 */
	public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
		super(properties.m_41499_(material.m_266425_(type)));
		f_40377_ = material;
		this.type = type;
		UUID uuid = type.uuid;
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION));
		if (material.m_6649_() > 0) builder.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback resistance", material.m_6649_(), AttributeModifier.Operation.ADDITION));
		defaultModifiers = builder.build();
	}

	public EquipmentSlot m_40402_() { return type.slot; }
	@Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return f_40377_.m_6230_().test(repair); }
	@Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == type.slot ? defaultModifiers : super.m_7167_(slot); }

	public enum Type {
		HELMET(EquipmentSlot.HEAD, "helmet", "2AD3F246-FEE1-4E67-B886-69FD380BB150"),
		CHESTPLATE(EquipmentSlot.CHEST, "chestplate", "9F3D476D-C118-4544-8365-64846904B48E"),
		LEGGINGS(EquipmentSlot.LEGS, "leggings", "D8499B04-0E66-4726-AB29-64469D734E0D"),
		BOOTS(EquipmentSlot.FEET, "boots", "845DB27C-C624-495F-8C9F-6020A9A58B6B");

		private final EquipmentSlot slot;
		private final String name;
		private final UUID uuid;

		Type(EquipmentSlot slot, String name, String uuid) {
			this.slot = slot;
			this.name = name;
			this.uuid = UUID.fromString(uuid);
		}

		public String m_266355_() { return name; }
	}
}
