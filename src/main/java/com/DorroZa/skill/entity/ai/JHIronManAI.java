/*
 * Gives a creature a close-range strike. Each call to func_75250_a advances a counter. Once the
 * counter passes 250 and the entity taken from the attacker is close, each call has a 10% chance
 * to fire the strike: particles, 15 damage, a 100-tick potion effect and a chat line. The counter
 * then restarts.
 */
package com.DorroZa.skill.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

public class JHIronManAI extends EntityAIBase {
    protected EntityCreature attacker;
    /**
     * Counts calls since the last strike and is reset to 0 only when the strike fires.
     */
    int tick;

    public JHIronManAI(EntityCreature attacker){
        this.attacker=attacker;
    }


    @Override
    public boolean func_75250_a() {
        tick++;
        EntityLivingBase entityLivingBase = attacker.func_94060_bK();
        if(entityLivingBase==null)
            return true;
        // This is the squared distance truncated to int, with no square root taken. So length<3
        // means closer than about 1.73 units: entities 1.2 units apart give 1.44, which truncates
        // to 1.
        int length=(int)(Math.pow(attacker.field_70165_t-entityLivingBase.field_70165_t,2)+Math.pow(attacker.field_70163_u-entityLivingBase.field_70163_u,2)+Math.pow(attacker.field_70161_v-entityLivingBase.field_70161_v,2));
        if(tick>250 && length<3 && Math.random()*100<10){
           for(int x=0;x<300;x++)
            ((WorldServer) attacker.field_70170_p).func_175739_a(EnumParticleTypes.VILLAGER_HAPPY,entityLivingBase.field_70165_t,entityLivingBase.field_70163_u,entityLivingBase.field_70161_v,2,0.1,0.1,0.1,1);
            entityLivingBase.func_70097_a(DamageSource.field_82729_p,15);
            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100));
            entityLivingBase.func_145747_a(new TextComponentString(attacker.func_70005_c_()+":穿经断脉手！"));
            tick=0;
        }
        return true;
    }
}
