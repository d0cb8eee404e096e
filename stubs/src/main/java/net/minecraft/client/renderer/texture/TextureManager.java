// Stand-in for Minecraft's TextureManager: bindTexture checks the file is on the classpath and records it.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

    public void func_110577_a(ResourceLocation resource) {
        String file = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        if (TextureManager.class.getClassLoader().getResource(file) == null) {
            throw new IllegalStateException("Missing texture " + resource + ": " + file + " is not on the classpath");
        }
        bound.add(resource);
    }
}
