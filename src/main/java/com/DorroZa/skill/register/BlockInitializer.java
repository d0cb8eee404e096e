/*
 * Creates both block instances and their item forms as static fields when the class loads. It
 * registers the blocks in the Block registry event and the item forms in the Item registry event.
 * ModelMapper reads the two item fields to bind their inventory models.
 */
package com.DorroZa.skill.register;

import com.DorroZa.skill.block.SkillsStoneTablet;
import com.DorroZa.skill.block.SkillsTreasureChest;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public final class BlockInitializer {
    public BlockInitializer() {
    }

    /**
     * These must stay declared above the ItemBlock fields, because static initializers run in
     * textual order and those fields wrap these instances.
     */
    public static SkillsStoneTablet skills_stone_tablet = new SkillsStoneTablet();
    public static SkillsTreasureChest skills_treasure_chest = new SkillsTreasureChest();

    @SubscribeEvent
    public static void registerBlock(RegistryEvent.Register<Block> event) {
        event.getRegistry().register(skills_stone_tablet);
        event.getRegistry().register(skills_treasure_chest);
    }

    //物品化方块
    public static Item skills_stone_tablet_Item = new ItemBlock(skills_stone_tablet).setRegistryName("skill", "skills_stone_tablet").func_77655_b("skills_stone_tablet");
    /**
     * The item form gets its own registry name under the "skill" namespace. ModelMapper builds the
     * inventory model location from that name. The same string is passed to func_77655_b.
     */
    public static Item skills_treasure_chest_Item = new ItemBlock(skills_treasure_chest).setRegistryName("skill", "skills_treasure_chest").func_77655_b("skills_treasure_chest");

    @SubscribeEvent
    public static void registerItem(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(skills_stone_tablet_Item);
        event.getRegistry().register(skills_treasure_chest_Item);
    }

}
