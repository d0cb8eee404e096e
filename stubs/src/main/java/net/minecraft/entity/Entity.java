// Stand-in for Minecraft's Entity: position, motion, look, size, world, data and Forge's entity data.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70133_I;
    public boolean field_70128_L;
    public int field_70173_aa;
    public boolean field_70178_ae;
    protected EntityDataManager field_70180_af;
    private int fire;
    private String customName = "";
    private boolean alwaysRenderNameTag;
    private NBTTagCompound customEntityData;

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    /** Forge's persistent data of the entity. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public void func_70071_h_() {
        field_70173_aa++;
        // Unlike Minecraft, burning only counts down here, with no fire damage.
        if (fire > 0) fire--;
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_70024_g(double x, double y, double z) {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
    }

    /** The unit vector of the entity's yaw and pitch. */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half, field_70165_t + half, field_70163_u + field_70131_O, field_70161_v + half);
    }

    public void func_70015_d(int seconds) {
        // Unlike Minecraft, a fire-immune entity is never set burning, and fire protection does
        // not shorten the time; 3 seconds give 60 ticks.
        if (!field_70178_ae) fire = Math.max(fire, seconds * 20);
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public void func_96094_a(String name) {
        this.customName = name;
    }

    public boolean func_145818_k_() {
        return !customName.isEmpty();
    }

    public void func_174805_g(boolean alwaysRenderNameTag) {
        this.alwaysRenderNameTag = alwaysRenderNameTag;
    }

    @Override
    public String func_70005_c_() {
        // Without a custom name this is the class's simple name, unlike Minecraft, which
        // translates the registered entity name.
        return func_145818_k_() ? customName : getClass().getSimpleName();
    }

    @Override
    public void func_145747_a(ITextComponent component) {
    }

    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        return EnumActionResult.PASS;
    }

    /** Saves the position, motion, name and entity data, then the entity's own fields. */
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        // Unlike Minecraft, rotation, fire, air and UUID are not saved, and CustomName and
        // ForgeData are written even when empty.
        compound.func_74782_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
        compound.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
        compound.func_74778_a("CustomName", customName);
        compound.func_74782_a("ForgeData", getEntityData().func_74737_b());
        func_70014_b(compound);
        return compound;
    }

    public void func_70020_e(NBTTagCompound compound) {
        NBTTagList pos = compound.func_150295_c("Pos", 6);
        NBTTagList motion = compound.func_150295_c("Motion", 6);
        if (pos.func_74745_c() == 3) func_70107_b(number(pos, 0), number(pos, 1), number(pos, 2));
        // Unlike Minecraft, a motion value beyond 10 either way is kept rather than reset to 0.
        if (motion.func_74745_c() == 3) {
            field_70159_w = number(motion, 0);
            field_70181_x = number(motion, 1);
            field_70179_y = number(motion, 2);
        }
        customName = compound.func_74779_i("CustomName");
        customEntityData = compound.func_74775_l("ForgeData").func_74737_b();
        func_70037_a(compound);
    }

    private static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double value : values) list.func_74742_a(new NBTTagDouble(value));
        return list;
    }

    private static double number(NBTTagList list, int index) {
        return ((NBTTagDouble) list.func_179238_g(index)).func_150286_g();
    }
}
