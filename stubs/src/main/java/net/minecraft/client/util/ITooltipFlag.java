// Stand-in for Minecraft's ITooltipFlag: whether tooltips are normal or advanced.
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL,
        ADVANCED
    }
}
