/*
 * Runs only on the client. When ModelRegistryEvent fires, it binds metadata 0 of each of the four
 * items to the "inventory" variant of the model named by that item's registry name. Two items come
 * from ItemInitializer and two are the block items from BlockInitializer.
 */
package com.DorroZa.skill.register;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.CLIENT)
public class ModelMapper {
    public ModelMapper() {
    }

    @SubscribeEvent
    public static void onModelReg(ModelRegistryEvent event) {

        // For example, skills_scroll maps to its own registry name with "#inventory", which loads
        // the item model JSON of that name. Only metadata 0 is mapped, so any other damage value
        // has no model.
        ModelLoader.setCustomModelResourceLocation(ItemInitializer.skills_scroll, 0, new ModelResourceLocation(ItemInitializer.skills_scroll.getRegistryName(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(ItemInitializer.enlightenment_spirit, 0, new ModelResourceLocation(ItemInitializer.enlightenment_spirit.getRegistryName(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(BlockInitializer.skills_stone_tablet_Item, 0, new ModelResourceLocation(BlockInitializer.skills_stone_tablet_Item.getRegistryName(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(BlockInitializer.skills_treasure_chest_Item, 0, new ModelResourceLocation(BlockInitializer.skills_treasure_chest_Item.getRegistryName(), "inventory"));

    }
}
