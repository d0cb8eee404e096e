// Stand-in for Minecraft's EntityLargeFireball: a fireball with its shooter (no flight or explosion
// here).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLargeFireball extends Entity {
    public EntityLivingBase field_70235_a;
    public int field_92057_e = 1;

    /**
     * Ignores the acceleration arguments, which Minecraft scales into the fireball's per-tick
     * acceleration.
     */
    public EntityLargeFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(worldIn);
        this.func_70105_a(1.0F, 1.0F);
        this.field_70235_a = shooter;
        this.func_70107_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v);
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
