// Stand-in for Minecraft's ResourceLocation (host): a namespace:path id with value equality.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace, path;

	/**
	 * No character check is made, whereas Minecraft throws ResourceLocationException for an
	 * invalid namespace or path.
	 */
	public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }

	public ResourceLocation(String id) { this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

	public String m_135827_() { return namespace; }

	public String m_135815_() { return path; }

	@Override
	public String toString() { return namespace + ":" + path; }

	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path); }

	@Override
	public int hashCode() { return namespace.hashCode() * 31 + path.hashCode(); }

	@Override
	public int compareTo(ResourceLocation o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}
}
