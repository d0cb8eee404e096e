// Stand-in for Minecraft's EntityLightningBolt: a bolt at a position (no strike effects here).
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
    private final boolean effectOnly;

    /**
     * Places no fire, unlike Minecraft, whose constructor may light fire at the strike unless
     * effectOnly is set.
     */
    public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn) {
        super(worldIn);
        this.func_70107_b(x, y, z);
        this.effectOnly = effectOnlyIn;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
