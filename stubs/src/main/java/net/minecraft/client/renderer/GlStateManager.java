// Stand-in for Minecraft's GlStateManager: records the calls made.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class GlStateManager {
    /**
     * Only names are recorded; unlike Minecraft, nothing reaches OpenGL or its state cache.
     */
    public static final List<String> CALLS = new ArrayList<>();

    public static void func_179090_x() {
        CALLS.add("disableTexture2D");
    }

    public static void func_179098_w() {
        CALLS.add("enableTexture2D");
    }

    public static void func_179140_f() {
        CALLS.add("disableLighting");
    }

    public static void func_179145_e() {
        CALLS.add("enableLighting");
    }

    public static void func_179147_l() {
        CALLS.add("enableBlend");
    }

    public static void func_179084_k() {
        CALLS.add("disableBlend");
    }

    public static void func_179124_c(float red, float green, float blue) {
        CALLS.add("color(" + red + ", " + green + ", " + blue + ")");
    }
}
