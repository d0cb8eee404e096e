/*
 * Defines a 400-health, hard-hitting humanoid mob that a player can challenge by right-clicking it
 * twice. The interaction handler keeps two flags in the entity's Forge data: the first talk sets
 * "is", and every later talk sets "start" and makes the player the attack target. Each living
 * update clears "start" when func_94060_bK returns null. When a player kills it, the mob replies,
 * spawns particles and with 10% chance gives a skill scroll. A second roll then picks one of two
 * fire skills for the scroll's "skill" compound.
 */
package com.DorroZa.skill.entity;

import com.DorroZa.skill.entity.ai.JinLianDiXianAI;
import com.DorroZa.skill.register.ItemInitializer;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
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
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class JinLianDiXian extends EntityMob {
    /**
     * Same 0.6 by 1.8 body and task layout as the other duel mobs, but it wanders at 0.8 and
     * attacks at 1.2, so it closes distance faster.
     */
    public JinLianDiXian(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.8F);
        this.func_94061_f(false);
        this.func_96094_a("金莲地仙");
        this.func_174805_g(true);
        this.field_70714_bg.func_75776_a(1, new EntityAIWander(this, 0.8));
        this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(3, new EntityAISwimming(this));
        // true makes nearby mobs of this class join in when one is hit. No class is
        // excluded.
        this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, true));
        // Priority 0 lets the melee task win over wandering; false stops it chasing a target that
        // is out of sight.
        this.field_70714_bg.func_75776_a(0, new EntityAIAttackMelee(this, 1.2, false));
        this.field_70714_bg.func_75776_a(7, new JinLianDiXianAI(this));
    }

    /**
     * super runs first so the attributes are registered; then armor 5, movement speed 1.0, max
     * health 400 and attack damage 40 are set, far above the 30-health duel mob.
     */
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(5);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.0);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(400.0);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(40);
    }

    /**
     * UNDEFINED means no damage bonus aimed at undead or arthropods applies to this mob.
     */
    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    @Override
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        // Only the server and the main hand pass, so a single right-click changes the flags once
        // and the client never does.
        if (!player.field_70170_p.field_72995_K&&hand == EnumHand.MAIN_HAND) {
            // the first talk offers a duel, the next one starts it
            boolean is = getEntityData().func_74767_n("is");
            // "is" stays true after the first talk, so from then on every main-hand talk takes the
            // duel branch and retargets the player.
            if (!is&&!getEntityData().func_74767_n("start")){
                player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":哈哈哈，来吧！"));
                player.func_145747_a(new TextComponentString("§c ps:再次对话开始切磋"));
                getEntityData().func_74757_a("is", true);

            }else {
                player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":喝！"));
                getEntityData().func_74757_a("start", true);
                // Setting the player as attack target is the actual start of the fight; the melee
                // task acts on it.
                this.func_70624_b(player);
            }
        }
        // Returns the parent's result, so whether the duel branch ran has no effect on the
        // reported outcome.
        return super.func_184199_a(player, vec, hand);
    }

    /**
     * Runs before the parent update: once func_94060_bK returns null, "start" is reset, ending the
     * duel state while "is" remains set.
     */
    public void func_70636_d() {
        if (getEntityData().func_74767_n("start")&&this.func_94060_bK() == null){
            getEntityData().func_74757_a("start", false);
        }
        super.func_70636_d();
    }

    public void func_70645_a(DamageSource source){
        super.func_70645_a(source);
        // Only a player behind the damage gets the message, particles and drop.
        if (!(source.func_76346_g() instanceof EntityPlayer)){return;}
        EntityPlayer player = (EntityPlayer) source.func_76346_g();
        player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":道友好身手！"));
        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.SNOW_SHOVEL,this.field_70165_t,this.field_70163_u,this.field_70161_v,0,2,2,2,1,2,2,0);
        // Scroll chance is 10%: a roll of 3.5 passes, 42.0 does not.
        double rand = Math.random() * 100;
        if (rand < 10){
            ItemStack itemStack = new ItemStack(ItemInitializer.skills_scroll);
            NBTTagCompound nbtTagCompound = new NBTTagCompound();
            // Reuses the stack's tag if one exists, else attaches a new one, so the later writes
            // always have a target.
            NBTTagCompound nbt = itemStack.func_77978_p();
            if (nbt == null){
                nbt = new NBTTagCompound();
                itemStack.func_77982_d(nbt);
            }
            nbt.func_74782_a("skill",nbtTagCompound);
            // Reads back the compound just stored under "skill", so every string below lands in
            // the scroll's tag.
            NBTTagCompound compound = nbt.func_74775_l("skill");
            // The roll is reused for a second draw: below 70 (70%) gives the first skill, 70 or
            // more (30%) gives the second.
            rand = Math.random()*100;
            if (rand < 70){
                compound.func_74778_a("name","火莲金身");
                compound.func_74778_a("LEVElLCondition","练虚");
                compound.func_74778_a("LittleLEVELCondition","高阶");
                // Both skills carry a "powerAttributeList" compound with one entry under "skill0";
                // the branches differ only in name, level conditions and effect text.
                NBTTagCompound powerList = new NBTTagCompound();
                powerList.func_74778_a("skill0","火灵根");
                compound.func_74782_a("powerAttributeList",powerList);
                compound.func_74778_a("stage", TextFormatting.GRAY+"地阶");
                compound.func_74778_a("effect",TextFormatting.YELLOW+"攻击有几率(20+ 熟练度 * 2)造成伤害提升60%的伤害，攻击附带火焰效果");
            }else {
                compound.func_74778_a("name","眉心火");
                compound.func_74778_a("LEVElLCondition","大乘");
                compound.func_74778_a("LittleLEVELCondition","圆满");
                NBTTagCompound powerList = new NBTTagCompound();
                powerList.func_74778_a("skill0","火灵根");
                compound.func_74782_a("powerAttributeList",powerList);
                compound.func_74778_a("stage", TextFormatting.GRAY+"地阶");
                compound.func_74778_a("effect",TextFormatting.YELLOW+"生成一道仙火贯穿敌人");
            }

            itemStack.func_77982_d(nbt);
            // A full inventory leaves the scroll unplaced, so it is dropped into the world at the
            // player instead.
            if (!player.func_191521_c(itemStack)) player.func_71019_a(itemStack, false);
        }
    }
}
