/*
 * Creative tab with a fixed label string whose icon is a new stack of
 * ItemInitializer.skills_scroll.
 */
package com.DorroZa.skill.creativeTabs;

import com.DorroZa.skill.register.ItemInitializer;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class ItemCreativeTabs extends CreativeTabs {
    public ItemCreativeTabs() {
        super("initial_immortal_skill_creative_tabs");
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ItemInitializer.skills_scroll);
    }
}
