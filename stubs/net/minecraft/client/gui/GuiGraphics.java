// Stand-in for Minecraft's GuiGraphics (host): draws blits, fills and text onto a BufferedImage and records each call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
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
	public record ItemDrawn(ItemStack stack, int x, int y) {}

	private static final Map<ResourceLocation, Optional<BufferedImage>> TEXTURES = new ConcurrentHashMap<>();

	public final BufferedImage image;
	private final PoseStack pose = new PoseStack();
	public final List<Blit> blits = new ArrayList<>();
	public final List<Fill> fills = new ArrayList<>();
	public final List<Text> strings = new ArrayList<>();
	public final List<ItemDrawn> items = new ArrayList<>();
	public final List<Text> tooltips = new ArrayList<>();
	public final List<ResourceLocation> missingTextures = new ArrayList<>();

	public GuiGraphics(int width, int height) {
		this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
	}

	public GuiGraphics(BufferedImage image) {
		this.image = image;
	}

	public PoseStack m_280168_() {
		return pose;
	}

	public static Optional<BufferedImage> texture(ResourceLocation location) {
		return TEXTURES.computeIfAbsent(location, loc -> {
			String path = "assets/" + loc.m_135827_() + "/" + loc.m_135815_();
			try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(path)) {
				return in == null ? Optional.empty() : Optional.ofNullable(ImageIO.read(in));
			} catch (IOException e) {
				return Optional.empty();
			}
		});
	}

	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		int x1 = Math.round(pose.x(x)), y1 = Math.round(pose.y(y));
		int x2 = Math.round(pose.x(x + width)), y2 = Math.round(pose.y(y + height));
		Optional<BufferedImage> source = texture(texture);
		blits.add(new Blit(texture, x1, y1, u, v, width, height, source.isEmpty()));
		Graphics2D g = image.createGraphics();
		try {
			if (source.isPresent()) {
				BufferedImage tex = source.get();
				// Texture coordinates are given on a 256x256 sheet and scaled to the file's real size.
				float fx = tex.getWidth() / 256.0F, fy = tex.getHeight() / 256.0F;
				g.setComposite(AlphaComposite.SrcOver);
				g.drawImage(tex, x1, y1, x2, y2, Math.round(u * fx), Math.round(v * fy),
						Math.round((u + width) * fx), Math.round((v + height) * fy), null);
			} else {
				missingTextures.add(texture);
				drawMissing(g, x1, y1, x2, y2);
			}
		} finally {
			g.dispose();
		}
	}

	private static void drawMissing(Graphics2D g, int x1, int y1, int x2, int y2) {
		int cell = 4;
		for (int py = y1; py < y2; py += cell) {
			for (int px = x1; px < x2; px += cell) {
				boolean magenta = (((px - x1) / cell) + ((py - y1) / cell)) % 2 == 0;
				g.setColor(magenta ? new Color(0xF800F8) : Color.BLACK);
				g.fillRect(px, py, Math.min(cell, x2 - px), Math.min(cell, y2 - py));
			}
		}
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		int sx1 = Math.round(pose.x(Math.min(x1, x2))), sy1 = Math.round(pose.y(Math.min(y1, y2)));
		int sx2 = Math.round(pose.x(Math.max(x1, x2))), sy2 = Math.round(pose.y(Math.max(y1, y2)));
		fills.add(new Fill(sx1, sy1, sx2, sy2, color));
		Graphics2D g = image.createGraphics();
		try {
			g.setComposite(AlphaComposite.SrcOver);
			g.setColor(new Color(color, true));
			g.fillRect(sx1, sy1, sx2 - sx1, sy2 - sy1);
		} finally {
			g.dispose();
		}
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		// Like the game, a colour with no alpha bits set is drawn opaque.
		int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
		float scale = pose.last().sx;
		float sx = pose.x(x), sy = pose.y(y);
		strings.add(new Text(text, sx, sy, color, shadow, scale));
		font.draw(image, text, sx, sy, scale, argb, shadow);
		return x + font.m_92895_(text) + (shadow ? 1 : 0);
	}

	public void m_280480_(ItemStack stack, int x, int y) {
		if (stack.m_41619_()) {
			return;
		}
		int sx = Math.round(pose.x(x)), sy = Math.round(pose.y(y));
		items.add(new ItemDrawn(stack, sx, sy));
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		ResourceLocation icon = id == null ? null : new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png");
		Optional<BufferedImage> source = icon == null ? Optional.empty() : texture(icon);
		Graphics2D g = image.createGraphics();
		try {
			if (source.isPresent()) {
				g.drawImage(source.get(), sx, sy, sx + 16, sy + 16, 0, 0, source.get().getWidth(), source.get().getHeight(), null);
			} else {
				missingTextures.add(icon);
				drawMissing(g, sx, sy, sx + 16, sy + 16);
			}
		} finally {
			g.dispose();
		}
	}

	public void m_280370_(Font font, ItemStack stack, int x, int y) {
		if (!stack.m_41619_() && stack.m_41613_() != 1) {
			String count = String.valueOf(stack.m_41613_());
			m_280056_(font, count, x + 19 - 2 - font.m_92895_(count), y + 6 + 3, 0xFFFFFF, true);
		}
	}

	public void m_280153_(Font font, ItemStack stack, int x, int y) {
		String text = stack.m_41786_().getString();
		int left = Math.round(pose.x(x)) + 12, top = Math.round(pose.y(y)) - 12;
		int width = font.m_92895_(text);
		Graphics2D g = image.createGraphics();
		try {
			g.setColor(new Color(0xF0100010, true));
			g.fillRect(left - 3, top - 3, width + 6, font.f_92865_ + 5);
		} finally {
			g.dispose();
		}
		tooltips.add(new Text(text, left, top, 0xFFFFFF, true, 1.0F));
		font.draw(image, text, left, top, 1.0F, 0xFFFFFFFF, true);
	}

	public List<String> texts() {
		List<String> list = new ArrayList<>();
		strings.forEach(t -> list.add(t.text()));
		return list;
	}
}
