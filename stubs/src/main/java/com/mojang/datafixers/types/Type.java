// Stand-in for Type (Mojang DataFixerUpper): only what the mod uses.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
