/*
 * Presses the skill screen key on the client, then draws the SkillGui it opens. The screen binds
 * the skill_gui texture last and draws the client player's name centred in a 135-wide band at y 3.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.DorroZa.skill.event.KeyRegister;
import com.DorroZa.skill.gui.SkillGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.main.Main;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;

class SkillScreenTest {

    @Test
    void theSkillScreenKeyOpensTheScreenThatDrawsThePlayersName() throws Exception {
        Game.player();
        Minecraft mc = Minecraft.func_71410_x();
        Game.press(KeyRegister.skillGui);
        assertTrue(mc.field_71462_r instanceof SkillGui);

        mc.field_71462_r.func_73863_a(0, 0, 0);
        assertEquals(new ResourceLocation("skill", "textures/gui/container/skill_gui.png"),
                mc.func_110434_K().bound.get(mc.func_110434_K().bound.size() - 1));
        FontRenderer.DrawnString title = mc.field_71466_p.drawn.get(mc.field_71466_p.drawn.size() - 1);
        assertEquals(Main.clientPlayer.getDisplayNameString(), title.text);
        // Centring uses integer division: a name 35 wide starts at (135 - 35) / 2 = 50.
        assertEquals((135 - mc.field_71466_p.func_78256_a(title.text)) / 2, title.x);
        assertEquals(3, title.y);
    }
}
