// Stand-in for Minecraft's NBTPrimitive: a numeric tag that every numeric getter can read.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    public abstract int func_150287_d();

    public abstract double func_150286_g();

    public byte func_150290_f() {
        return (byte) func_150287_d();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NBTPrimitive) o).func_150286_g() == func_150286_g();
    }

    @Override
    public int hashCode() {
        return Double.hashCode(func_150286_g());
    }

    @Override
    public String toString() {
        return String.valueOf(func_150286_g());
    }
}
