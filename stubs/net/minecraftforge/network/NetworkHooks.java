// Stand-in for Forge's NetworkHooks (host): opens a menu on a server player and keeps the opening data a client would receive.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

/**
 * Logs the pos-only opening data instead of sending it, and skips closing the old menu and Forge's
 * container-open event.
 */
public class NetworkHooks {
	public record OpenedScreen(FriendlyByteBuf extraData) {}

	private static final Map<ServerPlayer, Integer> CONTAINER_COUNTERS = new WeakHashMap<>();
	private static final List<OpenedScreen> OPENED = new ArrayList<>();

	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		int id = CONTAINER_COUNTERS.merge(player, 1, (old, one) -> old % 100 + 1);
		player.f_36096_ = provider.m_7208_(id, player.m_150109_(), player);
		FriendlyByteBuf extraData = new FriendlyByteBuf();
		extraData.m_130064_(pos);
		OPENED.add(new OpenedScreen(extraData));
	}

	public static List<OpenedScreen> opened() { return OPENED; }

	public static void reset() {
		OPENED.clear();
		CONTAINER_COUNTERS.clear();
	}
}
