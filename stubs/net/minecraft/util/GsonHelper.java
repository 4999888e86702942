// Stand-in for Minecraft's GsonHelper (host): typed JSON member reads with defaults and syntax errors.
package net.minecraft.util;

import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
	private static JsonElement member(JsonObject obj, String key, Predicate<JsonElement> ok, String expected) {
		JsonElement e = obj.get(key);
		if (e == null) throw new JsonSyntaxException("Missing " + key + ", expected to find " + expected);
		if (!ok.test(e)) throw new JsonSyntaxException("Expected " + key + " to be " + expected + ", was " + e);
		return e;
	}

	public static JsonObject m_13930_(JsonObject obj, String key) { return member(obj, key, JsonElement::isJsonObject, "a JsonObject").getAsJsonObject(); }

	public static String m_13906_(JsonObject obj, String key) {
		// Only JSON strings pass here; Minecraft takes any primitive, so a number or boolean is
		// read as its text.
		return member(obj, key, e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isString(), "a string").getAsString();
	}

	public static String m_13851_(JsonObject obj, String key, String fallback) { return obj.has(key) ? m_13906_(obj, key) : fallback; }

	public static int m_13824_(JsonObject obj, String key, int fallback) {
		return obj.has(key) ? member(obj, key, e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber(), "an int").getAsInt() : fallback;
	}
}
