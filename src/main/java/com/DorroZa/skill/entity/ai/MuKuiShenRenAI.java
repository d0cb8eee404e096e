/*
 * Acts once more than 200 calls have passed and a target is held. It fills a four-block column
 * starting at the target's block and deals 10 damage four times. It then sets the attacker's
 * func_110143_aJ value plus a tenth of its func_110138_aP value, and restarts the counter. With no
 * target the method returns false.
 */
package com.DorroZa.skill.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

public class MuKuiShenRenAI extends EntityAIBase {
    protected EntityCreature attacker;
    int tick;
    public MuKuiShenRenAI(EntityCreature attacker){
        this.attacker=attacker;
    }
    @Override
    public boolean func_75250_a() {
        tick++;
        EntityLivingBase entityLivingBase = attacker.func_94060_bK();
        if(entityLivingBase==null)
            return false;
        if(tick>200){
            // Math.floor before the cast keeps negative coordinates in the right block: -0.5
            // floors to -1, where a bare cast would give 0.
            int X=(int)Math.floor(entityLivingBase.field_70165_t);
            int Y=(int)Math.floor(entityLivingBase.field_70163_u);
            int Z=(int)Math.floor(entityLivingBase.field_70161_v);
            // Stacks four blocks upward from the target's block, Y to Y+3. The damage
            // call also repeats four times.
            for(int x=0;x<4;x++){
                attacker.field_70170_p.func_175656_a(new BlockPos(X,Y+x,Z), Blocks.field_150364_r.func_176223_P());
                entityLivingBase.func_70097_a(DamageSource.field_76379_h,10);
            }
            // Worked example: 40 and 100 give 40 + 100*0.1 = 50.
            attacker.func_70606_j((float) (attacker.func_110143_aJ()+attacker.func_110138_aP()*0.1));
            tick=0;
        }
        return true;
    }
}
