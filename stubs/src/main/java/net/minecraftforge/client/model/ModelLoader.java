// Stand-in for Forge's ModelLoader: checks the item model json exists and records the model per item.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static final Map<Item, ModelResourceLocation> ITEM_MODELS = new LinkedHashMap<>();

    /**
     * Ignores metadata, keeping one model per item; Forge keys by metadata too.
     */
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        String file = "assets/" + model.func_110624_b() + "/models/item/" + model.func_110623_a() + ".json";
        if (ModelLoader.class.getClassLoader().getResource(file) == null) {
            throw new IllegalStateException("Missing item model " + model + ": " + file + " is not on the classpath");
        }
        ITEM_MODELS.put(item, model);
    }
}
