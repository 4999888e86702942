// Stand-in for Minecraft's DisplayInfo (host): an advancement's title and description.
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;

public record DisplayInfo(Component m_14977_, Component m_14985_) {
}
