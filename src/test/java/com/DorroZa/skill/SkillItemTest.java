/*
 * Tests the stone tablet and treasure chest blocks that drop skill items, the scroll's tooltip and
 * display name, and learning a skill by right-clicking a scroll held in the main hand. Helpers
 * place a block at POS and right-click it, build scroll stacks with the "skill" compound the
 * blocks write, and give a player a realm, a stage and root flags. Random drops are retried, up to
 * a fixed count, until a wanted skill comes up. The client player is used to check that the blocks
 * do nothing off the server.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.DorroZa.skill.register.BlockInitializer;
import com.DorroZa.skill.register.ItemInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class SkillItemTest {
    /**
     * Every rightClick places its block at this one position.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 2);

    /** Places the block, right-clicks it as the player and gives the stack dropped, or null. */
    private static ItemStack rightClick(Block block, EntityPlayer player) {
        World world = player.field_70170_p;
        world.func_175656_a(POS, block.func_176223_P());
        block.func_180639_a(world, POS, block.func_176223_P(), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1, 0.5F);
        ItemStack dropped = null;
        // Scans the whole loaded entity list and keeps the last item entity found, so it gives
        // null only when the world holds none.
        for (Entity entity : world.field_72996_f) if (entity instanceof EntityItem) dropped = ((EntityItem) entity).func_92059_d();
        return dropped;
    }

    /** A skill stack as the blocks write it; no roots means no powerAttributeList. */
    private static ItemStack skillStack(String name, String level, String littleLevel, String... roots) {
        NBTTagCompound skill = new NBTTagCompound();
        skill.func_74778_a("name", name);
        // These key spellings, odd case included, are the ones the tablet test reads back from
        // stacks the blocks wrote.
        skill.func_74778_a("LEVElLCondition", level);
        skill.func_74778_a("LittleLEVELCondition", littleLevel);
        skill.func_74778_a("stage", "§7地阶");
        skill.func_74778_a("effect", "§e效果");
        if (roots.length > 0) {
            NBTTagCompound list = new NBTTagCompound();
            // Roots are keyed skill0, skill1 and so on, in the order given.
            for (int i = 0; i < roots.length; i++) list.func_74778_a("skill" + i, roots[i]);
            skill.func_74782_a("powerAttributeList", list);
        }
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("skill", skill);
        ItemStack stack = new ItemStack(ItemInitializer.skills_scroll);
        stack.func_77982_d(tag);
        return stack;
    }

    /**
     * Writes the realm, the stage and one true flag per root into the player's entity data.
     */
    private static EntityPlayerMP cultivator(String level, String littleLevel, String... roots) throws Exception {
        EntityPlayerMP player = Game.player();
        player.getEntityData().func_74778_a("LEVEL", level);
        player.getEntityData().func_74778_a("littleLEVEL", littleLevel);
        for (String root : roots) player.getEntityData().func_74757_a(root, true);
        return player;
    }

    private static void use(EntityPlayer player, ItemStack stack) {
        // The stack is put in the main hand first, because the learning tests check that this same
        // hand is emptied or keeps the stack.
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        stack.func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
    }

    @Test
    void stoneTabletDropsASpiritWithTheSkillItWroteOnlyOnTheServer() throws Exception {
        // The three tablet skills that carry two roots each, so the root checks below have two to
        // read.
        List<String> twoRoots = Arrays.asList("命雷", "诛仙雷阵", "幻化玄功");
        NBTTagCompound skill = null;
        // Each try uses a new player and a new tablet, and stops once one of the three is drawn or
        // after 100 tries.
        for (int i = 0; i < 100 && (skill == null || !twoRoots.contains(skill.func_74779_i("name"))); i++) {
            EntityPlayerMP player = Game.player();
            ItemStack spirit = rightClick(BlockInitializer.skills_stone_tablet, player);
            assertSame(ItemInitializer.enlightenment_spirit, spirit.func_77973_b());
            // Using the tablet turns its block to air.
            assertSame(Blocks.field_150350_a, player.field_70170_p.func_180495_p(POS).func_177230_c());
            assertEquals("有缘之人，这功法你赋予你了！", Game.lastChat(player));
            skill = spirit.func_77978_p().func_74775_l("skill");
        }
        String[] expected = {"命雷", "合体", "初阶", "火灵根", "木灵根", "§7地阶", "§e用功德化成一道命雷，击中使自身恢复巅峰状态"};
        // The expected values follow whichever of the three skills was drawn.
        if (skill.func_74779_i("name").equals("诛仙雷阵")) expected = new String[]{"诛仙雷阵", "大乘", "圆满", "火灵根", "木灵根", "§b天阶", "§3幻化七彩五雷，对周围的实体造成random次(基础伤害 * 2)点伤害"};
        if (skill.func_74779_i("name").equals("幻化玄功")) expected = new String[]{"幻化玄功", "真仙", "初阶", "金灵根", "水灵根", "§b天阶", "§b增加80%的免伤，受到伤害有几率转移到周围实体身上"};
        NBTTagCompound roots = skill.func_74775_l("powerAttributeList");
        assertEquals(Arrays.asList(expected), Arrays.asList(skill.func_74779_i("name"), skill.func_74779_i("LEVElLCondition"),
                skill.func_74779_i("LittleLEVELCondition"), roots.func_74779_i("skill0"), roots.func_74779_i("skill1"), skill.func_74779_i("stage"), skill.func_74779_i("effect")));
        // Exactly two roots, no more than the two read above.
        assertEquals(2, roots.func_186856_d());

        EntityPlayer client = Main.clientPlayer;
        // From the client player's world nothing drops, the tablet stays and no chat arrives.
        assertEquals(null, rightClick(BlockInitializer.skills_stone_tablet, client));
        assertSame(BlockInitializer.skills_stone_tablet, client.field_70170_p.func_180495_p(POS).func_177230_c());
        assertTrue(client.receivedChat.isEmpty());
    }

    @Test
    void treasureChestDropsAScrollFromItsPool() throws Exception {
        NBTTagCompound skill = null;
        // 鬼手玄阴 is the name PassiveSkillsEvent reads.
        for (int i = 0; i < 300 && (skill == null || !skill.func_74779_i("name").equals("鬼手玄阴")); i++) {
            EntityPlayerMP player = Game.player();
            ItemStack scroll = rightClick(BlockInitializer.skills_treasure_chest, player);
            assertSame(ItemInitializer.skills_scroll, scroll.func_77973_b());
            assertSame(Blocks.field_150350_a, player.field_70170_p.func_180495_p(POS).func_177230_c());
            skill = scroll.func_77978_p().func_74775_l("skill");
        }
        // A single root, read as skill0.
        assertEquals(Arrays.asList("鬼手玄阴", "元婴", "中阶", "木灵根", "§2玄阶", "攻击有几率[(20 + 熟练度 * 2)%]盗取敌人的灵力(自身灵力增加(5 + 熟练度)%)"),
                Arrays.asList(skill.func_74779_i("name"), skill.func_74779_i("LEVElLCondition"), skill.func_74779_i("LittleLEVELCondition"),
                        skill.func_74775_l("powerAttributeList").func_74779_i("skill0"), skill.func_74779_i("stage"), skill.func_74779_i("effect")));

        EntityPlayer client = Main.clientPlayer;
        assertEquals(null, rightClick(BlockInitializer.skills_treasure_chest, client));
        assertSame(BlockInitializer.skills_treasure_chest, client.field_70170_p.func_180495_p(POS).func_177230_c());
    }

    @Test
    void tooltipListsTheSkillAndRenamesTheStack() throws Exception {
        Main.boot();
        ItemStack stack = skillStack("命雷", "合体", "初阶", "火灵根", "木灵根");
        List<String> tooltip = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, null, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        // The same rule line opens and closes the tooltip.
        String rule = "§a§m                    §w[基础信息]§a§m                    ";
        // Roots are each prefixed with "/", and realm and stage are joined: 合体 and 初阶 give
        // "§b合体初阶".
        assertEquals(Arrays.asList(rule, "§w§l品阶:§7地阶", "§w§l修炼灵根:/火灵根/木灵根", "§w§l修炼修为:§b合体初阶", "§w§l§e效果", rule), tooltip);
        // The display name becomes "§b" followed by the skill name.
        assertEquals("§b命雷", stack.func_82833_r());

        // A stack with no tag gets no tooltip lines and keeps its item's untranslated name.
        ItemStack plain = new ItemStack(ItemInitializer.enlightenment_spirit);
        tooltip.clear();
        plain.func_77973_b().func_77624_a(plain, null, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        assertTrue(tooltip.isEmpty());
        assertEquals("item.enlightenment_spirit.name", plain.func_82833_r());
    }

    @Test
    void learningAddsTheSkillAndEmptiesTheHand() throws Exception {
        // 大乘 初阶 learns a 合体 圆满 skill: a higher realm passes even when the stage is lower.
        EntityPlayerMP player = cultivator("大乘", "初阶", "火灵根", "木灵根");
        // A skill learned first shows that a new name is appended after a comma: "火球术,命雷".
        Game.learn(player, "火球术", -1, 1);
        use(player, skillStack("命雷", "合体", "圆满", "火灵根", "木灵根"));
        NBTTagCompound skills = player.getEntityData().func_74775_l("skill");
        NBTTagCompound entry = skills.func_74775_l("命雷");
        // A newly learned skill starts at proficiency 1.
        assertEquals(1, entry.func_74762_e("Proficiency"));
        // The learned entry stores its roots each prefixed with a comma, not with the "/" the
        // tooltip shows.
        assertEquals(Arrays.asList("§7地阶", "§e效果", ",火灵根,木灵根", "合体", "圆满"), Arrays.asList(entry.func_74779_i("stage"), entry.func_74779_i("effect"),
                entry.func_74779_i("powerAttribute"), entry.func_74779_i("LEVElLCondition"), entry.func_74779_i("LittleLEVELCondition")));
        assertEquals("火球术,命雷", skills.func_74779_i("hasSkillList"));
        // A successful learn leaves the main hand empty.
        assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
        assertEquals("法术命雷学习成功！", Game.lastChat(player));

        // learned again: the proficiency stays and the list names it once
        entry.func_74780_a("Proficiency", 42);
        use(player, skillStack("命雷", "合体", "圆满", "火灵根", "木灵根"));
        assertEquals(42, skills.func_74775_l("命雷").func_74769_h("Proficiency"));
        assertEquals("火球术,命雷", skills.func_74779_i("hasSkillList"));
    }

    @Test
    void learningChecksRealmThenStageThenEveryRoot() throws Exception {
        // Realm is compared before stage: a lower realm fails at any stage, and the stage matters
        // only within the same realm.
        String[][] cases = {
                {"结丹", "圆满", "修为不足！"},  // lower realm, whatever the stage
                {"元婴", "初阶", "修为不足！"},  // same realm, lower stage
                {"元婴", "中阶", "法术命雷学习成功！"}};  // same realm and stage
        for (String[] c : cases) {
            EntityPlayerMP player = cultivator(c[0], c[1], "火灵根", "木灵根");
            ItemStack stack = skillStack("命雷", "元婴", "中阶", "火灵根", "木灵根");
            use(player, stack);
            assertEquals(c[2], Game.lastChat(player));
            // The stack stays in hand exactly when learning is refused.
            assertEquals(c[2].startsWith("修为"), player.func_184586_b(EnumHand.MAIN_HAND) == stack);
        }

        // The player has only one of the two roots the skill needs.
        EntityPlayerMP player = cultivator("真仙", "圆满", "火灵根");
        use(player, skillStack("命雷", "元婴", "中阶", "火灵根", "木灵根"));
        assertEquals("灵根不符合！", Game.lastChat(player));
        // The missing list reads as "" here, so nothing was learned.
        assertEquals("", player.getEntityData().func_74775_l("skill").func_74779_i("hasSkillList"));

        // A skill with no roots is learned without them; a stack without a tag reads as a nameless one.
        use(player, skillStack("散劲", "元婴", "中阶"));
        assertEquals("法术散劲学习成功！", Game.lastChat(player));
        // A skill learned without roots stores no powerAttribute key at all.
        assertTrue(!player.getEntityData().func_74775_l("skill").func_74775_l("散劲").func_74764_b("powerAttribute"));
        use(player, new ItemStack(ItemInitializer.skills_scroll));
        // A scroll with no tag gives an empty name, so the message reads 法术学习成功！ with nothing in
        // between.
        assertEquals("法术学习成功！", Game.lastChat(player));
    }
}
