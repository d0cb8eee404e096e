/*
 * Creates the SkillsScroll and EnlightenmentSpirit instances as static fields and registers both
 * in the Item registry event. ModelMapper reads these same fields to bind their inventory models.
 */
package com.DorroZa.skill.register;

import com.DorroZa.skill.item.EnlightenmentSpirit;
import com.DorroZa.skill.item.SkillsScroll;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class ItemInitializer {
    public ItemInitializer() {
    }

    //物品
    public static Item skills_scroll = new SkillsScroll();
    public static Item enlightenment_spirit = new EnlightenmentSpirit();

    @SubscribeEvent
    public static void registerItem(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(skills_scroll);
        event.getRegistry().register(enlightenment_spirit);
    }

}
