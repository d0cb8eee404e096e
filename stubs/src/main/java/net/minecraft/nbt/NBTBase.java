// Stand-in for Minecraft's NBTBase: the common type of every NBT tag.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** The tag's type id (1 byte, 3 int, 6 double, 8 string, 9 list, 10 compound). */
    public abstract byte func_74732_a();

    /** A deep copy of the tag. */
    public abstract NBTBase func_74737_b();
}
