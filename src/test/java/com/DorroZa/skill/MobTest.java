/*
 * Tests the mod's mobs on a booted server world: stats, the talk-then-duel flow, AI skill casting,
 * and death drops. Mobs are made from the class the entity registry holds for each id, so the
 * tests follow registration rather than direct constructors. The AI tests use tick counts and
 * repeated player hits to keep a mob "attacked". Random rolls are checked over many tries, with
 * the failure odds stated next to them. A static death counter, fed by an event-bus subscriber,
 * counts every living death while it is registered.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.DorroZa.skill.entity.ThunderEntity;
import com.DorroZa.skill.register.ItemInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MobTest {
    /**
     * A zero hit vector for interactions, since the mobs' reactions here do not depend on where
     * they are clicked.
     */
    private static final Vec3d AT = new Vec3d(0, 0, 0);
    /**
     * Counts every living death, not just the mob's, from when the class is registered on the
     * event bus.
     */
    private static int deaths;

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        deaths++;
    }

    /** A mob of the class the entity registry holds under skill:id, spawned in the server world. */
    private static EntityMob spawn(String id, double x, double z) throws Exception {
        WorldServer world = Main.server.field_71305_c[0];
        Class<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("skill", id)).getEntityClass();
        // Every registered mob class must have a constructor that takes only a World.
        return Game.spawn((EntityMob) type.getConstructor(World.class).newInstance(world), x, 64, z);
    }

    private static void hit(EntityMob mob, EntityPlayerMP player, float amount) {
        mob.func_70097_a(DamageSource.func_76365_a(player), amount);
    }

    @ParameterizedTest
    @CsvSource({
            "jh_person, 江湖小道, 30, 5, 0, 0.8, 1, 0, 0.14, 0, true",
            "jh_tough_guy, 江湖硬汉, 30, 4, 1, 0.5, 0, 0, 0, 0, true",
            "jh_iron_man, 江湖铁男人, 50, 10, 1, 0.8, 0, 0, 0, 0, true",
            "ruo_shui_xian_zi, 若水仙子, 80, 8, 1, 0.8, 0, 0, 0, 0.18, true",
            "ping_shan_dao_ren, 平山道人, 250, 18, 4, 1, 0, 1, 0.18, 0, true",
            "zi_ji_zhen_ren, 紫极真人, 500, 25, 5, 0.7, 0, 0, 0, 0, false",
            "mu_kui_shen_ren, 木奎圣人, 500, 25, 5, 1, 0, 0, 0, 0, true",
            "jin_lian_di_xian, 金莲地仙, 400, 40, 5, 1, 0, 0, 0, 0, true"})
    void secondTalkStartsTheDuelWithItsExtraUntilNobodyAttacks(String id, String name, float health, double attack, double armor, double speed,
            long fireballs, long thunders, double playerLift, double selfLift, boolean clears) throws Exception {
        EntityPlayerMP player = Game.player();
        EntityMob mob = spawn(id, 0, 3);
        assertEquals(name, mob.func_70005_c_());
        assertEquals(health, mob.func_110143_aJ());
        assertEquals(attack, mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        assertEquals(armor, mob.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e());
        assertEquals(speed, mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());

        // An off-hand click and a click from the client player both get no reply, so only a
        // main-hand click by the server player counts as talking.
        mob.func_184199_a(player, AT, EnumHand.OFF_HAND);
        mob.func_184199_a(Main.clientPlayer, AT, EnumHand.MAIN_HAND);
        assertTrue(player.receivedChat.isEmpty() && Main.clientPlayer.receivedChat.isEmpty());
        // The first talk sends the mob's line and then a hint to talk again, and does not yet
        // start the duel.
        mob.func_184199_a(player, AT, EnumHand.MAIN_HAND);
        assertEquals("§c ps:再次对话开始切磋", Game.lastChat(player));
        assertTrue(player.receivedChat.get(player.receivedChat.size() - 2).startsWith(name + ":"));
        assertFalse(mob.getEntityData().func_74767_n("start"));

        // The player's vertical motion is taken before the second talk, so only the lift added by
        // the duel start is measured.
        double lift = player.field_70181_x;
        mob.func_184199_a(player, AT, EnumHand.MAIN_HAND);
        assertTrue(mob.getEntityData().func_74767_n("start"));
        assertSame(player, mob.func_70638_az());
        List<Entity> entities = mob.field_70170_p.field_72996_f;
        // Only fireballs whose shooter is this mob count.
        assertEquals(fireballs, entities.stream().filter(e -> e instanceof EntityLargeFireball && ((EntityLargeFireball) e).field_70235_a == mob).count());
        // Thunders count only when they are at the mob's z of 3 and coloured 100, 100, 100.
        assertEquals(thunders, entities.stream().filter(e -> e instanceof ThunderEntity && e.field_70161_v == 3
                && ((ThunderEntity) e).getRed() == 100 && ((ThunderEntity) e).getGreen() == 100 && ((ThunderEntity) e).getBlue() == 100).count());
        assertEquals(playerLift, player.field_70181_x - lift, 1e-6);
        assertEquals(selfLift, mob.field_70181_x, 1e-6);

        // the player's hit keeps it attacked for 100 ticks
        hit(mob, player, 1);
        // After the hit, 100 ticks keep the duel on. Tick 101 ends it for every mob except
        // zi_ji_zhen_ren, whose row has false.
        Game.tick(100);
        assertTrue(mob.getEntityData().func_74767_n("start"));
        Game.tick(1);
        assertEquals(!clears, mob.getEntityData().func_74767_n("start"));
    }

    /** What the player has been told, the particles drawn and the block where he stands. */
    private static String seen(EntityPlayerMP player) {
        WorldServer world = Main.server.field_71305_c[0];
        // A skill shows up as a chat line, a particle type or the block the player stands in, so
        // one string covers all three kinds of effect.
        return player.receivedChat + world.drawn.stream().map(d -> d.type).collect(Collectors.joining(","))
                + world.func_180495_p(new BlockPos(player)).func_177230_c().getRegistryName();
    }

    @ParameterizedTest
    @CsvSource({
            "jh_person, 3, 300, 1, 江湖小道:火球术！",
            "jh_tough_guy, 1, 200, 300, 江湖硬汉:破空掌！",
            "jh_iron_man, 1, 250, 300, 江湖铁男人:穿经断脉手！",
            "ruo_shui_xian_zi, 1, 299, 1, WATER_SPLASH",
            "ping_shan_dao_ren, 1, 350, 1, 平山道人:金光罗衣！",
            "zi_ji_zhen_ren, 1, 300, 1, CRIT_MAGIC",
            "mu_kui_shen_ren, 1, 200, 1, minecraft:log",
            "jin_lian_di_xian, 1, 300, 1, EXPLOSION_LARGE"})
    void aiCastsItsSkillOnceItsCountIsPassedWhileItsAttackerIsNear(String id, double distance, int count, int tries, String skill) throws Exception {
        EntityPlayerMP player = Game.player();
        // Moving away from the origin keeps blocks and particles from other tests out of this
        // area.
        player.func_70107_b(-50.5, 64, -50.5);
        EntityMob mob = spawn(id, -50.5, -50.5 + distance);
        // count − 50 ticks, a hit, then 50 more makes exactly count ticks, with the attack only 50
        // ticks old; the skill must not have fired yet.
        Game.tick(count - 50);
        hit(mob, player, 1);
        Game.tick(50);
        assertFalse(seen(player).contains(skill));
        // a roll of one in ten: 300 tries all fail about once in 10^13
        for (int i = 1; i <= tries && !seen(player).contains(skill); i++) {
            // A hit every 50 ticks keeps the attacker within the 100-tick window, so the skill
            // stays eligible.
            if (i % 50 == 0) hit(mob, player, 1);
            Game.tick(1);
        }
        assertTrue(seen(player).contains(skill), seen(player));
        // Any effect a skill puts on the player must have time left.
        for (PotionEffect effect : player.func_70651_bq()) assertTrue(effect.func_76459_b() > 0, effect.func_188419_a() + " has no time");
    }

    @Test
    void aiStrengthensItselfUpCloseAndBurnsNoFartherThanItsTarget() throws Exception {
        EntityPlayerMP player = Game.player();
        EntityMob person = spawn("jh_person", 0, 1);
        hit(person, player, 1);
        Game.tick(1);
        // A hit at one block must give the mob the effect checked here within one tick.
        assertTrue(person.func_70660_b(MobEffects.field_76420_g).func_76459_b() > 0);

        EntityMob immortal = spawn("jin_lian_di_xian", 0, -12);
        // 250 + 51 = 301 ticks, past jin_lian_di_xian's count of 300 from the table above, with
        // the hit 51 ticks old.
        Game.tick(250);
        hit(immortal, player, 1);
        Game.tick(51);
        WorldServer world = Main.server.field_71305_c[0];
        // The player is at z 0 and the mob at −12, so an explosion at z 0 to 2 stops at about the
        // player.
        assertTrue(world.drawn.stream().anyMatch(d -> d.type.equals("EXPLOSION_LARGE") && d.z >= 0 && d.z <= 2), "explosion past its target");
    }

    @ParameterizedTest
    @CsvSource({
            "jh_person, 谢前辈指点！, 化金术 火球术",
            "jh_tough_guy, 少侠痛快，我们下次再战！, 破空掌",
            "jh_iron_man, 少侠痛快，我们下次再战！, 散劲 穿经断脉手",
            "ruo_shui_xian_zi, 谢前辈指点！, 水柔术 水牢术",
            "ping_shan_dao_ren, 痛快！, 金光罗衣",
            "zi_ji_zhen_ren, 道友好身手，告辞！, 紫极阳雷 紫气化衣",
            "mu_kui_shen_ren, 道友好身手！, 木形化体",
            "jin_lian_di_xian, 道友好身手！, 火莲金身 眉心火"})
    void killedByAPlayerItSaysFarewellAndDropsItsScrollOneTimeInTen(String id, String farewell, String scrolls) throws Exception {
        EntityPlayerMP player = Game.player();
        WorldServer world = Main.server.field_71305_c[0];
        // Registering the class subscribes the static onDeath method.
        MinecraftForge.EVENT_BUS.register(MobTest.class);
        deaths = 0;
        // Fall damage kills the mob with no player as the cause, so there must be no farewell, no
        // particles and exactly one death.
        spawn(id, 0, 3).func_70097_a(DamageSource.field_76379_h, 1000);
        assertTrue(player.receivedChat.isEmpty() && world.drawn.isEmpty());
        assertEquals(1, deaths);

        String name = null;
        // Each kill by the player must remove the mob, send the farewell, show a SNOW_SHOVEL
        // particle at the mob's z of 3 and add one death.
        for (int kill = 0; kill < 1000; kill++) {
            EntityMob mob = spawn(id, 0, 3);
            name = mob.func_70005_c_();
            hit(mob, player, 1000);
            assertFalse(world.field_72996_f.contains(mob));
        }
        assertEquals(1000, player.receivedChat.stream().filter((name + ":" + farewell)::equals).count());
        assertEquals(1000, world.drawn.stream().filter(d -> d.type.equals("SNOW_SHOVEL") && d.z == 3).count());
        assertEquals(1001, deaths);
        // 1000 kills drop 100 scrolls on average, outside 50 to 150 about once in 10^7; once the
        // 36 slots are full the rest fall at the player's feet
        List<ItemStack> dropped = new ArrayList<>(player.inventoryStacks);
        for (Entity entity : world.field_72996_f) if (entity instanceof EntityItem) dropped.add(((EntityItem) entity).func_92059_d());
        int drops = dropped.size();
        assertTrue(drops > 50 && drops < 150, "drops " + drops);
        // The inventory holds 36 stacks, so the drops above that many lie in the world as item
        // entities and are counted from there.
        assertEquals(36, player.inventoryStacks.size());
        Set<String> names = new TreeSet<>();
        for (ItemStack stack : dropped) {
            assertSame(ItemInitializer.skills_scroll, stack.func_77973_b());
            // Each scroll names its skill under skill/name, and the set of names must equal the
            // row's list.
            names.add(stack.func_77978_p().func_74775_l("skill").func_74779_i("name"));
        }
        // the rarer of two scrolls (2 kills in 100) misses 1000 kills about once in 10^9
        assertEquals(new TreeSet<>(Arrays.asList(scrolls.split(" "))), names);
    }
}
