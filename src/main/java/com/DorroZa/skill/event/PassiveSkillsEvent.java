/*
 * Applies offensive passive skills whenever a player is the direct source of damage to a living
 * entity. The player's skills are read from the comma-separated hasSkillList string in the "skill"
 * compound of their data. Each listed skill rolls its own chance, scaled by
 * SkillHelper.getIncrease, to raise the hit, add power, heal the player or deal extra damage and
 * fire to the target. The checks run in a fixed order, so a hit already raised by 散劲 feeds the
 * heal of 阴木血藤 and the extra damage of 火莲金身.
 */
package com.DorroZa.skill.event;

import com.DorroZa.skill.helper.SkillHelper;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class PassiveSkillsEvent {
    @SubscribeEvent
    public static void onLivingDamageEvent(LivingDamageEvent entityEvent) {
        //玩家攻击者
        if (!(entityEvent.getSource().func_76364_f() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityEvent.getSource().func_76364_f();
        NBTTagCompound nbtTagCompound = player.getEntityData();
        NBTTagCompound compound = nbtTagCompound.func_74775_l("skill");
        // contains matches whole entries only, so a name that is part of a longer name in the list
        // does not count.
        List<String> strings = Arrays.asList(compound.func_74779_i("hasSkillList").split(","));
        //散劲
        if (strings.contains("散劲")) {
            int skill = SkillHelper.getIncrease(player, "散劲");
            // A higher skill makes the roll likelier, a (30 + skill)% chance. The bonus keeps its
            // fraction: 7 damage at skill 5 gives 0.7 extra.
            if (Math.random() * 100 < 30 + skill) {
                float attack = (float) (entityEvent.getAmount() * ((5 + skill) / 100.0));
                entityEvent.setAmount(entityEvent.getAmount() + attack);
            }
        }
        //鬼手玄阴
        if (strings.contains("鬼手玄阴")) {
            int skill = SkillHelper.getIncrease(player, "鬼手玄阴");
            //按最大法力值设置法力
            if (Math.random() * 100 < 20 + skill * 2) {
                // The share is truncated to int: powermax 150 at skill 0 gives 7.5, stored as 7.
                int power = (int) (player.getEntityData().func_74762_e("powermax") * ((skill + 5) / 100.0));
                // This adds to power. powermax 200 at skill 5 adds 20.
                player.getEntityData().func_74768_a("power", player.getEntityData().func_74762_e("power") + power);
            }
        }
        //阴木血藤
        if (strings.contains("阴木血藤")) {
            int skill = SkillHelper.getIncrease(player, "阴木血藤");
            //回复生命值
            if (Math.random() * 100 < 15 + skill * 2) {
                // The heal keeps its fraction: 6 damage at skill 0 heals 0.9.
                float health = (float) (entityEvent.getAmount() * ((15 + skill) / 100.0));
                player.func_70606_j(player.func_110143_aJ() + health);
            }
        }
        //木形化体
        if (strings.contains("木形化体")) {
            int skill = SkillHelper.getIncrease(player, "木形化体");
            //回复生命值
            if (Math.random() * 100 < 30 + skill * 2) {
                // This heals a share of maximum health, not of the hit: skill 5 with a maximum of
                // 20 heals 0.2 × 20 = 4.
                float health = (float) (((10 + skill * 2) / 100.0) * player.func_110138_aP());
                player.func_70606_j(player.func_110143_aJ() + health);
                player.func_70690_d(new PotionEffect(MobEffects.field_188425_z, 5));
            }
        }
        //火莲金身
        if (strings.contains("火莲金身")) {
            int skill = SkillHelper.getIncrease(player, "火莲金身");
            //对目标造成额外伤害并点燃
            if (Math.random() * 100 < 20 + skill * 2) {
                // The extra hit is a separate damage call of 1.6 times the current amount. Its
                // static damage source names no player, so this handler returns early for it and
                // the passives do not chain.
                entityEvent.getEntityLiving().func_70097_a(DamageSource.field_76379_h,(float) (entityEvent.getAmount() * 1.6));
                // The target is also set on fire, with 5 as the argument.
                entityEvent.getEntityLiving().func_70015_d(5);
            }
        }
    }
}
