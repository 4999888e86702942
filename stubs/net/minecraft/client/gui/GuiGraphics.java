// Stand-in for Minecraft's GuiGraphics (host): draws blits, fills and text onto a BufferedImage and records each call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
	public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height, boolean missing) {}
	public record Fill(int x1, int y1, int x2, int y2, int color) {}
	public record Text(String text, float x, float y, int color, boolean shadow, float scale) {}

	private static final Map<ResourceLocation, Optional<BufferedImage>> TEXTURES = new ConcurrentHashMap<>();
	public final BufferedImage image;
	private final PoseStack pose = new PoseStack();
	public final List<Blit> blits = new ArrayList<>();
	public final List<Fill> fills = new ArrayList<>();
	public final List<Text> strings = new ArrayList<>();

	public GuiGraphics(int width, int height) { this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)); }
	public GuiGraphics(BufferedImage image) { this.image = image; }
	public PoseStack m_280168_() { return pose; }

	// Draws the part (u1,v1)-(u2,v2), in fractions of the file's size, of a classpath texture; a missing one as a magenta/black checker.
	private boolean paint(ResourceLocation loc, int x1, int y1, int x2, int y2, float u1, float v1, float u2, float v2) {
		BufferedImage tex = loc == null ? null : TEXTURES.computeIfAbsent(loc, l -> {
			try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream("assets/" + l.m_135827_() + "/" + l.m_135815_())) {
				return Optional.ofNullable(in == null ? null : ImageIO.read(in));
			} catch (Exception e) {
				return Optional.empty();
			}
		}).orElse(null);
		Graphics2D g = image.createGraphics();
		if (tex != null) {
			int w = tex.getWidth(), h = tex.getHeight();
			g.drawImage(tex, x1, y1, x2, y2, Math.round(u1 * w), Math.round(v1 * h), Math.round(u2 * w), Math.round(v2 * h), null);
		} else for (int py = y1; py < y2; py += 4) for (int px = x1; px < x2; px += 4) {
			g.setColor(((px - x1) / 4 + (py - y1) / 4) % 2 == 0 ? new Color(0xF800F8) : Color.BLACK);
			g.fillRect(px, py, Math.min(4, x2 - px), Math.min(4, y2 - py));
		}
		g.dispose();
		return tex == null;
	}

	// UVs are on a 256x256 sheet.
	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		int x1 = Math.round(pose.x(x)), y1 = Math.round(pose.y(y));
		boolean missing = paint(texture, x1, y1, Math.round(pose.x(x + width)), Math.round(pose.y(y + height)),
				u / 256F, v / 256F, (u + width) / 256F, (v + height) / 256F);
		blits.add(new Blit(texture, x1, y1, u, v, width, height, missing));
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		Fill f = new Fill(Math.round(pose.x(Math.min(x1, x2))), Math.round(pose.y(Math.min(y1, y2))),
				Math.round(pose.x(Math.max(x1, x2))), Math.round(pose.y(Math.max(y1, y2))), color);
		fills.add(f);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(color, true));
		g.fillRect(f.x1, f.y1, f.x2 - f.x1, f.y2 - f.y1);
		g.dispose();
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		float scale = pose.scale(), sx = pose.x(x), sy = pose.y(y);
		strings.add(new Text(text, sx, sy, color, shadow, scale));
		// Like the game, a colour with no alpha bits set is drawn opaque.
		font.draw(image, text, sx, sy, scale, (color & 0xFC000000) == 0 ? color | 0xFF000000 : color, shadow);
		return x + font.m_92895_(text) + (shadow ? 1 : 0);
	}

	// An item is drawn as its 16x16 textures/item/<name>.png.
	public void m_280480_(ItemStack stack, int x, int y) {
		if (stack.m_41619_()) return;
		int sx = Math.round(pose.x(x)), sy = Math.round(pose.y(y));
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		paint(id == null ? null : new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png"), sx, sy, sx + 16, sy + 16, 0, 0, 1, 1);
	}

	public void m_280370_(Font font, ItemStack stack, int x, int y) {
		// Only the stack count is drawn in this stub; the game's version also draws the durability
		// bar and the cooldown overlay.
		if (!stack.m_41619_() && stack.m_41613_() != 1) {
			String count = String.valueOf(stack.m_41613_());
			m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFF, true);
		}
	}

	public void m_280153_(Font font, ItemStack stack, int x, int y) {
		// Only the hover name is drawn, in one box with no border; the game's item tooltip lists
		// every tooltip line and draws a gradient border.
		String text = stack.m_41786_().getString();
		int left = Math.round(pose.x(x)) + 12, top = Math.round(pose.y(y)) - 12;
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0xF0100010, true));
		g.fillRect(left - 3, top - 3, font.m_92895_(text) + 6, font.f_92865_ + 5);
		g.dispose();
		font.draw(image, text, left, top, 1, 0xFFFFFFFF, true);
	}

	public List<String> texts() { return strings.stream().map(Text::text).toList(); }
}
