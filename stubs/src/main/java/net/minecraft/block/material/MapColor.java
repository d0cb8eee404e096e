// Stand-in for Minecraft's MapColor.
package net.minecraft.block.material;

public class MapColor {
    public static final MapColor field_151660_b = new MapColor(0);
    public static final MapColor field_151676_q = new MapColor(0x6e6e6e);

    public final int field_76291_p;

    /**
     * Unlike Minecraft's, this constructor takes no index.
     */
    public MapColor(int colorValue) {
        this.field_76291_p = colorValue;
    }
}
