// Stand-in for Minecraft's Block, with Forge's registry name.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    protected final Material field_149764_J;
    /**
     * A block has a single state here, a lambda giving back this block; Minecraft builds states
     * from a block's properties.
     */
    private final IBlockState defaultState = () -> this;
    private String unlocalizedName = "";
    private CreativeTabs displayOnCreativeTab;
    protected float field_149782_v;

    /**
     * The map colour is dropped here, whereas Minecraft's Block keeps it.
     */
    public Block(Material blockMaterialIn, MapColor blockMapColorIn) {
        this.field_149764_J = blockMaterialIn;
    }

    public Block(Material materialIn) {
        this(materialIn, MapColor.field_151660_b);
    }

    /** The registered block of that name, null for a name nobody registered. */
    @Nullable
    public static Block func_149684_b(String name) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.displayOnCreativeTab = tab;
        return this;
    }

    public Block func_149722_s() {
        this.field_149782_v = -1.0F;
        return this;
    }

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }
}
