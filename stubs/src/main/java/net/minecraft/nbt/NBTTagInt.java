// Stand-in for Minecraft's NBTTagInt: one int value.
package net.minecraft.nbt;

/**
 * Prints as a double, such as 1.0, where Minecraft prints 1.
 */
public class NBTTagInt extends NBTPrimitive {
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagInt(data);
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
