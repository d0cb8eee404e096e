// Stand-in for Minecraft's RenderManager: handed to entity renderers.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public RenderManager() {
    }
}
