/*
 * Drives a creature's two-mode attack, and each call advances a counter. While the entity taken
 * from the attacker is near, the attacker gets a short potion effect. Otherwise, once the counter
 * passes 300, the attacker launches a large fireball from four units ahead of itself toward that
 * entity, and the counter restarts.
 */
package com.DorroZa.skill.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;

public class JHPersonAI extends EntityAIBase {
    protected EntityCreature attacker;
    /**
     * Counts calls since the last fireball. The near branch never resets it, so it keeps climbing
     * while the target stays close.
     */
    int tick;
    public JHPersonAI(EntityCreature attacker){
        this.attacker=attacker;
    }
    @Override
    public boolean func_75250_a() {
        tick++;
        Vec3d look;
        EntityLivingBase entityLivingBase = attacker.func_94060_bK();
        if(entityLivingBase==null)
            return true;
        int len=(int)(Math.pow(attacker.field_70165_t-entityLivingBase.field_70165_t,2)+Math.pow(attacker.field_70163_u-entityLivingBase.field_70163_u,2)+Math.pow(attacker.field_70161_v-entityLivingBase.field_70161_v,2));
        // len is the squared distance, so len<3 means within about 1.73 units. This branch takes
        // priority over the fireball. A target that then steps away is shot at on the very next
        // call if the counter is already past 300.
        if(len<3)
            attacker.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 16));
        else if(tick>300){
            look=attacker.func_70040_Z();
            // dx to dz aim from the fireball's spawn point at the target's mid-height. The spawn
            // point is four units along the look vector horizontally.
            double dx = entityLivingBase.field_70165_t - (attacker.field_70165_t + (look.field_72450_a * 4.0D));
            // dy aims at half the target's height above the bottom of its bounding box. It is
            // measured from the spawn height set below, which is the attacker's position plus half
            // its height plus 0.5.
            double dy = entityLivingBase.func_174813_aQ().field_72338_b + entityLivingBase.field_70131_O / 2.0F - (0.5D + attacker.field_70163_u + attacker.field_70131_O / 2.0F);
            double dz = entityLivingBase.field_70161_v - (attacker.field_70161_v + (look.field_72449_c * 4.0D));
            entityLivingBase.field_70170_p.func_180498_a(null, 1016, new BlockPos(attacker), 0);
            EntityLargeFireball entitylargefireball = new EntityLargeFireball(attacker.field_70170_p, attacker, dx, dy, dz);
            entitylargefireball.field_92057_e = 1;
            // The spawn point set here must match the origin used for dx and dz, or the shot
            // drifts off the target.
            entitylargefireball.field_70165_t = attacker.field_70165_t + (look.field_72450_a * 4.0D);
            entitylargefireball.field_70163_u = attacker.field_70163_u + attacker.field_70131_O / 2.0F + 0.5D;
            entitylargefireball.field_70161_v = attacker.field_70161_v + (look.field_72449_c * 4.0D);
            entityLivingBase.field_70170_p.func_72838_d(entitylargefireball);
            tick=0;
            entityLivingBase.func_145747_a(new TextComponentString(attacker.func_70005_c_()+":火球术！"));        }
        return true;
    }
}
