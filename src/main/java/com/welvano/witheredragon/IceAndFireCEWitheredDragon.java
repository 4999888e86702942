package com.welvano.witheredragon;

import net.neoforged.fml.common.Mod;

/**
 * Entry class for the mod; the annotation ties it to the id below, which must match the mod's
 * declared id.
 */
@Mod(IceAndFireCEWitheredDragon.MODID)
public class IceAndFireCEWitheredDragon {
    public static final String MODID = "witheredragon";
}
