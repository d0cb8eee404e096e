/*
 * Hostile sword-holding mob with the same two-step sparring dialogue as the iron-man mob, flagged
 * by "is" and "start" in its entity data. Its fight-starting interaction also launches a large
 * fireball toward the player, calls SkillHelper.knockBack on the player, and then targets the
 * player. Each living update clears "start" once func_94060_bK returns null. A player kill may
 * drop a scroll whose "skill" tag carries a one-entry "powerAttributeList", which the skill
 * command prints as "/" plus that value.
 */
package com.DorroZa.skill.entity;

import com.DorroZa.skill.entity.ai.JHPersonAI;
import com.DorroZa.skill.helper.SkillHelper;
import com.DorroZa.skill.register.ItemInitializer;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class JHPerson extends EntityMob {
    public JHPerson(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.8F);
        this.func_94061_f(false);
        this.func_96094_a("江湖小道");
        this.func_174805_g(true);
        this.field_70714_bg.func_75776_a(1, new EntityAIWander(this, 0.8D));
        this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
        this.field_70714_bg.func_75776_a(3, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(4, new JHPersonAI(this));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        // Melee runs at speed 0.7 at priority 0. Hurt-by-target sits at 1 in the separate
        // field_70715_bh list, so it does not compete with wander, which is also at 1.
        this.field_70714_bg.func_75776_a(0, new EntityAIAttackMelee(this, 0.7, false));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        // The held stack is set once at construction and is never changed in the code here.
        this.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151040_l));
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        // Unlike the iron-man mob, this sets no field_188791_g base value and uses lower values
        // for the other two attributes.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.8D);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
        if (!player.field_70170_p.field_72995_K && hand == EnumHand.MAIN_HAND) {
            boolean is = this.getEntityData().func_74767_n("is");
            // Because "is" stays true after the first warning, every later main-hand interaction
            // fires another fireball.
            if (!is && !this.getEntityData().func_74767_n("start")) {
                player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":" + "小生不才，但先生务必全力以赴"));
                player.func_145747_a(new TextComponentString("§c ps:再次对话开始切磋"));
                this.getEntityData().func_74757_a("is", true);
            } else {
                player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":" + "喝！"));
                this.getEntityData().func_74757_a("start", true);
                Vec3d vec3d = this.func_70040_Z();
                // The spawn point sits 4 units along vec3d in x and z, and that offset is
                // subtracted here so the direction runs from the spawn point to the player. For
                // example, an entity at x 0 with vec3d x 1 spawns the fireball at 4, so a player
                // at x 10 gives dx 6.
                double dx = player.field_70165_t - (this.field_70165_t + vec3d.field_72450_a * 4.0D);
                // The target height is the player's box bottom plus half the player's height,
                // measured from the spawn height set below. With both heights at 1.8, an entity at
                // y 64 spawns at 65.4, and a player with box bottom 64 gives dy -0.5.
                double dy = player.func_174813_aQ().field_72338_b + player.field_70131_O / 2.0F - (0.5D + this.field_70163_u + this.field_70131_O / 2.0F);
                double dz = player.field_70161_v - (this.field_70161_v + vec3d.field_72449_c * 4.0D);
                this.field_70170_p.func_180498_a(null, 1016, new BlockPos(this), 0);
                EntityLargeFireball entitylargefireball = new EntityLargeFireball(this.field_70170_p, this, dx, dy, dz);
                entitylargefireball.field_92057_e = 1;
                // The position is overwritten after construction so the fireball starts at the
                // offset point the dx, dy and dz above were measured from.
                entitylargefireball.field_70165_t = this.field_70165_t + vec3d.field_72450_a * 4.0D;
                entitylargefireball.field_70163_u = this.field_70163_u + this.field_70131_O / 2.0F + 0.5D;
                entitylargefireball.field_70161_v = this.field_70161_v + vec3d.field_72449_c * 4.0D;
                this.field_70170_p.func_72838_d(entitylargefireball);
                // The knock-back uses strength 1 and the player's field_70177_z minus 180. It runs
                // after the fireball is spawned and before the player is targeted.
                SkillHelper.knockBack(player, 1, player.field_70177_z - 180.0F);

                this.func_70624_b(player);
            }
        }
        return super.func_184199_a(player, vec, hand);
    }

    public void func_70636_d() {
        if (this.getEntityData().func_74767_n("start") && this.func_94060_bK() == null) {
            this.getEntityData().func_74757_a("start", false);
        }
        super.func_70636_d();
    }

    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
        // Only deaths caused by a player produce the farewell, particles and possible drop.
        if (!(source.func_76346_g() instanceof EntityPlayer))return;
        EntityPlayer player = (EntityPlayer) source.func_76346_g();
        player.func_145747_a(new TextComponentString(this.func_70005_c_() + ":" + "谢前辈指点！"));
        ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.SNOW_SHOVEL, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 2.0D, 2.0D, 2.0D, 1.0D, 2, 2, 0);
        // A scroll drops on 10% of player kills, giving the first skill 2% overall and the second
        // 8%.
        if (Math.random() * 100.0D < 10.0D) {
            ItemStack itemStack = new ItemStack(ItemInitializer.skills_scroll);
            NBTTagCompound nbtTagCompound = new NBTTagCompound();
            NBTTagCompound nbt = itemStack.func_77978_p();
            // A new stack has no tag yet, so one is created and attached first. Any existing
            // "skill" entry is then replaced by the fresh compound, which is read back by key for
            // writing.
            if (nbt == null) itemStack.func_77982_d(nbt = new NBTTagCompound());
            nbt.func_74782_a("skill", nbtTagCompound);
            NBTTagCompound compound = nbt.func_74775_l("skill");
            if (Math.random() * 100.0D < 20.0D) {
                compound.func_74778_a("name", "化金术");
                compound.func_74778_a("LEVElLCondition", "练气");
                compound.func_74778_a("LittleLEVELCondition", "初阶");
                // Only "skill0" is written, so "show" loops once and prints one attribute with a
                // leading "/".
                NBTTagCompound powerList = new NBTTagCompound();
                powerList.func_74778_a("skill0", "金灵根");
                compound.func_74782_a("powerAttributeList", powerList);
                compound.func_74778_a("stage", "§6黄阶");
                compound.func_74778_a("effect", "§e提升(3 * 熟练度)点的攻击力");
            } else {
                compound.func_74778_a("name", "火球术");
                compound.func_74778_a("LEVElLCondition", "练气");
                compound.func_74778_a("LittleLEVELCondition", "中阶");
                NBTTagCompound powerList = new NBTTagCompound();
                powerList.func_74778_a("skill0", "火灵根");
                compound.func_74782_a("powerAttributeList", powerList);
                compound.func_74778_a("stage", "§6黄阶");
                compound.func_74778_a("effect", "§4发射一颗火球");
            }
            // When func_191521_c reports false, the stack is passed to func_71019_a instead.
            if (!player.func_191521_c(itemStack)) player.func_71019_a(itemStack, false);
        }
    }
}
