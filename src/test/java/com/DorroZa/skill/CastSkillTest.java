/*
 * Tests skill casting end to end through key presses on a booted game. Each test starts from a
 * fresh player, binds learned skills to slots and sets the player's power. It then checks the cost
 * taken, cooldown ticks, damage or healing, chat replies and spawned entities. The numbers follow
 * from proficiency: the comments read 0 as increase 1 and 20 as increase 2.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.DorroZa.skill.entity.JHPerson;
import com.DorroZa.skill.entity.ThunderEntity;
import com.DorroZa.skill.event.KeyRegister;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class CastSkillTest {

    /** A JHPerson (30 health) two blocks ahead of the player, in his sight. */
    private static JHPerson target(EntityPlayerMP player) {
        // Two blocks along +z from the player at 0, 64, 0, who looks along +z, puts the mob
        // straight in sight.
        return Game.spawn(new JHPerson(player.field_70170_p), 0, 64, 2);
    }

    private static long thunders(EntityPlayerMP player) {
        // Counts only thunder entities, so other entities in the world do not change the count.
        return player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof ThunderEntity).count();
    }

    @Test
    void attackKeyCastsTheBoundSkillAtTheEntityInSight() throws Exception {
        EntityPlayerMP player = Game.player();
        JHPerson mob = target(player);
        // Slot 0 is the one the first skill key fires.
        NBTTagCompound skills = Game.learn(player, "穿经断脉手", 0, 20); // increase 2
        player.getEntityData().func_74768_a("power", 200);

        Game.press(KeyRegister.firstSkill);

        // 30 − (1 + 2 × 5) = 19 health left.
        assertEquals(30 - (1 + 2 * 5), mob.func_110143_aJ(), 1e-4); // attack 1 + skill*5
        assertTrue(mob.func_70660_b(MobEffects.field_76436_u).func_76459_b() > 0);
        // The cost is 120 − 2 × 4 = 112, so 200 power drops to 88.
        assertEquals(200 - (120 - 2 * 4), player.getEntityData().func_74762_e("power"));
        assertTrue(skills.func_74767_n("Key0IsTick"));
        // A cooldown of 15 − 2 = 13 seconds, stored as 260 ticks.
        assertEquals((15 - 2) * 20, skills.func_74762_e("Key0tick"));
        assertEquals("§a§l你使用的法术:§w[穿经断脉手]", Game.lastChat(player));
    }

    @Test
    void attackKeyRefusals() throws Exception {
        EntityPlayerMP player = Game.player();
        JHPerson mob = target(player);
        // Nothing is bound to slot 1, so the press fails before any cost or target check.
        Game.press(KeyRegister.secondSkill);
        assertEquals("§a§l技能槽1未设置技能！", Game.lastChat(player));

        NBTTagCompound skills = Game.learn(player, "穿经断脉手", 0, 0); // cost 116, cooldown 14 s
        player.getEntityData().func_74768_a("power", 116);
        Game.press(KeyRegister.firstSkill);
        // The second press lands inside the cooldown the first one started and gets the cooldown
        // refusal.
        Game.press(KeyRegister.firstSkill);
        assertEquals("§a§l技能§w[穿经断脉手]§a§l冷却时间未到，还剩§w[14s]", Game.lastChat(player));

        // Removing the cooldown flag lets the next press get past the cooldown check and reach the
        // power check.
        skills.func_82580_o("Key0IsTick");
        player.getEntityData().func_74768_a("power", 115);
        Game.press(KeyRegister.firstSkill);
        // This refusal is sent to the client player, not the server player, so the test reads that
        // chat instead.
        assertEquals("§c灵力不足！", Game.lastChat(Main.clientPlayer));
        assertEquals(115, player.getEntityData().func_74762_e("power"));

        // With the mob gone there is nothing in sight, and this check comes after the power check,
        // which 116 passes.
        player.field_70170_p.func_72900_e(mob);
        player.getEntityData().func_74768_a("power", 116);
        Game.press(KeyRegister.firstSkill);
        assertEquals("§c没有目视实体", Game.lastChat(Main.clientPlayer));
        assertEquals(116, player.getEntityData().func_74762_e("power"));
        // A refused cast must not start the cooldown.
        assertFalse(skills.func_74767_n("Key0IsTick"));
    }

    @Test
    void defenceSkillReducesHitsUntilItsTimeRunsOut() throws Exception {
        EntityPlayerMP player = Game.player();
        NBTTagCompound skills = Game.learn(player, "水柔术", 2, 0); // increase 1: 9%, 5 s
        player.getEntityData().func_74768_a("power", 100);

        Game.press(KeyRegister.thirdSkill);

        assertTrue(player.getEntityData().func_74767_n("水柔术"));
        assertTrue(skills.func_74775_l("水柔术").func_74764_b("Proficiency"), "the flag took the learned skill's place");
        // Casting takes 29 power.
        assertEquals(100 - 29, player.getEntityData().func_74762_e("power"));
        // (20 − 1 + 5) × 20 = 480 ticks: the cooldown runs 5 seconds longer than the 5-second
        // effect.
        assertEquals((20 - 1 + 5) * 20, skills.func_74762_e("Key2tick"));
        assertTrue(player.receivedChat.contains("§a§l你使用的法术:§w[水柔术]"));
        Game.tick(1);
        assertTrue(player.field_70170_p.drawn.stream().anyMatch(d -> d.type.equals("WATER_BUBBLE")));

        player.func_70097_a(DamageSource.field_82729_p, 12);
        // 12 × 9% = 1.08 is absorbed, so 20 health falls to 9.08.
        assertEquals(20 - (12 - 1.08), player.func_110143_aJ(), 1e-4); // 12 × 9% = 1.08

        // the flag clears on the server's tick once its time is up
        long end = System.currentTimeMillis() + 5000 + 3000;
        while (player.getEntityData().func_74767_n("水柔术") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            Game.tick(1);
        }
        assertFalse(player.getEntityData().func_74767_n("水柔术"));
    }

    @Test
    void defenceSharesAddUpButNeverHealAndThePurpleRobeTakesItsShare() throws Exception {
        EntityPlayerMP player = Game.player();
        for (String skill : new String[]{"龙腾罡气", "磐身", "金光罗衣"}) {
            // Slot −1 binds no key and only sets the flag, as if the skill were already active.
            Game.learn(player, skill, -1, 80); // increase 5: 50% + 30% + 30%
            player.getEntityData().func_74757_a(skill, true);
        }
        player.func_70606_j(15);
        player.func_70097_a(DamageSource.field_82729_p, 10);
        // The shares add up to 110%, so the 10 damage is fully absorbed, but health stays at 15
        // and does not rise.
        assertEquals(15, player.func_110143_aJ(), 1e-4);

        // A fresh player, so the three earlier flags are gone.
        player = Game.player();
        Game.learn(player, "紫气化衣", -1, 0); // increase 1: 53%
        player.getEntityData().func_74757_a("紫气化衣", true);
        player.func_70097_a(DamageSource.field_82729_p, 10);
        // 53% of 10 is absorbed and 4.7 taken.
        assertEquals(20 - 4.7, player.func_110143_aJ(), 1e-4);
    }

    @ParameterizedTest
    @CsvSource({
            "火冥, 630, 2, 29.6667",
            "眉心火, 4400, 2, 29.5",
            "诛仙雷阵, 5900, 20, 30",
            "玄水若重, 2480, 2, 30"})
    void aSkillTakesThePowerItChecksAndDealsItsShareAtTheLowestSkill(String skill, int cost, double distance, float health) throws Exception {
        EntityPlayerMP player = Game.player();
        JHPerson mob = Game.spawn(new JHPerson(player.field_70170_p), 0, 64, distance);
        NBTTagCompound skills = Game.learn(player, skill, 0, 0); // increase 1
        player.getEntityData().func_74768_a("power", cost);

        Game.press(KeyRegister.firstSkill);

        assertTrue(skills.func_74767_n("Key0IsTick"));
        assertEquals(0, player.getEntityData().func_74762_e("power"));
        assertEquals(health, mob.func_110143_aJ(), 1e-4);
        // 眉心火's fire ends one block past its target
        for (World.Drawn d : player.func_71121_q().drawn) {
            if (d.type.equals("EXPLOSION_LARGE")) assertEquals(distance + 1, d.z, 1e-6);
        }
    }

    @Test
    void treatmentSkillsHealAndGuardTheEntityInSight() throws Exception {
        EntityPlayerMP player = Game.player();
        JHPerson mob = target(player);
        mob.func_70606_j(10);
        // 11% of 30 is 3.3, but the test expects the mob to go from 10 to 13, a heal of 3.
        Game.learn(player, "阳木术", 0, 0); // increase 1: 11% of 30
        Game.learn(player, "并蒂莲生", 1, 0);
        player.getEntityData().func_74768_a("power", 14049);

        Game.press(KeyRegister.firstSkill);
        assertEquals(10 + 3, mob.func_110143_aJ(), 1e-4);
        // The heal costs 49 power, which leaves 14000.
        assertEquals(14049 - 49, player.getEntityData().func_74762_e("power"));

        Game.press(KeyRegister.secondSkill);
        assertTrue(mob.getEntityData().func_74767_n("并蒂莲生"));
        // The guard takes all remaining power, spawns one thunder and leaves the caster at 5% of
        // 20, so 1 health.
        assertEquals(0, player.getEntityData().func_74762_e("power"));
        assertEquals(1, thunders(player));
        assertEquals(20 * 0.05, player.func_110143_aJ(), 1e-4);

        mob.func_70097_a(DamageSource.func_76365_a(player), 5);
        // A hit that is not lethal goes through as usual and the guard stays.
        assertEquals(13 - 5, mob.func_110143_aJ(), 1e-4);
        assertTrue(mob.getEntityData().func_74767_n("并蒂莲生"));
        mob.func_70097_a(DamageSource.func_76365_a(player), 100);
        // A lethal hit is turned into full health instead, and it uses up the guard and brings a
        // second thunder.
        assertEquals(30, mob.func_110143_aJ(), 1e-4);
        assertFalse(mob.getEntityData().func_74767_n("并蒂莲生"));
        assertEquals(2, thunders(player));
    }
}
