/*
 * Handles attack skills on both sides. On the client, each of the four skill bindings that reports
 * a press sends an AttackSkillMessage to the server carrying that binding's index, 0 to 3. On
 * every living entity's update, an entity whose data holds the 水牢术 flag gets two one-tick potion
 * effects at amplifier 255, takes 5 damage and shows a water-drop particle ball. The flag is only
 * read here, so whatever sets or clears it decides how long the effect runs.
 */
package com.DorroZa.skill.event;

import com.DorroZa.skill.helper.ParticleEffectHelper;
import com.DorroZa.skill.network.AttackSkillMessage;
import com.DorroZa.skill.network.MessageRegister;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class AttackSkillEvent {
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The array order fixes the index sent: firstSkill is 0 and forthSkill is 3. Every binding
        // is checked on each key event, so two bindings pressed together send two messages.
        KeyBinding[] keyBindings = {KeyRegister.firstSkill, KeyRegister.secondSkill, KeyRegister.thirdSkill, KeyRegister.forthSkill};
        for (int i = 0; i < keyBindings.length; ++i) {
            if (keyBindings[i].func_151470_d()) {
                MessageRegister.instance.sendToServer(new AttackSkillMessage(i));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase entityLivingBase = event.getEntityLiving();
        //水牢术
        if (entityLivingBase.getEntityData().func_74767_n("水牢术")) {
            // Both effects last a single tick, so they hold only while the flag stays set and are
            // renewed on each update.
            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 1, 255));
            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 1, 255));
            entityLivingBase.func_70097_a(DamageSource.field_76379_h, 5);
            // The ball is centred 5 blocks below the entity's y, with 3 as the helper's first
            // argument.
            ParticleEffectHelper.ball(3,new BlockPos(entityLivingBase.field_70165_t,entityLivingBase.field_70163_u-5,entityLivingBase.field_70161_v), (WorldServer) entityLivingBase.field_70170_p, EnumParticleTypes.WATER_DROP);
        }
    }
}
