// Stand-in for Minecraft's ClientLevel (host): a client-side level that becomes the client's current level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
		Minecraft.m_91087_().f_91073_ = this;
	}
}
