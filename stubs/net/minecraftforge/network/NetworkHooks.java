// Stand-in for Forge's NetworkHooks (host): opens a menu on a server player and keeps the opening data a client would receive.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	public record OpenedScreen(ServerPlayer player, int containerId, AbstractContainerMenu menu, Component title, FriendlyByteBuf extraData) {
	}

	private static final Map<ServerPlayer, Integer> CONTAINER_COUNTERS = new WeakHashMap<>();
	private static final List<OpenedScreen> OPENED = new ArrayList<>();

	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		openScreen(player, provider, buf -> buf.m_130064_(pos));
	}

	public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
		int id = CONTAINER_COUNTERS.getOrDefault(player, 0) % 100 + 1;
		CONTAINER_COUNTERS.put(player, id);
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		if (menu == null) {
			return;
		}
		FriendlyByteBuf extraData = new FriendlyByteBuf();
		extraDataWriter.accept(extraData);
		player.f_36096_ = menu;
		OPENED.add(new OpenedScreen(player, id, menu, provider.m_5446_(), extraData));
	}

	public static List<OpenedScreen> opened() {
		return Collections.unmodifiableList(OPENED);
	}

	public static void reset() {
		OPENED.clear();
		CONTAINER_COUNTERS.clear();
	}
}
