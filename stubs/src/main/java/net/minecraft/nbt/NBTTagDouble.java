// Stand-in for Minecraft's NBTTagDouble: one double value.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    private final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagDouble(data);
    }

    @Override
    public int func_150287_d() {
        // Truncates toward zero, so -1.5 gives -1, while Minecraft floors it to -2.
        return (int) data;
    }

    @Override
    public double func_150286_g() {
        return data;
    }
}
