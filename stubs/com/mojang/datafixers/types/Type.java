// Stand-in for DataFixerUpper's Type (host): a data-fixer type tag; the stand-in never fixes data, so it only names the type.
package com.mojang.datafixers.types;

public abstract class Type<A> {
	public abstract String describe();
}
