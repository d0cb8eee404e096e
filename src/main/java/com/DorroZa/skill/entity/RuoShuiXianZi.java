/*
 * Defines a lighter duellist mob with the same talk-then-fight flow, driven by the "is" and
 * "start" flags in getEntityData(). On its second interaction it knocks itself back and passes the
 * player to func_70624_b, with no thunder. Each func_70636_d clears "start" once func_94060_bK()
 * is null. A player kill sends chat, spawns particles and may drop one of two water skill scrolls.
 */
package com.DorroZa.skill.entity;

import com.DorroZa.skill.entity.ai.RuoShuiXianZiAI;
import com.DorroZa.skill.helper.SkillHelper;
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
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class RuoShuiXianZi extends EntityMob {
    public RuoShuiXianZi(World worldIn) {
        super(worldIn);
        // The values passed to func_70105_a, 0.5F and 1.6F, are smaller than the 0.6F and 1.8F the
        // other duellists pass.
        this.func_70105_a(0.5F, 1.6F);
        this.field_70178_ae = true;//免疫火焰
        this.func_94061_f(false);//启用AI
        this.func_96094_a("若水仙子");
        this.func_174805_g(true);
        this.field_70714_bg.func_75776_a(1, new EntityAIWander(this, 0.8));
        this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(3, new EntityAISwimming(this));//游泳
        // The custom AI sits at priority 4, behind melee at 0. Melee moves at 0.5, slower than
        // the 1.2 the other duellists use.
        this.field_70714_bg.func_75776_a(4,new RuoShuiXianZiAI(this));
        this.field_70714_bg.func_75776_a(0,new EntityAIAttackMelee(this, 0.5D, false));//近战攻击
        // The target task lives in field_70715_bh, so its 5 does not clash with the list above.
        this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, true));
    }

    @Override
    protected void func_110147_ax() {
        // These values are set after super. Health 80, damage 8, armour 1 and speed 0.8 make this
        // the weakest of the three duellists.
        super.func_110147_ax();
        //设置护甲值
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(1.0D);
        //设置移动速度
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.8D);
        //设置生命值
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80.0D);
        //设置攻击伤害
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8D);
    }


    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    @Override
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec3d, EnumHand hand) {
        // Work happens only when player.field_70170_p.field_72995_K is false and the hand is
        // MAIN_HAND. super is called in every case, and its result is returned.
        if (!player.field_70170_p.field_72995_K) {
            if (hand == EnumHand.MAIN_HAND) {
                boolean is = this.getEntityData().func_74767_n("is");
                boolean start = this.getEntityData().func_74767_n("start");
                // The first talk only sets "is". Nothing here clears it, so each later main-hand
                // interaction skips the greeting and starts the duel.
                if (!is && !start) {
                    player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":小女子不才，先生务必手下留情"));
                    player.func_145747_a(new TextComponentString("§c ps:再次对话开始切磋"));
                    this.getEntityData().func_74757_a("is", true);
                } else {
                    player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":哼！"));
                    // Unlike 平山道人, this knocks back the mob itself, using its own field_70177_z
                    // turned by 180. No thunder is spawned.
                    SkillHelper.knockBack(this, 2, this.field_70177_z - 180);
                    this.getEntityData().func_74757_a("start", true);
                    // This runs on every later interaction, so talking to the mob mid-fight
                    // applies the knockback again and passes the player to func_70624_b again.
                    this.func_70624_b(player);
                }
            }
        }
        return super.func_184199_a(player, vec3d, hand);
    }

    @Override
    public void func_70636_d() {
        // This is checked before super.func_70636_d. Once func_94060_bK() returns null, the duel
        // flag drops while "is" stays set.
        if (this.getEntityData().func_74767_n("start") && this.func_94060_bK() == null) {
            this.getEntityData().func_74757_a("start", false);
        }
        super.func_70636_d();
    }

    public void func_70645_a(DamageSource ds) {
        super.func_70645_a(ds);
        // Deaths not caused by a player, as judged by func_76346_g(), skip the message, particles
        // and drop.
        if (!(ds.func_76346_g() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) ds.func_76346_g();
        player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":谢前辈指点！"));
        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.SNOW_SHOVEL, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0,2,2,2,1, 2, 2, 0);
        // There are two independent rolls. The first gives a 10% chance of any scroll. Of those,
        // 20% are 水柔术 and 80% are 水牢术, which is 2% and 8% per kill.
        if (Math.random() * 100 < 10) {
            ItemStack itemStack = new ItemStack(ItemInitializer.skills_scroll);
            NBTTagCompound compound = new NBTTagCompound();
            NBTTagCompound nbt = itemStack.func_77978_p();
            // If the stack has no tag, a new one is attached, so the skill compound always has a
            // parent to go into.
            if (nbt == null) {
                itemStack.func_77982_d((nbt = new NBTTagCompound()));
            }
            nbt.func_74782_a("skill", compound);
            compound = nbt.func_74775_l("skill");
            // The inner roll runs only after the outer one has passed. For example, an inner value
            // of 35 fails the < 20 test and gives 水牢术.
            if (Math.random()*100<20){
                // Both scrolls write the same keys: name, two condition strings, a
                // powerAttributeList holding "skill0", then stage and effect.
                compound.func_74778_a("name", "水柔术");
                compound.func_74778_a("LEVElLCondition", "练气");
                compound.func_74778_a("LittleLEVELCondition", "圆满");
                NBTTagCompound powerList = new NBTTagCompound();
                powerList.func_74778_a("skill0", "水灵根");
                compound.func_74782_a("powerAttributeList", powerList);
                compound.func_74778_a("stage", "§6黄阶");
                compound.func_74778_a("effect", "§b减少(8 + 熟练度)%的伤害，并给与攻击者虚弱1效果");
            }else {
                compound.func_74778_a("name", "水牢术");
                compound.func_74778_a("LEVElLCondition", "结丹");
                compound.func_74778_a("LittleLEVELCondition", "初阶");
                NBTTagCompound powerList = new NBTTagCompound();
                powerList.func_74778_a("skill0", "水灵根");
                compound.func_74782_a("powerAttributeList", powerList);
                compound.func_74778_a("stage", "§2玄阶");
                compound.func_74778_a("effect", "§2将目标困在原地,并持续减血");
            }
            // If func_191521_c returns false, the same scroll is handed to func_71019_a with
            // false.
            if (!player.func_191521_c(itemStack)) player.func_71019_a(itemStack, false);
        }
    }
}
