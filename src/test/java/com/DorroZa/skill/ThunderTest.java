/*
 * Checks that a ThunderEntity keeps its colour through the NBT write and read the game uses for
 * saving, and that its registered renderer draws it in that colour. A thunder made without a
 * colour has 208, 58, 186, whether built through the registered class or through the five-argument
 * constructor.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.DorroZa.skill.entity.ThunderEntity;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ThunderTest {

    private static int[] colour(ThunderEntity thunder) {
        return new int[]{thunder.getRed(), thunder.getGreen(), thunder.getBlue()};
    }

    @Test
    void thunderKeepsItsColourThroughSaveAndLoad() throws Exception {
        Game.player();
        World world = Main.server.field_71305_c[0];
        // the game loads a saved entity into a new one of the class registered for it
        Class<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("skill", "thunder_entity")).getEntityClass();
        ThunderEntity loaded = (ThunderEntity) type.getConstructor(World.class).newInstance(world);
        assertArrayEquals(new int[]{208, 58, 186}, colour(loaded));
        assertArrayEquals(new int[]{208, 58, 186}, colour(new ThunderEntity(world, 1, 2, 3, false)));

        // A coloured thunder's saved tag is read into the uncoloured one, and its colour replaces
        // the default.
        loaded.func_70020_e(new ThunderEntity(world, 1, 2, 3, false, 10, 20, 30).func_189511_e(new NBTTagCompound()));
        assertArrayEquals(new int[]{10, 20, 30}, colour(loaded));
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererDrawsTheThunderInItsColour() throws Exception {
        Main.boot();
        ThunderEntity thunder = new ThunderEntity(Main.server.field_71305_c[0], 0, 64, 0, false, 51, 102, 255);
        List<BufferBuilder.Vertex> drawn = Tessellator.func_178181_a().drawnVertices;
        // The tessellator's vertex list is shared between draws, so only the entries added after
        // this count are checked.
        int before = drawn.size();
        ((IRenderFactory<ThunderEntity>) RenderingRegistry.FACTORIES.get(ThunderEntity.class)).createRenderFor(new RenderManager())
                .func_76986_a(thunder, 0, 0, 0, 0, 0);
        // Eight vertices for one thunder.
        assertEquals(8, drawn.size() - before);
        for (BufferBuilder.Vertex vertex : drawn.subList(before, drawn.size())) {
            // Colour bytes are divided by 255: 51, 102 and 255 give 0.2, 0.4 and 1.
            assertArrayEquals(new float[]{0.2F, 0.4F, 1F}, new float[]{vertex.red, vertex.green, vertex.blue}, 1e-6F);
        }
    }
}
