/*
 * Checks single skill rules through key presses, right-clicks and hits: the flag 幻化玄功 sets, how
 * proficiency grows, both spellings of one realm, the power-stealing hit from a chest scroll, and
 * the strike of 紫极阳雷. Each test writes power, realm or root values straight into the player's
 * entity data before it acts.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.DorroZa.skill.entity.JHToughGuy;
import com.DorroZa.skill.entity.ThunderEntity;
import com.DorroZa.skill.event.KeyRegister;
import com.DorroZa.skill.register.BlockInitializer;
import com.DorroZa.skill.register.ItemInitializer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class SkillRulesTest {

    @Test
    void huanHuaXuanGongSetsItsOwnFlag() throws Exception {
        EntityPlayerMP player = Game.player();
        Game.learn(player, "幻化玄功", 0, 1);
        player.getEntityData().func_74768_a("power", 8000);
        Game.press(KeyRegister.firstSkill);
        // The skill sets the flag of its own name and leaves 紫气化衣 unset.
        assertTrue(player.getEntityData().func_74767_n("幻化玄功"));
        assertFalse(player.getEntityData().func_74767_n("紫气化衣"));
    }

    @Test
    void proficiencyGrowsBelowOneHundred() throws Exception {
        EntityPlayerMP player = Game.player();
        NBTTagCompound skills = Game.learn(player, "化金术", 0, 1);
        // Before each press, power is refilled to 100 and the cooldown flag removed so the cast
        // can go through. The loop stops once proficiency leaves 1, or after 200 presses.
        for (int i = 0; i < 200 && skills.func_74775_l("化金术").func_74769_h("Proficiency") == 1; i++) {
            player.getEntityData().func_74768_a("power", 100);
            skills.func_82580_o("Key0IsTick");
            Game.press(KeyRegister.firstSkill);
        }
        // Proficiency rises by one step, from 1 to 2.
        assertEquals(2, skills.func_74775_l("化金术").func_74769_h("Proficiency"));
    }

    @Test
    void bothSpellingsOfARealmAreThatRealm() throws Exception {
        // With a player at 元婴 圆满, either spelling is refused, so both rank above 元婴.
        for (String realm : new String[]{"化神", "练虚"}) {
            EntityPlayerMP player = Game.player();
            player.getEntityData().func_74778_a("LEVEL", "元婴");
            player.getEntityData().func_74778_a("littleLEVEL", "圆满");
            ItemStack scroll = new ItemStack(ItemInitializer.skills_scroll);
            scroll.func_77982_d(new NBTTagCompound());
            // Only a name and a realm are set, with no stage or roots.
            scroll.func_77978_p().func_74782_a("skill", new NBTTagCompound());
            scroll.func_77978_p().func_74775_l("skill").func_74778_a("name", "木形化体");
            scroll.func_77978_p().func_74775_l("skill").func_74778_a("LEVElLCondition", realm);
            player.func_184611_a(EnumHand.MAIN_HAND, scroll);
            ItemInitializer.skills_scroll.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
            assertEquals("修为不足！", Game.lastChat(player));
        }
    }

    @Test
    void theChestsPowerStealingSkillIsTheOneTheHitReads() throws Exception {
        EntityPlayerMP player = Game.player();
        World world = player.field_70170_p;
        player.getEntityData().func_74778_a("LEVEL", "道祖");
        player.getEntityData().func_74757_a("木灵根", true);
        // With powermax 1000 and proficiency 1 after learning, one steal adds (5 + 1)% of 1000 =
        // 60 power.
        player.getEntityData().func_74768_a("powermax", 1000);
        BlockPos pos = new BlockPos(5, 64, 5);
        ItemStack scroll = new ItemStack(ItemInitializer.skills_scroll);
        scroll.func_77982_d(new NBTTagCompound());
        // Places and opens the chest up to 500 times, until the scroll's effect mentions 盗取.
        for (int i = 0; i < 500 && !scroll.func_77978_p().func_74775_l("skill").func_74779_i("effect").contains("盗取"); i++) {
            world.func_175656_a(pos, BlockInitializer.skills_treasure_chest.func_176223_P());
            BlockInitializer.skills_treasure_chest.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
            // The entity list is copied first, because item entities are removed while it is
            // walked. Removing them keeps an earlier drop from being read in the next round.
            for (Entity entity : world.field_72996_f.toArray(new Entity[0])) {
                if (entity instanceof EntityItem) scroll = ((EntityItem) entity).func_92059_d();
                if (entity instanceof EntityItem) world.func_72900_e(entity);
            }
        }
        player.func_184611_a(EnumHand.MAIN_HAND, scroll);
        ItemInitializer.skills_scroll.func_77659_a(world, player, EnumHand.MAIN_HAND);
        JHToughGuy target = Game.spawn(new JHToughGuy(world), 0, 64, 2);
        player.getEntityData().func_74768_a("power", 100);
        // a 22% chance: 100 hits all miss about once in 10^11
        for (int i = 0; i < 100 && player.getEntityData().func_74762_e("power") == 100; i++) {
            // Health and hurt resistance are reset before every hit, so each hit can land and roll
            // the chance.
            target.func_70606_j(30);
            target.field_70172_ad = 0;
            target.func_70097_a(DamageSource.func_76365_a(player), 1);
        }
        assertEquals(100 + 60, player.getEntityData().func_74762_e("power"));
    }

    @Test
    void ziJiYangLeiStrikesTheEntityInSight() throws Exception {
        EntityPlayerMP player = Game.player();
        Game.learn(player, "紫极阳雷", 0, 1);
        player.getEntityData().func_74768_a("power", 1000);
        // The target stands 2 blocks along z, where the skill looks for an entity.
        JHToughGuy target = Game.spawn(new JHToughGuy(player.field_70170_p), 0, 64, 2);
        Game.press(KeyRegister.firstSkill);
        // The cast spawns four ThunderEntity instances, and the target drops to 29 and burns.
        assertEquals(4, player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof ThunderEntity).count());
        assertEquals(29, target.func_110143_aJ());
        assertTrue(target.func_70027_ad());
    }
}
