/*
 * Runs a repeating water-prison cycle plus a close-range aura. On each call from the 300th through
 * the 400th, the target receives two one-tick potion effects at amplifier 255 and 2 damage, and
 * three particle rings are drawn. On the 400th call the counter also restarts, the target is
 * knocked back and it is sent the skill's name. Separately, on every call with the target close,
 * the target gets a 16-tick effect, the attacker gets another, and bubbles spawn at the attacker.
 */
package com.DorroZa.skill.entity.ai;

import com.DorroZa.skill.helper.SkillHelper;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

public class RuoShuiXianZiAI extends EntityAIBase {
    protected EntityCreature attacker;
    int tick;

    public RuoShuiXianZiAI(EntityCreature attacker) {
        this.attacker = attacker;
    }
    @Override
    public boolean func_75250_a() {
        tick++;
        EntityLivingBase entityLivingBase = attacker.func_94060_bK();
        if(entityLivingBase==null)
            return true;
        // Squared distance truncated to int, read only by the aura check at the end. length<=6
        // means within about 2.45 units.
        int length=(int)(Math.pow(attacker.field_70165_t-entityLivingBase.field_70165_t,2)+Math.pow(attacker.field_70163_u-entityLivingBase.field_70163_u,2)+Math.pow(attacker.field_70161_v-entityLivingBase.field_70161_v,2));
        if(tick>=300) {
            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76437_t,1,255));
            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76421_d,1,255));
            entityLivingBase.func_70097_a(DamageSource.field_76379_h, 2);
            // Each of 359 angle steps, from 1 to 359 degrees, emits three points on circles of
            // radius 2 around one block above the target. The three circles lie in the XY, XZ and
            // YZ planes, giving 1077 particle calls per call in this phase.
            for(int angle=1;angle<360;angle++) {
                int X=(int)entityLivingBase.field_70165_t;
                int Y=(int)entityLivingBase.field_70163_u+1;
                int Z=(int)entityLivingBase.field_70161_v;
                ((WorldServer) attacker.field_70170_p).func_175739_a(EnumParticleTypes.WATER_SPLASH, X + 2 * Math.sin(angle * Math.PI / 180), Y + 2 * Math.cos(angle * Math.PI / 180), Z, 2, 0.1, 0.1, 0.1, 1);
                ((WorldServer) attacker.field_70170_p).func_175739_a(EnumParticleTypes.WATER_SPLASH, X + 2 * Math.sin(angle * Math.PI / 180), Y, Z + 2 * Math.cos(angle * Math.PI / 180), 2, 0.1, 0.1, 0.1, 1);
                ((WorldServer) attacker.field_70170_p).func_175739_a(EnumParticleTypes.WATER_SPLASH, X, Y + 2 * Math.cos(angle * Math.PI / 180), Z + 2 * Math.sin(angle * Math.PI / 180), 2, 0.1, 0.1, 0.1, 1);
            }
            if(tick>=400) {
                tick = 0;
                SkillHelper.knockBack(entityLivingBase,2,entityLivingBase.field_70177_z-180);
                entityLivingBase.func_145747_a(new TextComponentString(attacker.func_70005_c_()+":水牢术！"));
            }
        }
       if(length<=6) {
           entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76421_d,16,1));
           attacker.func_70690_d(new PotionEffect(MobEffects.field_76444_x,16,1));
           ((WorldServer) attacker.field_70170_p).func_175739_a(EnumParticleTypes.WATER_BUBBLE, attacker.field_70165_t, attacker.field_70163_u, attacker.field_70161_v, 2, 1, 1, 1, 3);
       }
        return true;
    }
}
