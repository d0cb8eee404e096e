// Stand-in for Minecraft's BufferBuilder: keeps the coloured vertices given to it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    public static class Vertex {
        public double x;
        public double y;
        public double z;
        public float red;
        public float green;
        public float blue;
        public float alpha;
    }

    public final List<Vertex> vertices = new ArrayList<>();
    public int glMode;
    public VertexFormat format;
    private Vertex current = new Vertex();

    /**
     * Unlike Minecraft, starting again while already building does not throw, and the format is
     * stored but never checked against the calls.
     */
    public void func_181668_a(int glMode, VertexFormat format) {
        this.glMode = glMode;
        this.format = format;
        vertices.clear();
        current = new Vertex();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        current.x = x;
        current.y = y;
        current.z = z;
        return this;
    }

    public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
        current.red = red;
        current.green = green;
        current.blue = blue;
        current.alpha = alpha;
        return this;
    }

    public void func_181675_d() {
        vertices.add(current);
        current = new Vertex();
    }

    void reset() {
        vertices.clear();
        current = new Vertex();
        format = null;
    }
}
