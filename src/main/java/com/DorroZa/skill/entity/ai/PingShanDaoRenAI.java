/*
 * Acts each time more than 350 calls have passed with a target held, choosing one of two skills by
 * distance. A close target makes the attacker take four 16-tick potion effects. A farther target
 * gets a ThunderEntity spawned on it, 30 damage and func_70015_d(10). Either way a chat line goes
 * to the target and the counter restarts.
 */
package com.DorroZa.skill.entity.ai;

import com.DorroZa.skill.entity.ThunderEntity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;

public class PingShanDaoRenAI extends EntityAIBase {
    EntityCreature attacker;
    /**
     * Counts on while no target is held, so a target acquired after 350 idle calls is hit on its
     * first call.
     */
    int tick;
    public PingShanDaoRenAI(EntityCreature entityCreature) {
        attacker=entityCreature;
    }
    @Override
    public boolean func_75250_a() {
        tick++;
        EntityLivingBase entityLivingBase= attacker.func_94060_bK();
        if(entityLivingBase==null)
            return true;
        //计算长度
        int length=(int)(Math.pow(attacker.field_70165_t-entityLivingBase.field_70165_t,2)+Math.pow(attacker.field_70163_u-entityLivingBase.field_70163_u,2)+Math.pow(attacker.field_70161_v-entityLivingBase.field_70161_v,2));
        if(tick>350){
            if(length<=5) {
                attacker.func_70690_d(new PotionEffect(MobEffects.field_188423_x,16,1));
                attacker.func_70690_d(new PotionEffect(MobEffects.field_76420_g,16,1));
                attacker.func_70690_d(new PotionEffect(MobEffects.field_76424_c,16,1));
                attacker.func_70690_d(new PotionEffect(MobEffects.field_76444_x,16,2));
                entityLivingBase.func_145747_a(new TextComponentString(attacker.func_70005_c_()+":金光罗衣！"));
            }
            else {
                attacker.field_70170_p.func_72838_d(new ThunderEntity(attacker.field_70170_p,entityLivingBase.field_70165_t,entityLivingBase.field_70163_u,entityLivingBase.field_70161_v,false,100,100,100));
                entityLivingBase.func_70097_a(DamageSource.field_76379_h,30);
                entityLivingBase.func_70015_d(10);
                entityLivingBase.func_145747_a(new TextComponentString(attacker.func_70005_c_()+":雷来！"));
            }
            tick=0;
        }
        return true;
    }
}
