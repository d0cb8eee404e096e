/*
 * Acts once more than 300 calls have passed with a target held, choosing by squared distance
 * between two moves. A close target brings a self-buff with a particle ring; a farther one brings
 * a burst of ThunderEntity strikes on the target. The close branch repeats on every call until the
 * counter passes 450, while the far branch restarts the counter at once.
 */
package com.DorroZa.skill.entity.ai;

import com.DorroZa.skill.entity.ThunderEntity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;

public class ZiJiZhenRenAI extends EntityAIBase {
    protected EntityCreature attacker;
    int tick;
    public ZiJiZhenRenAI(EntityCreature attacker){
        this.attacker=attacker;
    }
    @Override
    public boolean func_75250_a() {
        tick++;
        EntityLivingBase entityLivingBase=attacker.func_94060_bK();
        if(entityLivingBase==null)
            return true;
        if(tick>300) {
            int length = (int) (Math.pow(attacker.field_70165_t - entityLivingBase.field_70165_t, 2) + Math.pow(attacker.field_70163_u - entityLivingBase.field_70163_u, 2) + Math.pow(attacker.field_70161_v - entityLivingBase.field_70161_v, 2));
            if (length <= 4) {
                attacker.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 16, 2));
                attacker.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 16, 2));
                attacker.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 16, 3));
                // Draws four rings of 60 particles each, at heights 0 to 3 above the attacker.
                // Point x sits at 6x degrees on a circle of radius 2, and the int casts snap each
                // point to a whole coordinate.
                for (double i = 0; i < 4; i++) {
                    int sum = 60;
                    for (int x = 0; x < sum; x++) {
                        double rad = 360 * ((double) x / sum) * Math.PI / 180;
                        int pointX = (int) (attacker.field_70165_t + Math.sin(rad) * 2);
                        int pointZ = (int) (attacker.field_70161_v - Math.cos(rad) * 2);
                        ((WorldServer) attacker.field_70170_p).func_175739_a(EnumParticleTypes.CRIT_MAGIC, pointX, attacker.field_70163_u + i, pointZ, 2, 0.1, 0.1, 0.1, 1);
                    }
                }
                if (tick > 450)
                    tick = 0;
            }
            else {
                // The bound Math.random()*10 is redrawn on every check, so the number of strikes
                // varies and can be zero. Each strike adds 15 damage, so three strikes deal 45.
                for (int x = 0; x < Math.random() * 10; x++) {
                    ThunderEntity  thunderEntity=new ThunderEntity(entityLivingBase.field_70170_p, entityLivingBase.field_70165_t, entityLivingBase.field_70163_u, entityLivingBase.field_70161_v,false);
                    attacker.field_70170_p.func_72838_d(thunderEntity);
                    entityLivingBase.func_70097_a(DamageSource.field_76379_h, 15);
                }
                tick=0;
            }
        }
        return true;
    }
}
