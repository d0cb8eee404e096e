/*
 * Once more than 300 calls have passed and a target is held, this lays a line of blocks from the
 * attacker along its look vector to just past the target. It then sets off an explosion particle
 * at the far end of the line. Without a target the method returns false. With one,
 * func_70015_d(10) is applied to the target on every call, whether or not the line fires.
 */
package com.DorroZa.skill.entity.ai;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class JinLianDiXianAI extends EntityAIBase {
    protected EntityCreature attacker;
    int tick;

    public JinLianDiXianAI(EntityCreature attacker) {
        this.attacker = attacker;
    }

    @Override
    public boolean func_75250_a() {
        tick++;
        EntityLivingBase entityLiving = attacker.func_94060_bK();
        if(entityLiving==null)
            return false;
        if(tick>300){
            // This takes the square root, so length is the real distance rounded down: 5.9 units
            // gives 5.
            int length=(int)Math.sqrt(Math.pow(attacker.field_70165_t-entityLiving.field_70165_t,2)+Math.pow(attacker.field_70163_u-entityLiving.field_70163_u,2)+Math.pow(attacker.field_70161_v-entityLiving.field_70161_v,2));
            // The block count is the distance plus one, so at least one block is placed. A target 5
            // blocks away gives 6 blocks, ending just past it.
            length++;
            // The block is looked up by registry name. If that name is not registered, no blocks
            // are placed, but the particle and the counter reset below still happen.
            if(Block.func_149684_b("yvanchuxiuzhen:huoyanblock09")!=null) {
                for (int x = 0; x < length; x++) {
                    // Step x places a block x units along the look vector from the attacker's
                    // position, so x=0 replaces the block the attacker occupies. BlockPos floors
                    // each coordinate.
                    attacker.field_70170_p.func_175656_a(new BlockPos(attacker.field_70165_t + attacker.func_70040_Z().field_72450_a * x, attacker.field_70163_u + attacker.func_70040_Z().field_72448_b * x, attacker.field_70161_v + attacker.func_70040_Z().field_72449_c * x), Objects.requireNonNull(Block.func_149684_b("yvanchuxiuzhen:huoyanblock09")).func_176223_P());
                }
            }
            ((WorldServer) attacker.field_70170_p).func_175739_a(EnumParticleTypes.EXPLOSION_LARGE, attacker.field_70165_t + attacker.func_70040_Z().field_72450_a * length, attacker.field_70163_u + attacker.func_70040_Z().field_72448_b * length, attacker.field_70161_v + attacker.func_70040_Z().field_72449_c * length, 0, 0, 0, 0, 1.0D);
            tick=0;
        }
        entityLiving.func_70015_d(10);
        return true;
    }
}
