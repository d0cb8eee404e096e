/*
 * Tests the /skill command's sub-commands, its wrong-usage errors and its tab completion. Each
 * test starts from a player who knows 火球术 with no key bound and has learned 命雷 by using a scroll.
 * The command is taken from the server's command table and run or completed directly, except one
 * case that runs it through the server so the error text is shown translated.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.DorroZa.skill.register.ItemInitializer;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.command.ICommand;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;

import org.junit.jupiter.api.Test;

class SkillCommandTest {

    /** The player with 火球术 bound to no slot and 命雷 learned from a scroll, as the game would. */
    private static EntityPlayerMP learned() throws Exception {
        EntityPlayerMP player = Game.player();
        Game.learn(player, "火球术", -1, 1);
        player.getEntityData().func_74778_a("LEVEL", "大乘");
        player.getEntityData().func_74757_a("火灵根", true);
        player.getEntityData().func_74757_a("木灵根", true);
        NBTTagCompound skill = new NBTTagCompound();
        skill.func_74778_a("name", "命雷");
        skill.func_74778_a("LEVElLCondition", "合体");
        skill.func_74778_a("LittleLEVELCondition", "初阶");
        skill.func_74778_a("stage", "§7地阶");
        skill.func_74778_a("effect", "§e命雷");
        NBTTagCompound roots = new NBTTagCompound();
        roots.func_74778_a("skill0", "火灵根");
        roots.func_74778_a("skill1", "木灵根");
        skill.func_74782_a("powerAttributeList", roots);
        ItemStack scroll = new ItemStack(ItemInitializer.skills_scroll);
        scroll.func_77982_d(new NBTTagCompound());
        scroll.func_77978_p().func_74782_a("skill", skill);
        player.func_184611_a(EnumHand.MAIN_HAND, scroll);
        scroll.func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        player.receivedChat.clear();
        return player;
    }

    private static void run(EntityPlayerMP player, String... args) throws Exception {
        // Calls the command's execute method directly, so a wrong usage comes back as a thrown
        // exception instead of chat.
        Main.server.commands.get("skill").func_184881_a(Main.server, player, args);
    }

    @Test
    void skillCommandBindsShowsAndListsLearnedSkills() throws Exception {
        EntityPlayerMP player = learned();
        // "first" maps to slot Key0.
        run(player, "key", "first", "命雷");
        assertEquals("命雷", player.getEntityData().func_74775_l("skill").func_74779_i("Key0"));
        assertEquals("§a§l以设置技能槽§w[0]§a§l为技能§w[命雷]", Game.lastChat(player));

        player.receivedChat.clear();
        run(player, "show", "命雷");
        String rule = "§a§m                    §w[分割线]§a§m                    ";
        // Nine lines: a header, the rule, six fields, then the rule again; 命雷's proficiency shows
        // as 1 out of 100.
        assertEquals(Arrays.asList("以下为法术信息", rule, "§w§l技能名字:§b命雷", "§w§l品阶:§7地阶", "§w§l修炼灵根:/火灵根/木灵根",
                "§w§l熟练度:§b1/100", "§w§l修炼修为:§b合体初阶", "§w§l效果：§e命雷", rule), player.receivedChat);

        run(player, "showSkillList");
        // The list is one chat line, and every learned skill after the first is prefixed with §w.
        assertEquals("火球术,§w命雷,§w", Game.lastChat(player));
    }

    @Test
    void wrongUsageNamesItsKeyAndArgumentAndIsShownTranslated() throws Exception {
        EntityPlayerMP player = learned();
        // Each case is the typed input, the expected translation key, then the expected error
        // arguments, if any.
        String[][] cases = {
                {"", "commands.skillData.usage"},
                {"key first", "commands.skillData.usage"},
                {"show", "commands.skillData.usage"},
                {"key fifth 命雷", "commands.skillData.usage.num", "fifth"},
                {"key first 水牢术", "commands.skillData.usage.skill", "水牢术"},
                {"show 水牢术", "commands.skillData.usage.skill", "水牢术"}};
        for (String[] c : cases) {
            // Splitting an empty string would give one empty argument, so no arguments needs its
            // own empty array.
            String[] args = c[0].isEmpty() ? new String[0] : c[0].split(" ");
            WrongUsageException e = assertThrows(WrongUsageException.class, () -> run(player, args), c[0]);
            assertEquals(c[1], e.getMessage());
            assertArrayEquals(Arrays.copyOfRange(c, 2, c.length), e.getErrorObjects(), c[0]);
        }
        // No failing case may have bound anything to the first slot.
        assertEquals("", player.getEntityData().func_74775_l("skill").func_74779_i("Key0"));

        // Run through the server, the same error reaches the player as translated text with the
        // bad slot name filled in.
        Main.runCommand("skill key fifth 命雷");
        assertEquals("§cfifth不是有效的栏位，只能是first、second、third或forth", Game.lastChat(player));
    }

    @Test
    void tabCompletionOffersSubCommandsSlotsAndLearnedSkills() throws Exception {
        EntityPlayerMP player = learned();
        ICommand command = Main.server.commands.get("skill");
        // Each case is the typed input, then the expected suggestions in order.
        String[][] cases = {
                {"", "key", "show", "showSkillList"},
                {"sh", "show", "showSkillList"},
                {"key ", "first", "second", "third", "forth"},
                {"key first ", "火球术", "命雷"},
                {"show 命", "命雷"}};
        for (String[] c : cases) {
            // A split limit of −1 keeps the trailing empty string, so "key " means completing an
            // empty second argument rather than the first.
            List<String> offered = command.func_184883_a(Main.server, player, c[0].split(" ", -1), null);
            assertEquals(Arrays.asList(c).subList(1, c.length), offered, c[0]);
        }
    }
}
