// Stand-in for Minecraft's FontRenderer: measures text and records each drawString.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<DrawnString> drawn = new ArrayList<>();

    public static class DrawnString {
        public final String text;
        public final int x;
        public final int y;
        public final int color;

        public DrawnString(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }

    public int func_78256_a(String text) {
        // Each character counts 6 pixels, unlike Minecraft, which sums each glyph's own width.
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(new DrawnString(text, x, y, color));
        return x + func_78256_a(text);
    }
}
