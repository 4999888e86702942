/*
 * Awards a progression advancement of the witheredragon namespace to a server player by completing
 * a single code-driven criterion, using one of the path constants below to pick the advancement.
 */
package com.welvano.witheredragon.advancement;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class WitheredDragonAdvancements {

    /**
     * Criterion used by all code-triggered progression advancements.
     */
    public static final String CRITERION = "code_triggered";

    /**
     * Advancement paths under the witheredragon namespace, passed to grant as advancementPath.
     */
    public static final String WALK_ONCE_MORE = "walk_once_more";
    public static final String NOW_A_USED_RITUAL = "now_a_used_ritual";
    public static final String DRAGONSLAYER_ALREADY_DEAD = "dragonslayer_already_dead";
    public static final String FATESLAYER = "fateslayer";

    private WitheredDragonAdvancements() {}

    /**
     * Returns quietly when the player, its server or the advancement is missing, so a path with no
     * matching advancement causes no error.
     */
    public static void grant(ServerPlayer player, String advancementPath) {
        if (player == null) return;

        MinecraftServer server = player.m_20194_();
        if (server == null) return;

        Advancement advancement = server.m_129889_()
                .m_136041_(new ResourceLocation("witheredragon", advancementPath));

        if (advancement == null) return;

        // Completes the criterion named by CRITERION on that advancement for this player.
        player.m_8960_().m_135988_(advancement, CRITERION);
    }
}
