// Stand-in for Minecraft's EntityLiving: a mob with AI tasks and an attack target.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    private EntityLivingBase attackTarget;
    private boolean noAI;

    public EntityLiving(World worldIn) {
        super(worldIn);
    }

    public void func_70624_b(@Nullable EntityLivingBase entitylivingbaseIn) {
        this.attackTarget = entitylivingbaseIn;
    }

    @Nullable
    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_94061_f(boolean disable) {
        this.noAI = disable;
    }

    /** Runs the target tasks and the tasks. */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (noAI) return;
        // Unlike Minecraft, no navigation, move, look or jump helper runs after the tasks.
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
    }
}
