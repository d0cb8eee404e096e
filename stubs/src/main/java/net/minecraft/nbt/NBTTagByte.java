// Stand-in for Minecraft's NBTTagByte: one byte value.
package net.minecraft.nbt;

/**
 * Prints as a double, such as 1.0, where Minecraft prints 1b.
 */
public class NBTTagByte extends NBTPrimitive {
    private final byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagByte(data);
    }

    @Override
    public int func_150287_d() {
        return (int) data;
    }

    @Override
    public double func_150286_g() {
        return data;
    }
}
