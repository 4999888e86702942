// Stand-in for Minecraft's DisplayInfo (host): an advancement's title, description and frame.
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;

public class DisplayInfo {
	private final Component title;
	private final Component description;
	private final String frame;
	private final boolean announceChat;
	private final boolean hidden;

	public DisplayInfo(Component title, Component description, String frame, boolean announceChat, boolean hidden) {
		this.title = title;
		this.description = description;
		this.frame = frame;
		this.announceChat = announceChat;
		this.hidden = hidden;
	}

	public Component m_14977_() {
		return title;
	}

	public Component m_14985_() {
		return description;
	}

	public String frame() {
		return frame;
	}

	public boolean m_14996_() {
		return announceChat;
	}

	public boolean m_14997_() {
		return hidden;
	}
}
