/*
 * Declares the mod's settings as a Forge config spec, grouped into chestplate, skeletons, dragons
 * and dragonforge sections. The static block defines every entry in one pass and then freezes them
 * into SPEC. Each public handle reflects the config file only once the spec has been loaded.
 */
package com.welvano.witheredragon.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class WitheredDragonConfig
{
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue CHESTPLATE_BLACK_HEARTS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SUMMONED_SKELETONS;
    public static final ForgeConfigSpec.IntValue SKELETONS_PER_WAVE;
    public static final ForgeConfigSpec.IntValue SKELETON_LIFETIME_TICKS;
    public static final ForgeConfigSpec.DoubleValue RARE_WEAPON_CHANCE;
    public static final ForgeConfigSpec.DoubleValue RARE_ARMOR_SET_CHANCE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_WITHERED_DRAGON_REVIVAL;
    public static final ForgeConfigSpec.IntValue ABILITY_INTERVAL_TICKS;
    public static final ForgeConfigSpec.BooleanValue WITHER_BREATH_BREAKS_BLOCKS;
    public static final ForgeConfigSpec.DoubleValue WITHER_FIRE_PLACE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue WITHER_SKIN_ARMOR_BONUS;
    public static final ForgeConfigSpec.IntValue PRESSURE_TIME_SECONDS;
    public static final ForgeConfigSpec.IntValue PROCESSING_TIME_SECONDS;

    static
    {
        // Each push opens a named section and must be matched by a pop before the next push, or
        // later entries nest under the wrong path.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("chestplate");

        CHESTPLATE_BLACK_HEARTS = builder
            .comment("Withered Dragonsteel Chestplate gives the black (wither-style) hearts while worn.",
                     "Fire and wither immunity are not affected by this option.")
            .define("chestplateBlackHearts", true);

        builder.pop();

        builder.push("skeletons");

        ENABLE_SUMMONED_SKELETONS = builder
            .comment("If false, withered dragons do not summon skeletons when they roar.")
            .define("enableSummonedSkeletons", true);

        // The lower bound of 0 lets a wave be empty even while summoning stays enabled.
        SKELETONS_PER_WAVE = builder
            .comment("How many skeletons are summoned per roar.")
            .defineInRange("skeletonsPerWave", 5, 0, 100);

        // Default 900 ticks is 45 seconds; the range runs from 20 ticks (1 second) to 1728000
        // ticks, which is 86400 seconds or 24 hours.
        SKELETON_LIFETIME_TICKS = builder
            .comment("How long summoned skeletons live, in ticks (20 ticks = 1 second).")
            .defineInRange("skeletonLifetimeTicks", 900, 20, 1728000);

        // Both chances are fractions, not percentages; the default 0.15 means about 15 in every
        // 100 skeletons.
        RARE_WEAPON_CHANCE = builder
            .comment("Chance (0.0 to 1.0) of a summoned skeleton getting a rare weapon.")
            .defineInRange("rareWeaponChance", 0.15, 0.0, 1.0);

        RARE_ARMOR_SET_CHANCE = builder
            .comment("Chance (0.0 to 1.0) of a summoned skeleton getting a rare armor set.")
            .defineInRange("rareArmorSetChance", 0.15, 0.0, 1.0);

        builder.pop();

        builder.push("dragons");

        ENABLE_WITHERED_DRAGON_REVIVAL = builder
            .comment("If false, the Soulbound Phylactery can no longer revive dragon skeletons into withered dragons.")
            .define("enableWitheredDragonRevival", true);

        // Default 40 ticks is 2 seconds between roars; the minimum of 1 keeps the interval
        // positive, and the maximum of 72000 ticks is one hour.
        ABILITY_INTERVAL_TICKS = builder
            .comment("Minimum time between the withered dragon's roar abilities, in ticks.")
            .defineInRange("abilityIntervalTicks", 40, 1, 72000);

        WITHER_BREATH_BREAKS_BLOCKS = builder
            .comment("If false, the wither breath does not transform blocks or place Withered Fire.",
                     "Mob griefing being off already disables this.")
            .define("witherBreathBreaksBlocks", true);

        // The default 0.5 places Withered Fire on roughly half of the blocks the breath hits.
        WITHER_FIRE_PLACE_CHANCE = builder
            .comment("Chance (0.0 to 1.0) of Withered Fire being placed on top of a block hit by the breath.")
            .defineInRange("witherFirePlaceChance", 0.5, 0.0, 1.0);

        WITHER_SKIN_ARMOR_BONUS = builder
            .comment("Extra armor for dragons with the wither skin.",
                     "Applied when the dragon loads or gets its wither skin.",
                     "Vanilla caps the armor attribute at 30; AttributeFix is needed to go above that.")
            .defineInRange("witherSkinArmorBonus", 59.0, 0.0, 1024.0);

        builder.pop();

        builder.push("dragonforge");

        // Unlike the tick-based entries above, both dragonforge times are in seconds; the default
        // 300 is 5 minutes, and the cap of 86400 is one day.
        PRESSURE_TIME_SECONDS = builder
            .comment("Time the Dragonforge takes to pressurize, in seconds.")
            .defineInRange("pressureTimeSeconds", 300, 1, 86400);

        PROCESSING_TIME_SECONDS = builder
            .comment("Time the Dragonforge takes to process an item, in seconds.",
                     "Overrides the processing_time of the recipes.")
            .defineInRange("processingTimeSeconds", 50, 1, 86400);

        builder.pop();

        // build() freezes the spec, so every define call must come before this line.
        SPEC = builder.build();
    }

    /**
     * Private so the holder of static settings cannot be created from outside.
     */
    private WitheredDragonConfig()
    {
    }
}
