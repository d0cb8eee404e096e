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

import org.junit.jupiter.api.Test;

class CastSkillTest {

    /** A JHPerson (30 health) two blocks ahead of the player, in his sight. */
    private static JHPerson target(EntityPlayerMP player) {
        return Game.spawn(new JHPerson(player.field_70170_p), 0, 64, 2);
    }

    private static long thunders(EntityPlayerMP player) {
        return player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof ThunderEntity).count();
    }

    @Test
    void attackKeyCastsTheBoundSkillAtTheEntityInSight() throws Exception {
        EntityPlayerMP player = Game.player();
        JHPerson mob = target(player);
        NBTTagCompound skills = Game.learn(player, "穿经断脉手", 0, 20); // increase 2
        player.getEntityData().func_74768_a("power", 200);

        Game.press(KeyRegister.firstSkill);

        assertEquals(30 - (1 + 2 * 5), mob.func_110143_aJ(), 1e-4); // attack 1 + skill*5
        assertTrue(mob.func_70644_a(MobEffects.field_76436_u));
        assertEquals(200 - (120 - 2 * 4), player.getEntityData().func_74762_e("power"));
        assertTrue(skills.func_74767_n("Key0IsTick"));
        assertEquals((15 - 2) * 20, skills.func_74762_e("Key0tick"));
        assertEquals("§a§l你使用的法术:§w[穿经断脉手]", Game.lastChat(player));
    }

    @Test
    void attackKeyRefusals() throws Exception {
        EntityPlayerMP player = Game.player();
        JHPerson mob = target(player);
        Game.press(KeyRegister.secondSkill);
        assertEquals("§a§l技能槽1未设置技能！", Game.lastChat(player));

        NBTTagCompound skills = Game.learn(player, "穿经断脉手", 0, 0); // cost 116, cooldown 14 s
        player.getEntityData().func_74768_a("power", 116);
        Game.press(KeyRegister.firstSkill);
        Game.press(KeyRegister.firstSkill);
        assertEquals("§a§l技能§w[穿经断脉手]§a§l冷却时间未到，还剩§w[14s]", Game.lastChat(player));

        skills.func_82580_o("Key0IsTick");
        player.getEntityData().func_74768_a("power", 115);
        Game.press(KeyRegister.firstSkill);
        assertEquals("§c灵力不足！", Game.lastChat(Main.clientPlayer));
        assertEquals(115, player.getEntityData().func_74762_e("power"));

        player.field_70170_p.func_72900_e(mob);
        player.getEntityData().func_74768_a("power", 116);
        Game.press(KeyRegister.firstSkill);
        assertEquals("§c没有目视实体", Game.lastChat(Main.clientPlayer));
        assertEquals(116, player.getEntityData().func_74762_e("power"));
        assertFalse(skills.func_74767_n("Key0IsTick"));
    }

    @Test
    void defenceSkillReducesHitsUntilItsTimeRunsOut() throws Exception {
        EntityPlayerMP player = Game.player();
        NBTTagCompound skills = Game.learn(player, "水柔术", 2, 0); // increase 1: 9%, 5 s
        player.getEntityData().func_74768_a("power", 100);

        Game.press(KeyRegister.thirdSkill);

        assertTrue(skills.func_74767_n("水柔术"));
        assertEquals(100 - 29, player.getEntityData().func_74762_e("power"));
        assertEquals((20 - 1 + 5) * 20, skills.func_74762_e("Key2tick"));
        assertTrue(player.receivedChat.contains("§a§l你使用的法术:§w[水柔术]"));
        Game.tick(1);
        assertTrue(player.field_70170_p.drawn.stream().anyMatch(d -> d.type.equals("WATER_BUBBLE")));

        player.func_70097_a(DamageSource.field_82729_p, 12);
        assertEquals(20 - (12 - 1), player.func_110143_aJ(), 1e-4); // 12 × 9% = 1.08, kept whole

        long end = System.currentTimeMillis() + 5000 + 3000;
        while (player.getEntityData().func_74775_l("skill").func_74767_n("水柔术") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(player.getEntityData().func_74775_l("skill").func_74767_n("水柔术"));
    }

    @Test
    void treatmentSkillsHealAndGuardTheEntityInSight() throws Exception {
        EntityPlayerMP player = Game.player();
        JHPerson mob = target(player);
        mob.func_70606_j(10);
        Game.learn(player, "阳木术", 0, 0); // increase 1: 11% of 30
        Game.learn(player, "并蒂莲生", 1, 0);
        player.getEntityData().func_74768_a("power", 14049);

        Game.press(KeyRegister.firstSkill);
        assertEquals(10 + 3, mob.func_110143_aJ(), 1e-4);
        assertEquals(14049 - 49, player.getEntityData().func_74762_e("power"));

        Game.press(KeyRegister.secondSkill);
        assertTrue(mob.getEntityData().func_74767_n("并蒂莲生"));
        assertEquals(0, player.getEntityData().func_74762_e("power"));
        assertEquals(1, thunders(player));
        assertEquals(20 * 0.05, player.func_110143_aJ(), 1e-4);

        mob.func_70097_a(DamageSource.func_76365_a(player), 5);
        assertEquals(13 - 5, mob.func_110143_aJ(), 1e-4);
        assertTrue(mob.getEntityData().func_74767_n("并蒂莲生"));
        mob.func_70097_a(DamageSource.func_76365_a(player), 100);
        assertEquals(30, mob.func_110143_aJ(), 1e-4);
        assertFalse(mob.getEntityData().func_74767_n("并蒂莲生"));
        assertEquals(2, thunders(player));
    }
}
