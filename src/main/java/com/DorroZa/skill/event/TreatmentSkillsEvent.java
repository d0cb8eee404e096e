/*
 * Handles treatment skills. On the client, each of the four skill bindings that reports a press
 * sends a TreatmentSkillsMessage with its index to the server. When a living entity with the 并蒂莲生
 * flag takes damage at least equal to its current health, the hit is cancelled, a ThunderEntity is
 * spawned at its position, health is set to maximum and the flag is cleared. One setting of the
 * flag therefore saves the entity once.
 */
package com.DorroZa.skill.event;

import com.DorroZa.skill.entity.ThunderEntity;
import com.DorroZa.skill.network.MessageRegister;
import com.DorroZa.skill.network.TreatmentSkillsMessage;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class TreatmentSkillsEvent {
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // These are the same bindings in the same order as the attack and defense handlers, so
        // index i means the same key in every message.
        KeyBinding[] keyBindings = {KeyRegister.firstSkill, KeyRegister.secondSkill, KeyRegister.thirdSkill, KeyRegister.forthSkill};
        for (int i = 0; i < keyBindings.length; ++i) {
            if (keyBindings[i].func_151470_d()) {
                MessageRegister.instance.sendToServer(new TreatmentSkillsMessage(i));
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamageEvent(LivingDamageEvent event) {
        /*带有并蒂莲生状态的实体受到致命伤害时
             * 取消伤害
             * 生命回复
             * 清除状态*/

        if (event.getEntityLiving().getEntityData().func_74767_n("并蒂莲生")) {
            EntityLivingBase entityLiving = event.getEntityLiving();

            //被一击致命
            if (event.getAmount() >= event.getEntityLiving().func_110143_aJ()) {
                // Only a hit that would be fatal is cancelled, so smaller hits pass through and
                // the flag stays set.
                event.setCanceled(true);
                //生成雷电
                entityLiving.field_70170_p.func_72838_d(new ThunderEntity(entityLiving.field_70170_p, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, false, 255, 255, 0));
                //恢复全部生命值
                entityLiving.func_70606_j(entityLiving.func_110138_aP());
                //除去状态
                event.getEntityLiving().getEntityData().func_74757_a("并蒂莲生", false);
            }
        }
    }
}
