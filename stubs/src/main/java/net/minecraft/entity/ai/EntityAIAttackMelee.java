// Stand-in for Minecraft's EntityAIAttackMelee: a vanilla task that does nothing here.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIAttackMelee extends EntityAIBase {
    public EntityAIAttackMelee(EntityCreature creature, double speedIn, boolean useLongMemory) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
