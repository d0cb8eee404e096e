/*
 * Implements defensive skills as flags in each player's entity data. On the client, skill key
 * presses send a DefenseSkillMessage with the binding index to the server. When a server player is
 * damaged, each set flag adds a share of the hit to a running reduction; some also strike or push
 * the attacker, and 幻化玄功 may cancel the hit. The hit is then lowered by the total. On each server
 * update the same flags draw particles around the player, and 龙腾罡气 also pushes nearby non-player
 * entities.
 */
package com.DorroZa.skill.event;

import com.DorroZa.skill.helper.EntityHelper;
import com.DorroZa.skill.helper.ParticleEffectHelper;
import com.DorroZa.skill.helper.SkillHelper;
import com.DorroZa.skill.network.DefenseSkillMessage;
import com.DorroZa.skill.network.MessageRegister;

import java.util.List;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class DefenseSkillsEvent {
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The attack and treatment handlers read the same four bindings in the same order, so one
        // press sends a message from each of the three handlers.
        KeyBinding[] keyBindings = {KeyRegister.firstSkill, KeyRegister.secondSkill, KeyRegister.thirdSkill, KeyRegister.forthSkill};
        for (int i = 0; i < keyBindings.length; ++i) {
            if (keyBindings[i].func_151470_d()) {
                MessageRegister.instance.sendToServer(new DefenseSkillMessage(i));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamageEvent(LivingDamageEvent event) {
        // Only server-side players get these reductions; the cast below relies on this check.
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        // reduction keeps fractions: with 10 damage and 水柔术 increase 2, 10 × 0.10 adds 1, and a share
        // of 0.9 adds 0.9.
        float reduction = 0;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        //水柔术
        if (player.getEntityData().func_74767_n("水柔术")) {
            // Each share is taken from the original amount, not from what remains, so shares add
            // rather than compound: 水柔术 at increase 2 plus 木藤缠绕 at increase 0 take 10% + 5% = 15%.
            reduction += event.getAmount() * ((8 + SkillHelper.getIncrease(player, "水柔术")) / 100.0);
        }
        //木藤缠绕
        if (player.getEntityData().func_74767_n("木藤缠绕")) {
            reduction += event.getAmount() * ((5 + SkillHelper.getIncrease(player, "木藤缠绕")) / 100.0);
            // About half the time the direct attacker is struck back for amount / (random 1 to
            // 10), so never more than the hit.
            if (Math.random() * 100 > 50) {
                // When the damage has no direct entity source, this is null and nothing is struck
                // back.
                Entity attacker = event.getSource().func_76364_f();
                if (attacker != null) {
                    attacker.func_70097_a(DamageSource.field_82729_p, (float) (event.getAmount() / Math.max(1, Math.random() * 10)));
                }
            }
        }
        //金光罗衣
        if (player.getEntityData().func_74767_n("金光罗衣")) {
            // The increase counts triple here: increase 5 gives 15 + 15 = 30%.
            reduction += event.getAmount() * ((15 + SkillHelper.getIncrease(player, "金光罗衣") * 3) / 100.0);
        }
        //磐身
        if (player.getEntityData().func_74767_n("磐身")) {
            // Increase 5 gives 20 + 10 = 30%.
            reduction += event.getAmount() * ((20 + SkillHelper.getIncrease(player, "磐身") * 2) / 100.0);
            // Only EntityLiving attackers are pushed, so players and projectiles that deal the hit
            // directly are left alone.
            if (event.getSource().func_76364_f() instanceof EntityLiving) {
                EntityLiving entityLiving = (EntityLiving) event.getSource().func_76364_f();
                // Passes the attacker's own field_70177_z minus 180, so the result depends on the
                // attacker's state, not on the player's.
                SkillHelper.knockBack(entityLiving, 1, entityLiving.field_70177_z - 180);
            }
        }

        //龙腾罡气
        if (player.getEntityData().func_74767_n("龙腾罡气")) {
            // Increase 5 gives 40 + 10 = 50%.
            reduction += event.getAmount() * ((40 + SkillHelper.getIncrease(player, "龙腾罡气") * 2) / 100.0);
        }

        //紫气化衣
        if (player.getEntityData().func_74767_n("紫气化衣")) {
            // The hit is reduced, not cancelled and dealt again: a second hit in the same moment
            // would be refused. For example, 10 damage with increase 5 loses 10 × 0.65 = 6.5.
            reduction += event.getAmount() * ((50 + SkillHelper.getIncrease(player, "紫气化衣") * 3) / 100.0);
        }

        //幻化玄功
        if (player.getEntityData().func_74767_n("幻化玄功")) {
            // This roll passes 80% of the time; the hit is then cancelled and its full amount goes
            // to the first entity the helper returns within range argument 10.
            if (Math.random() * 100 > 20) {
                // The method does not return here, so setAmount below still runs on the cancelled
                // event.
                event.setCanceled(true);
                List<Entity> entityList = EntityHelper.getSurroundingEntities(new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v), player.field_70170_p, 10);
                if (entityList.size() > 0) {
                    entityList.get(0).func_70097_a(DamageSource.field_76379_h, event.getAmount());
                }
            } else {
                // In the other 20% of cases, 80% of the hit is taken off, which with any other
                // flag set passes the whole hit.
                reduction += event.getAmount() * 0.8;
            }

        }
        // The total is capped at the hit. For example, 磐身 at 20% plus 龙腾罡气 at 40% plus 幻化玄功's 80%
        // exceeds it, and the hit takes nothing rather than heals.
        event.setAmount(Math.max(0, event.getAmount() - reduction));
    }

    @SubscribeEvent
    public static void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        // Limiting this to server players is what the WorldServer casts below depend on.
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // pos rounds the coordinates down to a block for the helper calls, while the direct
        // particle calls use the exact position.
        BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        //水柔术
        if (player.getEntityData().func_74767_n("水柔术")) {
            ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.WATER_BUBBLE, player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 3, 3, 3, 1.0D);
        }
        //木藤缠绕
        if (player.getEntityData().func_74767_n("木藤缠绕")) {
            ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.VILLAGER_HAPPY, player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 2, 2, 2, 1.0D);
        }
        //磐身
        if (player.getEntityData().func_74767_n("磐身")) {
            ParticleEffectHelper.circle(pos,(WorldServer) player.field_70170_p,EnumParticleTypes.CRIT_MAGIC,2);
        }
        //龙腾罡气
        if (player.getEntityData().func_74767_n("龙腾罡气")) {
            ParticleEffectHelper.ball(2,new BlockPos(player.field_70165_t, player.field_70163_u-5, player.field_70161_v),(WorldServer) player.field_70170_p,EnumParticleTypes.SNOW_SHOVEL);
            // The range argument grows with the increase: increase 3 gives 5.
            List<Entity> entityList = EntityHelper.getSurroundingEntities(pos, player.field_70170_p, 2 + SkillHelper.getIncrease(player, "龙腾罡气"));
            for (Entity entity : entityList) {
                if (!(entity instanceof EntityPlayer)) {
                    // Players, the caster included, are skipped, and every other entity in range
                    // is pushed on each update while the flag stays set, using its own
                    // field_70177_z minus 180.
                    SkillHelper.knockBack(entity, 1, entity.field_70177_z - 180);
                }
            }
        }

        //紫气化衣
        if (player.getEntityData().func_74767_n("紫气化衣")) {
            ParticleEffectHelper.circle(pos,(WorldServer) player.field_70170_p,EnumParticleTypes.SPELL_MOB_AMBIENT,3);
        }

        //幻化玄功
        if (player.getEntityData().func_74767_n("幻化玄功")) {
            ParticleEffectHelper.circle(pos,(WorldServer) player.field_70170_p,EnumParticleTypes.CRIT_MAGIC,4);
            // 幻化玄功 draws both a circle and a ball, each with CRIT_MAGIC.
            ParticleEffectHelper.ball(2,new BlockPos(player.field_70165_t, player.field_70163_u-5, player.field_70161_v),(WorldServer) player.field_70170_p,EnumParticleTypes.CRIT_MAGIC);
        }

    }
}
