// Stand-in for Minecraft's DataSerializer: the kind of value a data parameter holds.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
    DataParameter<T> func_187161_a(int id);
}
