// Stand-in for Minecraft's EntityAILookIdle: a vanilla task that does nothing here.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
    public EntityAILookIdle(EntityLiving entitylivingIn) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
