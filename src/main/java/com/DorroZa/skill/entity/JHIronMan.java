/*
 * Hostile mob that spars with a player in two steps kept as boolean flags in its own entity data.
 * The first main-hand interaction on the non-client side sends a warning and sets "is"; any later
 * one sets "start" and passes the player to func_70624_b. Each living update clears "start" once
 * func_94060_bK returns null. On a death caused by a player it sends a farewell, spawns particles
 * and sometimes hands over a skill scroll. The scroll uses the same "skill" tag keys that the
 * skill command's "show" reads.
 */
package com.DorroZa.skill.entity;

import com.DorroZa.skill.entity.ai.JHIronManAI;
import com.DorroZa.skill.register.ItemInitializer;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class JHIronMan extends EntityMob {
    public JHIronMan(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.8F);
        this.func_94061_f(false);
        this.func_96094_a("江湖铁男人");
        this.func_174805_g(true);
        // The melee task is registered at 0, ahead of wander at 1. The hurt-by-target task goes
        // into the separate field_70715_bh list, not the one holding the other tasks.
        this.field_70714_bg.func_75776_a(1, new EntityAIWander(this, 0.8D));
        this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(3, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(4, new EntityAILeapAtTarget(this, 0.8F));
        this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, true));
        this.field_70714_bg.func_75776_a(0, new EntityAIAttackMelee(this, 1.2D, false));
        this.field_70714_bg.func_75776_a(7, new JHIronManAI(this));
    }

    protected void func_110147_ax() {
        // The superclass setup runs first, so the base values below overwrite whatever it
        // assigned.
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.8D);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        // The dialogue advances only when the player's world flag field_72995_K is false and the
        // hand is the main hand, so off-hand interactions change nothing.
        if (!player.field_70170_p.field_72995_K && hand == EnumHand.MAIN_HAND) {
            boolean is = this.getEntityData().func_74767_n("is");
            // The warning is sent only while both flags are false. "is" is never cleared here, so
            // after the first warning every later main-hand interaction starts a fight, even after
            // an earlier spar has ended.
            if (!is && !this.getEntityData().func_74767_n("start")) {
                player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":" + "就你这小身板，确定要和我切磋？"));
                player.func_145747_a(new TextComponentString("§c ps:再次对话开始切磋"));
                this.getEntityData().func_74757_a("is", true);
            } else {
                player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":" + "哈哈哈，爽快，那我就上了！"));
                this.getEntityData().func_74757_a("start", true);
                this.func_70624_b(player);
            }
        }
        // The superclass handler runs after the dialogue in every case, and its result is
        // returned.
        return super.func_184199_a(player, vec, hand);
    }

    public void func_70636_d() {
        // Clearing "start" before the superclass update lets the next spar begin from the same
        // branch.
        if (this.getEntityData().func_74767_n("start") && this.func_94060_bK() == null) {
            this.getEntityData().func_74757_a("start", false);
        }
        super.func_70636_d();
    }

    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
        // A death with no player cause, including a null source entity, gets no message and no
        // drop.
        if (!(source.func_76346_g() instanceof EntityPlayer))return;
        EntityPlayer player = (EntityPlayer) source.func_76346_g();
        player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":" + "少侠痛快，我们下次再战！"));
        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.SNOW_SHOVEL, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 2.0D, 2.0D, 2.0D, 1.0D, 2, 2, 0);
        // A scroll drops on 10% of player kills. The inner 20% roll makes the first skill 2%
        // overall and the second 8%.
        if (Math.random() * 100.0D < 10.0D) {
            ItemStack itemStack = new ItemStack(ItemInitializer.skills_scroll);
            // The fresh compound replaces any "skill" tag on the stack and is then read back by
            // key, so the fields below go to the compound stored on the stack.
            NBTTagCompound nbtTagCompound = new NBTTagCompound();
            NBTTagCompound nbt = itemStack.func_77978_p();
            // A new stack has no tag yet, so one is created and attached before "skill" is stored.
            if (nbt == null) itemStack.func_77982_d(nbt = new NBTTagCompound());
            nbt.func_74782_a("skill", nbtTagCompound);
            NBTTagCompound compound = nbt.func_74775_l("skill");
            if (Math.random() * 100.0D < 20.0D) {
                compound.func_74778_a("name", "穿经断脉手");
                // These keys match the ones the skill command's "show" reads: "stage", "effect"
                // and the two level strings. That command displays the skill name from its own
                // argument, not from "name".
                compound.func_74778_a("LEVElLCondition", "筑基");
                compound.func_74778_a("LittleLEVELCondition", "圆满");
                compound.func_74778_a("stage", "§2玄阶");
                compound.func_74778_a("effect", "§w对目视目标造成[基础+（5 * 熟练度）]点伤害，并造成中毒效果");
            } else {
                compound.func_74778_a("name", "散劲");
                compound.func_74778_a("LEVElLCondition", "练气");
                compound.func_74778_a("LittleLEVELCondition", "中阶");
                compound.func_74778_a("stage", "§6黄阶");
                compound.func_74778_a("effect", "§7(§6被动§7)攻击有几率[(30 + 熟练度)%]增加(5 + 熟练度)%的伤害");
            }
            // When func_191521_c reports false, the stack is passed to func_71019_a instead.
            if (!player.func_191521_c(itemStack)) player.func_71019_a(itemStack, false);
        }
    }

}
