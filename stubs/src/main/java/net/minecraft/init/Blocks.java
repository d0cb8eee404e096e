// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new Block(Material.field_151579_a));
    public static final Block field_150346_d = register("dirt", new Block(Material.field_151578_c));
    public static final Block field_150364_r = register("log", new Block(Material.field_151575_d));

    /**
     * Registers as the class loads, while Minecraft's Blocks only looks up blocks registered
     * elsewhere.
     */
    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft", name));
        return block;
    }
}
