/*
 * Drives the skill mod's event handlers in a server world and checks what they leave behind:
 * health, burning, position, potion effects, drawn particles, the player's NBT and the client's
 * copy of it. Each test starts from Game.player(), puts skills or flags into entity data, then
 * hits, ticks or sends a message and reads the result.
 */
package com.DorroZa.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.DorroZa.skill.entity.JHPerson;
import com.DorroZa.skill.network.MeritsMessage;
import com.DorroZa.skill.network.MessageRegister;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class SkillEventTest {
    /**
     * Spawns a JHPerson in the first server world at x 0, y 64 and the given z; the tests pass 3.
     */
    private static JHPerson target(double z) {
        return Game.spawn(new JHPerson(Main.server.field_71305_c[0]), 0, 64, z);
    }

    @Test
    void fireLotusBurnsAndHitsAgainOnThePlayersHit() throws Exception {
        EntityPlayerMP player = Game.player();
        Game.learn(player, "火莲金身", -1, 0);
        int burned = 0;
        // A new target each round, so a burn from an earlier round cannot be counted again.
        for (int i = 0; i < 300; i++) {
            JHPerson target = target(3);
            target.func_70097_a(DamageSource.func_76365_a(player), 10);
            if (target.func_70027_ad()) burned++;
            // 30 health: the extra hit of 16 takes what goes past the 10 just taken
            assertEquals(target.func_70027_ad() ? 14 : 20, target.func_110143_aJ(), 0.001);
        }
        // a (20 + 2 × 1)% chance: outside 30 to 105 of 300 about once in 10^6
        assertTrue(burned > 30 && burned < 105, "burned " + burned);
    }


    @Test
    void earthBindLowersTheEntityLookedAt() throws Exception {
        EntityPlayerMP player = Game.player();
        Game.learn(player, "地缚术", -1, 20);
        // The skill to cast is named through an "implement" compound marked active, written
        // straight into the player's entity data with no key press.
        NBTTagCompound implement = new NBTTagCompound();
        implement.func_74757_a("isImplement", true);
        implement.func_74778_a("implement", "地缚术");
        player.getEntityData().func_74782_a("implement", implement);
        JHPerson target = target(3);
        Game.tick(1);
        // One tick moves the target down one block, from 64 to 63.
        assertEquals(63, target.field_70163_u, 0.001);
        assertNotNull(target.func_70660_b(MobEffects.field_76421_d));
    }

    @Test
    void waterPrisonHurtsSlowsWeakensAndDrawsTheBallAroundItsTarget() throws Exception {
        Game.player();
        JHPerson target = target(3);
        // The flag goes on the target's own entity data, not on the player's.
        target.getEntityData().func_74757_a("水牢术", true);
        Game.tick(1);
        // 25 of the 30 health a JHPerson starts with means the tick dealt 5.
        assertEquals(25, target.func_110143_aJ(), 0.001);
        assertNotNull(target.func_70660_b(MobEffects.field_76421_d));
        assertNotNull(target.func_70660_b(MobEffects.field_76437_t));
        int drops = 0;
        for (World.Drawn d : Main.server.field_71305_c[0].drawn) {
            if (!d.type.equals("WATER_DROP")) continue;
            drops++;
            // Each water drop must lie within 9 of the target's spawn point (0, 64, 3).
            assertTrue(Math.sqrt(d.x * d.x + (d.y - 64) * (d.y - 64) + (d.z - 3) * (d.z - 3)) < 9, d.x + " " + d.y + " " + d.z);
        }
        // Without this check, the loop above would pass when no drops were drawn at all.
        assertTrue(drops > 0);
    }

    @Test
    void coolingSlotCountsDownAndTheClientMirrorsTheServer() throws Exception {
        EntityPlayerMP player = Game.player();
        NBTTagCompound skill = Game.learn(player, "化金术", 0, 1);
        // An active cooldown at 0 goes to -1 on the first tick, and both slot keys are removed on
        // the second.
        skill.func_74757_a("Key0IsTick", true);
        skill.func_74768_a("Key0tick", 0);
        player.getEntityData().func_74768_a("power", 50);
        Game.tick(1);
        assertEquals(-1, player.getEntityData().func_74775_l("skill").func_74762_e("Key0tick"));
        Game.tick(1);
        skill = player.getEntityData().func_74775_l("skill");
        assertFalse(skill.func_74764_b("Key0IsTick") || skill.func_74764_b("Key0tick"));
        Game.tick(1);
        // A third tick passes before the client's entity data is compared, as a whole, with the
        // server's.
        assertEquals(player.getEntityData(), Main.clientPlayer.getEntityData());
    }

    @Test
    void meritsMessageTakesMeritsOnTheServer() throws Exception {
        EntityPlayerMP player = Game.player();
        player.getEntityData().func_74768_a("merits", 10);
        // No tick runs between sending and checking: 10 merits less 3 gives 7.
        MessageRegister.instance.sendToServer(new MeritsMessage(3));
        assertEquals(7, player.getEntityData().func_74762_e("merits"));
        // A negative amount leaves merits at 7 rather than adding 5.
        MessageRegister.instance.sendToServer(new MeritsMessage(-5));
        assertEquals(7, player.getEntityData().func_74762_e("merits"));
    }
}
