// Stand-in for Minecraft's Gui: records the textured rectangles drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui {
    // Each entry is {x, y, textureX, textureY, width, height}.
    public final List<int[]> drawnRects = new ArrayList<>();

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        drawnRects.add(new int[] {x, y, textureX, textureY, width, height});
    }
}
