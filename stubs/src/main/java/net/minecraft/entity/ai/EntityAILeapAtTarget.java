// Stand-in for Minecraft's EntityAILeapAtTarget: a vanilla task that does nothing here.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILeapAtTarget extends EntityAIBase {
    public EntityAILeapAtTarget(EntityLiving leapingEntity, float leapMotionYIn) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
