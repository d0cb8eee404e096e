/*
 * Gives a creature a close-range palm strike. A call counter must pass 200 and the entity taken
 * from the attacker must be close. Then each call has a 10% chance to fire a knockback, snow
 * particles, 6 damage and a chat line, after which the counter restarts.
 */
package com.DorroZa.skill.entity.ai;

import com.DorroZa.skill.helper.SkillHelper;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

public class JHToughGuyAI extends EntityAIBase {
    protected EntityCreature attacker;
    int tick;
    public JHToughGuyAI(EntityCreature attacker){
        this.attacker=attacker;
    }
    @Override
    public boolean func_75250_a() {
        tick++;
        EntityLivingBase entityLivingBase=attacker.func_94060_bK();
        if(entityLivingBase==null)
            return true;
        // Squared distance truncated to int, so length<3 means the two are under about 1.73 units
        // apart.
        int length=(int)(Math.pow(attacker.field_70165_t-entityLivingBase.field_70165_t,2)+Math.pow(attacker.field_70163_u-entityLivingBase.field_70163_u,2)+Math.pow(attacker.field_70161_v-entityLivingBase.field_70161_v,2));
       if(tick>200&&length<3&&Math.random()*100<10){
          // Passes SkillHelper a strength of 2 and the target's field_70177_z minus 180.
          SkillHelper.knockBack(entityLivingBase,2,entityLivingBase.field_70177_z-180);
           for(int x=0;x<300;x++)
               ((WorldServer) attacker.field_70170_p).func_175739_a(EnumParticleTypes.SNOW_SHOVEL,entityLivingBase.field_70165_t,entityLivingBase.field_70163_u,entityLivingBase.field_70161_v,2,0.1,0.1,0.1,1);
           entityLivingBase.func_70097_a(DamageSource.field_82729_p,6);
           entityLivingBase.func_145747_a(new TextComponentString(attacker.func_70005_c_()+":破空掌！"));
           tick=0;
       }
        return true;
    }
}
