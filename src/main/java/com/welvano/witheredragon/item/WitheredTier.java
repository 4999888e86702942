/*
 * Supplies tool-tier stats as fixed values given at construction, for anywhere a Tier is needed.
 * Only the repair ingredient can change afterwards, through a setter. It is resolved lazily
 * through a Supplier each time it is requested.
 */
package com.welvano.witheredragon.item;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public final class WitheredTier implements Tier {
    private final int durability;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    private final TagKey<Block> incorrectBlocksForDrops;
    /**
     * Defaults to an empty ingredient that matches no item, so the tier has no repair material
     * until the setter is called.
     */
    private Supplier<Ingredient> repairIngredient = () -> Ingredient.EMPTY;

    public WitheredTier(int durability, float speed, float attackDamageBonus,
                        int enchantmentValue, TagKey<Block> incorrectBlocksForDrops) {
        this.durability = durability;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.incorrectBlocksForDrops = incorrectBlocksForDrops;
    }

    /**
     * Taking a Supplier lets the caller refer to an item that is not registered yet. It is only
     * invoked inside getRepairIngredient, so it must be non-null by then.
     */
    public void setRepairIngredient(Supplier<Ingredient> ingredient) {
        this.repairIngredient = ingredient;
    }

    @Override
    public int getUses() {
        return durability;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float getAttackDamageBonus() {
        return attackDamageBonus;
    }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() {
        // A null tag falls back to the netherite tag, as in new WitheredTier(2031, 9f, 4f, 15,
        // null), so the tier gets drops from the same blocks that netherite tools do.
        return incorrectBlocksForDrops == null ? BlockTags.INCORRECT_FOR_NETHERITE_TOOL : incorrectBlocksForDrops;
    }

    @Override
    public int getEnchantmentValue() {
        return enchantmentValue;
    }

    @Override
    public Ingredient getRepairIngredient() {
        return repairIngredient.get();
    }
}
