/*
 * A container with no slots whose player check returns true for every player.
 */
package com.DorroZa.skill.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class SkillContainer extends Container {
    
    
    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }
}
