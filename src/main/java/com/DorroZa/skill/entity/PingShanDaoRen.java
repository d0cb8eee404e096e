/*
 * Defines a duellist mob that a player talks to once, then fights, and that may drop a skill
 * scroll when the player kills it. Two boolean flags in getEntityData(), "is" and "start", hold
 * the state. The first main-hand interaction sets "is". Each later one spawns a ThunderEntity,
 * knocks the player back, sets "start" and passes the player to func_70624_b. func_70636_d clears
 * "start" once func_94060_bK() is null.
 */
package com.DorroZa.skill.entity;

import com.DorroZa.skill.entity.ai.PingShanDaoRenAI;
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

public class PingShanDaoRen extends EntityMob {
    public PingShanDaoRen(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.8F);
        this.field_70178_ae = true;//免疫火焰
        this.func_94061_f(false);//启用AI
        this.func_96094_a("平山道人");
        this.func_174805_g(true);
        this.field_70714_bg.func_75776_a(1, new EntityAIWander(this, 0.8));
        this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(3, new EntityAISwimming(this));//游泳
        this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, true));
        this.field_70714_bg.func_75776_a(0,new EntityAIAttackMelee(this, 1.2D, false));//近战攻击
        // PingShanDaoRenAI has the lowest priority in field_70714_bg, 7, below melee at 0 and the
        // idle tasks at 1 to 3.
        this.field_70714_bg.func_75776_a(7,new PingShanDaoRenAI(this));
    }

    @Override
    protected void func_110147_ax() {
        // These values are set after super.func_110147_ax(). Health 250 and damage 18 place this
        // duellist between 若水仙子 (80, 8) and 紫极真人 (500, 25).
        super.func_110147_ax();
        //设置护甲值
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.0D);
        //设置移动速度
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.0D);
        //设置生命值
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(250.0D);
        //设置攻击伤害
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(18.0D);
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    @Override
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec3d, EnumHand hand) {
        // Nothing happens here unless player.field_70170_p.field_72995_K is false and the hand is
        // MAIN_HAND, so an off-hand call falls straight through to super.
        if (!player.field_70170_p.field_72995_K) {
            if (hand == EnumHand.MAIN_HAND) {
                boolean is = this.getEntityData().func_74767_n("is");
                boolean start = this.getEntityData().func_74767_n("start");
                // The greeting runs only while both flags are false. It sets "is", and nothing in
                // this class clears it, so every later main-hand interaction takes the else
                // branch.
                if (!is && !start) {
                    player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":如此甚好！道友，请"));
                    player.func_145747_a(new TextComponentString("§c ps:再次对话开始切磋"));
                    this.getEntityData().func_74757_a("is", true);
                } else {
                    player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":雷来！"));
                    // The ThunderEntity is placed at this mob's own position with the colour 100,
                    // 100, 100 instead of its defaults, and false as its fifth argument.
                    this.field_70170_p.func_72838_d(new ThunderEntity(this.field_70170_p, field_70165_t, field_70163_u, field_70161_v, false,100,100,100));
                    // The player is knocked back, with strength 2 and the player's field_70177_z
                    // turned by 180.
                    SkillHelper.knockBack(player, 2, player.field_70177_z - 180);
                    this.getEntityData().func_74757_a("start", true);
                    this.func_70624_b(player);
                }
            }
        }
        return super.func_184199_a(player, vec3d, hand);
    }

    @Override
    public void func_70636_d() {
        // This check runs before super.func_70636_d. "is" stays true, so after "start" is cleared
        // the next interaction restarts the duel without the greeting.
        if (this.getEntityData().func_74767_n("start") && this.func_94060_bK() == null) {
            this.getEntityData().func_74757_a("start", false);
        }
        super.func_70636_d();
    }

    public void func_70645_a(DamageSource ds) {
        super.func_70645_a(ds);
        // Only a player as the damage source's func_76346_g() gets the message, particles and drop
        // chance. Any other death returns after the base handling.
        if (!(ds.func_76346_g() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) ds.func_76346_g();
        player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":痛快！"));
        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.SNOW_SHOVEL, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0,2,2,2,1, 2, 2, 0);
        // Math.random() lies in [0, 1), so the scaled roll lies in [0, 100). A value of 0.07 gives
        // 7, which is under 10. The scroll drops on 10% of player kills.
        if (Math.random() * 100 < 10) {
            ItemStack itemStack = new ItemStack(ItemInitializer.skills_scroll);
            NBTTagCompound compound = new NBTTagCompound();
            // If the new stack has no tag, a fresh compound is attached, so the skill fields below
            // always have a parent tag.
            NBTTagCompound nbt = itemStack.func_77978_p();
            if (nbt == null) {
                itemStack.func_77982_d((nbt = new NBTTagCompound()));
            }
            nbt.func_74782_a("skill", compound);
            compound = nbt.func_74775_l("skill");
            compound.func_74778_a("name", "金光罗衣");
            compound.func_74778_a("LEVElLCondition", "元婴");
            compound.func_74778_a("LittleLEVELCondition", "中阶");
            NBTTagCompound powerList = new NBTTagCompound();
            powerList.func_74778_a("skill0", "金灵根");
            compound.func_74782_a("powerAttributeList", powerList);
            compound.func_74778_a("stage", "§2玄阶");
            compound.func_74778_a("effect", "§e提升（15 + 熟练度 * 3）%免伤,速度力量加持");
            itemStack.func_77982_d(nbt);
            // When func_191521_c returns false for the scroll, the same stack goes to func_71019_a
            // with false.
            if (!player.func_191521_c(itemStack)) player.func_71019_a(itemStack, false);
        }
    }
}
