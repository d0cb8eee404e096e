// Stand-in for Minecraft's EntityAIHurtByTarget: a vanilla task that does nothing here.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAIBase {
    public EntityAIHurtByTarget(EntityCreature creatureIn, boolean entityCallsForHelpIn, Class<?>... excludedReinforcementTypes) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
