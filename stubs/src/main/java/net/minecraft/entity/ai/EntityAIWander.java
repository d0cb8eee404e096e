// Stand-in for Minecraft's EntityAIWander: a vanilla task that does nothing here.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIWander extends EntityAIBase {
    public EntityAIWander(EntityCreature creatureIn, double speedIn) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
