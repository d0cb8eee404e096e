/*
 * Extends the lightning bolt with red, green and blue integers held in field_70180_af.
 * func_70088_a defines the three entries with defaults of red 208, green 58 and blue 186. The
 * eight-argument constructor overwrites these defaults, and the NBT pair stores the values under
 * "red", "green" and "blue".
 */
package com.DorroZa.skill.entity;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class ThunderEntity extends EntityLightningBolt {
    /**
     * Each key is a static field registered against ThunderEntity.class with the integer
     * serializer.
     */
    private final static DataParameter<Integer> red = EntityDataManager.func_187226_a(ThunderEntity.class, DataSerializers.field_187192_b);
    private final static DataParameter<Integer> green = EntityDataManager.func_187226_a(ThunderEntity.class, DataSerializers.field_187192_b);
    private final static DataParameter<Integer> blue = EntityDataManager.func_187226_a(ThunderEntity.class, DataSerializers.field_187192_b);
    public ThunderEntity(World worldIn) {
        // Places the bolt at 0, 0, 0 with false and keeps the default colour.
        super(worldIn,0.0,0.0,0.0,false);
    }

    public ThunderEntity(World worldIn, double x, double y, double z, boolean effectOnlyIn){
        super(worldIn, x,y,z,effectOnlyIn);
    }

    /**
     * The colour is written after super returns and replaces the defaults from func_70088_a.
     */
    public ThunderEntity(World worldIn, double x, double y, double z, boolean effectOnlyIn,int red,int green,int blue){
        super(worldIn, x,y,z,effectOnlyIn);
        this.field_70180_af.func_187227_b(ThunderEntity.blue, blue);
        this.field_70180_af.func_187227_b(ThunderEntity.red, red);
        this.field_70180_af.func_187227_b(ThunderEntity.green, green);
    }
    public int getBlue() {
        return this.field_70180_af.func_187225_a(blue);
    }

    public int getGreen() {
        return this.field_70180_af.func_187225_a(green);
    }

    public int getRed() {
        return this.field_70180_af.func_187225_a(red);
    }

    /**
     * Writes the current colour values, which func_70037_a reads back under the same three keys.
     */
    public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("red", this.getRed());
        nbt.func_74768_a("green", this.getGreen());
        nbt.func_74768_a("blue", this.getBlue());
    }


    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // Keys missing from nbt read as 0 through func_74762_e, so a tag without them loads the
        // colour as 0, 0, 0 rather than the defaults.
        this.field_70180_af.func_187227_b(ThunderEntity.blue, nbt.func_74762_e("blue"));
        this.field_70180_af.func_187227_b(ThunderEntity.red, nbt.func_74762_e("red"));
        this.field_70180_af.func_187227_b(ThunderEntity.green, nbt.func_74762_e("green"));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(ThunderEntity.blue, 186);
        this.field_70180_af.func_187214_a(ThunderEntity.red, 208);
        this.field_70180_af.func_187214_a(ThunderEntity.green, 58);
    }
}
