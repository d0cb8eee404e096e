// Stand-in for Minecraft's Tessellator: draw moves the buffer's vertices into a record.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();
    // Every vertex drawn so far, in order.
    public final List<BufferBuilder.Vertex> drawnVertices = new ArrayList<>();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    public void func_78381_a() {
        drawnVertices.addAll(buffer.vertices);
        buffer.reset();
    }
}
