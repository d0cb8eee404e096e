// Stand-in for Minecraft's World: its entities, block states, players, and a record of the
// particles and events drawn in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blockStates = new HashMap<>();
    /** Each particle call and played event: its type (a particle type or "event <id>"), position and count. */
    public final List<Drawn> drawn = new ArrayList<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /**
     * Always adds and returns true; Minecraft can refuse, as for an unloaded chunk or a cancelled
     * join event.
     */
    public boolean func_72838_d(Entity entityIn) {
        entityIn.field_70170_p = this;
        field_72996_f.add(entityIn);
        if (entityIn instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entityIn);
        return true;
    }

    /**
     * Drops the entity from the list at once; Minecraft only marks it dead here and removes it in
     * a later update.
     */
    public void func_72900_e(Entity entityIn) {
        entityIn.func_70106_y();
        field_72996_f.remove(entityIn);
        field_73010_i.remove(entityIn);
    }

    /** The living entities of that class whose boxes meet the box. */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> classEntity, AxisAlignedBB bb) {
        List<T> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (classEntity.isInstance(entity) && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(bb)) {
                found.add(classEntity.cast(entity));
            }
        }
        return found;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return blockStates.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * Always true and tells no neighbours; Minecraft's can fail and notifies neighbouring blocks.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blockStates.put(pos, state);
        return true;
    }

    public void func_175688_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        drawn.add(new Drawn(particleType.name(), xCoord, yCoord, zCoord, 1));
    }

    public void func_180498_a(EntityPlayer player, int type, BlockPos pos, int data) {
        drawn.add(new Drawn("event " + type, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1));
    }

    /** The host's tick: updates every entity and counts down their hit resistance. */
    public void tick() {
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (entity.field_70128_L) continue;
            entity.func_70071_h_();
            if (entity instanceof EntityLivingBase && ((EntityLivingBase) entity).field_70172_ad > 0) {
                ((EntityLivingBase) entity).field_70172_ad--;
            }
        }
    }

    /** One recorded particle call or event. */
    public static class Drawn {
        public final String type;
        public final double x;
        public final double y;
        public final double z;
        public final int count;

        public Drawn(String type, double x, double y, double z, int count) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
            this.count = count;
        }
    }
}
