/*
 * Defines the strongest duellist mob. The first main-hand interaction sends a two-line exchange
 * and sets "is" in getEntityData(). Any later one sets "start" and passes the player to
 * func_70624_b, with no thunder or knockback. If the item id in the string is found, the mob gets
 * that item in its main hand at construction. A player kill sends chat, spawns particles and may
 * drop one of two scrolls.
 */
package com.DorroZa.skill.entity;

import com.DorroZa.skill.entity.ai.ZiJiZhenRenAI;
import com.DorroZa.skill.register.ItemInitializer;

import java.util.Objects;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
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

public class ZiJiZhenRen extends EntityMob {
    public ZiJiZhenRen(World worldIn) {
        super(worldIn);
        // Unlike the other duellists, this class does not set field_70178_ae to true.
        this.func_70105_a(0.6F, 1.8F);
        this.func_94061_f(false);//启用AI
        this.func_96094_a("紫极真人");
        this.func_174805_g(true);
        this.field_70714_bg.func_75776_a(1, new EntityAIWander(this, 0.8));
        this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(3, new EntityAISwimming(this));//游泳
        // The target task at 4 is in field_70715_bh, separate from priorities 0 to 6 in
        // field_70714_bg.
        this.field_70715_bh.func_75776_a(4, new EntityAIHurtByTarget(this, true));
        this.field_70714_bg.func_75776_a(0,new EntityAIAttackMelee(this, 1.2D, false));//近战攻击
        this.field_70714_bg.func_75776_a(6,new ZiJiZhenRenAI(this));
        //给怪物携带法宝
        if (Item.func_111206_d("fabaokuozhan:fabao23") != null){
            this.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Objects.requireNonNull(Item.func_111206_d("fabaokuozhan:fabao23"))));
        }
    }

    @Override
    protected void func_110147_ax() {
        // These values are set after super. Health 500, damage 25 and armour 5 are the highest of
        // the three duellists, and speed 0.7 is the lowest.
        super.func_110147_ax();
        //设置护甲值
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(5D);
        //设置移动速度
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.7D);
        //设置生命值
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500D);
        //设置攻击伤害
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(25D);
    }


    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    @Override
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec3d, EnumHand hand) {
        if (!player.field_70170_p.field_72995_K) {
            if (hand == EnumHand.MAIN_HAND) {
                boolean is = this.getEntityData().func_74767_n("is");
                boolean start = this.getEntityData().func_74767_n("start");
                // The first line is built from player.getDisplayNameString(), so the player
                // appears to speak first and this mob replies.
                if (!is && !start) {
                    player.func_145747_a(new TextComponentString(player.getDisplayNameString() +":前辈，可否与我切磋一番？"));
                    player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":可！"));
                    player.func_145747_a(new TextComponentString("§c ps:再次对话开始切磋"));
                    this.getEntityData().func_74757_a("is", true);
                } else {
                    // This class has no func_70636_d override, so "start" is not cleared here when
                    // func_94060_bK() becomes null, unlike in the other two duellists.
                    this.getEntityData().func_74757_a("start", true);
                    this.func_70624_b(player);
                }
            }
        }
        return super.func_184199_a(player, vec3d, hand);
    }

    public void func_70645_a(DamageSource ds) {
        super.func_70645_a(ds);
        // Any death whose func_76346_g() is not an EntityPlayer, null included, returns right
        // after the base handling.
        if (!(ds.func_76346_g() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) ds.func_76346_g();
        player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":道友好身手，告辞！"));
        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.SNOW_SHOVEL, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0,2,2,2,1, 2, 2, 0);
        // The outer roll is 10% and the inner roll 20%, so 紫极阳雷 drops on 2% of player kills and
        // 紫气化衣 on 8%. For example, an outer 4 and an inner 55 give 紫气化衣.
        if (Math.random() * 100 < 10) {
            ItemStack itemStack = new ItemStack(ItemInitializer.skills_scroll);
            NBTTagCompound compound = new NBTTagCompound();
            NBTTagCompound nbt = itemStack.func_77978_p();
            if (nbt == null) {
                itemStack.func_77982_d((nbt = new NBTTagCompound()));
            }
            nbt.func_74782_a("skill", compound);
            compound = nbt.func_74775_l("skill");
            if (Math.random()*100<20){
                compound.func_74778_a("name", "紫极阳雷");
                compound.func_74778_a("LEVElLCondition", "练虚");
                compound.func_74778_a("LittleLEVELCondition", "初阶");
                NBTTagCompound powerList = new NBTTagCompound();
                powerList.func_74778_a("skill0", "木灵根");
                compound.func_74782_a("powerAttributeList", powerList);
                compound.func_74778_a("stage", "§7地阶");
                compound.func_74778_a("effect", "§4在目标处生成(3 " +
                        "+ 熟练度)道闪电，造成(3 +\u00a0熟练度)次基础伤害。");
            }else{
                // This branch writes no powerAttributeList, unlike 紫极阳雷 and the other duellists'
                // scrolls.
                compound.func_74778_a("name", "紫气化衣");
                compound.func_74778_a("LEVElLCondition", "练虚");
                compound.func_74778_a("LittleLEVELCondition", "圆满");
                compound.func_74778_a("stage", "§7地阶");
                compound.func_74778_a("effect", "§4自身围绕一圈紫气，免疫(40 " +
                        "+ 熟练度 *" +
                        " 3)的伤害，并且无法被击退");
            }

            // If func_191521_c returns false, the scroll is sent to func_71019_a with false.
            if (!player.func_191521_c(itemStack)) player.func_71019_a(itemStack, false);
        }
    }
}
