// Stand-in for Minecraft's EntityLargeFireball: a fireball with its shooter and heading (no flight
// or explosion here).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLargeFireball extends Entity {
    public EntityLivingBase field_70235_a;
    public double field_70232_b;
    public double field_70233_c;
    public double field_70230_d;
    public int field_92057_e = 1;

    public EntityLargeFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(worldIn);
        this.func_70105_a(1.0F, 1.0F);
        this.field_70235_a = shooter;
        this.func_70107_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v);
        double d0 = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        this.field_70232_b = d0 == 0 ? 0 : accelX / d0 * 0.1D;
        this.field_70233_c = d0 == 0 ? 0 : accelY / d0 * 0.1D;
        this.field_70230_d = d0 == 0 ? 0 : accelZ / d0 * 0.1D;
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
