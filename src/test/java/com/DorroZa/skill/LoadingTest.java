/*
 * Checks that booting the mod registers what it declares, and that a separate game process loads
 * it and answers commands. The first test reads the Forge registries, biome monster spawns,
 * network handlers, client key and render registrations, and the server's command table after one
 * boot. The second test starts a new JVM on the same classpath, pipes two /skill commands into its
 * standard input and checks the merged output and the exit code.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.DorroZa.skill.command.SkillDataCommand;
import com.DorroZa.skill.entity.JHPerson;
import com.DorroZa.skill.entity.MuKuiShenRen;
import com.DorroZa.skill.entity.PingShanDaoRen;
import com.DorroZa.skill.event.KeyRegister;
import com.DorroZa.skill.network.AttackSkillMessage;
import com.DorroZa.skill.network.DefenseSkillMessage;
import com.DorroZa.skill.network.MeritsMessage;
import com.DorroZa.skill.network.MessageRegister;
import com.DorroZa.skill.network.Text;
import com.DorroZa.skill.network.TreatmentSkillsMessage;
import com.DorroZa.skill.proxy.ClientProxy;
import com.DorroZa.skill.register.ItemInitializer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder.BuiltEntityEntry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void bootRegistersEverythingTheModDeclares() throws Exception {
        Main.boot();
        for (String block : new String[]{"skills_stone_tablet", "skills_treasure_chest"}) {
            assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("skill", block)));
        }
        for (String item : new String[]{"skills_scroll", "enlightenment_spirit", "skills_stone_tablet", "skills_treasure_chest"}) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("skill", item)));
        }
        // The numeric id each entity entry was registered with: 1 for the thunder and 9 for
        // jin_lian_di_xian.
        assertEquals(1, ((BuiltEntityEntry) ForgeRegistries.ENTITIES.getValue(new ResourceLocation("skill", "thunder_entity"))).network);
        assertEquals(9, ((BuiltEntityEntry) ForgeRegistries.ENTITIES.getValue(new ResourceLocation("skill", "jin_lian_di_xian"))).network);
        // Exactly nine entities are registered under the mod's namespace.
        assertEquals(9, ForgeRegistries.ENTITIES.getValuesCollection().stream().filter(e -> e.getRegistryName().func_110624_b().equals("skill")).count());

        // Every biome must end up with eight monster spawn entries, including the mod's three
        // checked here.
        for (Biome biome : Biome.field_185377_q) {
            List<Biome.SpawnListEntry> spawns = biome.func_76747_a(EnumCreatureType.MONSTER);
            assertEquals(8, spawns.size());
            // The arguments are spawn weight, then the largest group size.
            assertSpawn(spawns, JHPerson.class, 7, 10);
            assertSpawn(spawns, PingShanDaoRen.class, 3, 3);
            assertSpawn(spawns, MuKuiShenRen.class, 5, 2);
        }

        // The four client-to-server packets must each have a server handler.
        for (Class<?> message : new Class<?>[]{AttackSkillMessage.class, DefenseSkillMessage.class, TreatmentSkillsMessage.class, MeritsMessage.class}) {
            assertNotNull(MessageRegister.instance.getHandler(message, Side.SERVER));
        }
        assertSame(Text.Handler.class, MessageRegister.instance.getHandler(Text.class, Side.CLIENT));

        // The test boot runs as a client, so the client proxy also registers the key bindings.
        assertTrue(DorroZa.proxy instanceof ClientProxy);
        assertTrue(ClientRegistry.KEY_BINDINGS.contains(KeyRegister.firstSkill));
        assertTrue(ClientRegistry.KEY_BINDINGS.contains(KeyRegister.forthSkill));
        assertEquals(9, RenderingRegistry.FACTORIES.size());
        // Four item models, matching the four items checked above.
        assertEquals(4, ModelLoader.ITEM_MODELS.size());
        // The creative tab's icon must be the skills scroll.
        assertSame(ItemInitializer.skills_scroll, DorroZa.creativeTabs.func_78016_d().func_77973_b());
        assertTrue(Main.server.commands.get("skill") instanceof SkillDataCommand);
    }

    private static void assertSpawn(List<Biome.SpawnListEntry> spawns, Class<?> mob, int weight, int max) {
        // The entry is found by mob class. The test fails if the mob has no entry, and it checks
        // that groups start at one.
        Biome.SpawnListEntry entry = spawns.stream().filter(s -> s.field_76300_b == mob).findFirst().orElseThrow(AssertionError::new);
        assertEquals(weight, entry.field_76292_a);
        assertEquals(1, entry.field_76301_c);
        assertEquals(max, entry.field_76299_d);
    }

    @Test
    void theExampleLogsItsLoadingAndAnswersCommandsTranslated() throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                Main.class.getName()).redirectErrorStream(true).start();
        // Closing standard input after the two commands lets the game process run out of input and
        // exit.
        game.getOutputStream().write("/skill\n/skill show 火球术\n".getBytes(StandardCharsets.UTF_8));
        game.getOutputStream().close();
        // All output is read before waitFor. Waiting first could block for good if the process
        // filled the pipe buffer.
        String output = read(game.getInputStream());
        assertEquals(0, game.waitFor());
        assertTrue(output.contains("preInit"), output);
        assertTrue(output.contains("DIRT BLOCK >> minecraft:dirt"), output);
        assertTrue(output.contains("/skill <key <first|second|third|forth>"), output);
        assertTrue(output.contains("火球术"), output);
        // A raw translation key in the output would mean the usage text was not translated.
        assertTrue(!output.contains("commands.skillData"), output);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns −1 at end of stream.
        for (int n = in.read(buf); n >= 0; n = in.read(buf)) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
