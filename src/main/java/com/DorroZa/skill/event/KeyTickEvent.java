/*
 * Every server update sends the player's whole entity data to their client as a Text message, then
 * counts down four per-key cooldowns in the "skill" compound. Key i counts only while Key{i}IsTick
 * is set. Its Key{i}tick value falls by one each update until it goes below zero, and then both
 * entries are removed.
 */
package com.DorroZa.skill.event;

import com.DorroZa.skill.network.MessageRegister;
import com.DorroZa.skill.network.Text;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "skill")
public class KeyTickEvent {
    @SubscribeEvent
    public static void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        MessageRegister.instance.sendTo(new Text(event.getEntityLiving().getEntityData()), (EntityPlayerMP) event.getEntityLiving());
        // Indices 0 to 3 match the four skill bindings.
        for (int i = 0; i < 4; i++) {
            NBTTagCompound nbtTagCompound = event.getEntityLiving().getEntityData().func_74775_l("skill");
            boolean isTick = nbtTagCompound.func_74767_n("Key" + i + "IsTick");
            if (isTick) {
                int tick = nbtTagCompound.func_74762_e("Key" + i + "tick");
                // The count has to pass below zero before it clears: a stored 2 becomes 1, 0 and
                // then -1 over three updates, and both entries are removed on the fourth.
                if (tick >= 0) {
                    nbtTagCompound.func_74768_a("Key" + i + "tick", tick - 1);
                } else {
                    nbtTagCompound.func_82580_o("Key" + i + "IsTick");
                    nbtTagCompound.func_82580_o("Key" + i + "tick");
                }
                // The changed compound is written back under "skill" so the next pass and the next
                // update read the new count.
                event.getEntityLiving().getEntityData().func_74782_a("skill", nbtTagCompound);
            }
        }
    }
}
