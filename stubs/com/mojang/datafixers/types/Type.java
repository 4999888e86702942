// Stand-in for DataFixerUpper's Type (host): a data-fixer type tag; the stand-in never fixes data.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
