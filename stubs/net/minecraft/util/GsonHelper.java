// Stand-in for Minecraft's GsonHelper (host): typed JSON member reads with defaults and syntax errors.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
	private static JsonElement member(JsonObject obj, String key, String expected) {
		if (!obj.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find " + expected);
		return obj.get(key);
	}

	public static boolean m_13813_(JsonObject obj, String key) {
		return obj.has(key) && obj.get(key).isJsonPrimitive() && obj.getAsJsonPrimitive(key).isString();
	}

	public static JsonObject m_13930_(JsonObject obj, String key) {
		JsonElement e = member(obj, key, "a JsonObject");
		if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + e);
		return e.getAsJsonObject();
	}

	public static JsonArray m_13933_(JsonObject obj, String key) {
		JsonElement e = member(obj, key, "a JsonArray");
		if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + e);
		return e.getAsJsonArray();
	}

	public static String m_13906_(JsonObject obj, String key) {
		JsonElement e = member(obj, key, "a string");
		if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString())
			throw new JsonSyntaxException("Expected " + key + " to be a string, was " + e);
		return e.getAsString();
	}

	public static String m_13851_(JsonObject obj, String key, String fallback) {
		return obj.has(key) ? m_13906_(obj, key) : fallback;
	}

	public static int m_13927_(JsonObject obj, String key) {
		JsonElement e = member(obj, key, "an int");
		if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber())
			throw new JsonSyntaxException("Expected " + key + " to be an int, was " + e);
		return e.getAsInt();
	}

	public static int m_13824_(JsonObject obj, String key, int fallback) {
		return obj.has(key) ? m_13927_(obj, key) : fallback;
	}

	public static float m_13820_(JsonObject obj, String key, float fallback) {
		if (!obj.has(key)) return fallback;
		JsonElement e = obj.get(key);
		if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber())
			throw new JsonSyntaxException("Expected " + key + " to be a Float, was " + e);
		return e.getAsFloat();
	}

	public static boolean m_13855_(JsonObject obj, String key, boolean fallback) {
		if (!obj.has(key)) return fallback;
		JsonElement e = obj.get(key);
		if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean())
			throw new JsonSyntaxException("Expected " + key + " to be a Boolean, was " + e);
		return e.getAsBoolean();
	}
}
