/*
 * Runs the 地缚术 control skill on each player update. It reads the nested "implement" compound from
 * the player's data. When that compound's isImplement flag is set and its implement string names
 * 地缚术, the entity the player sees is slowed and moved down. One increase value from SkillHelper
 * sets both the search argument and the effect's duration.
 */
package com.DorroZa.skill.event;

import com.DorroZa.skill.helper.EntityHelper;
import com.DorroZa.skill.helper.SkillHelper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class ControlClassSkillsImplement {


    @SubscribeEvent
    public static void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        // Only players are handled; other living entities leave at once.
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        //获取player
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        NBTTagCompound nbtTagCompound = player.getEntityData();
        NBTTagCompound impl = nbtTagCompound.func_74775_l("implement");
        //判断异象
        boolean isImplement = impl.func_74767_n("isImplement");
        if (isImplement) {
            //地缚术
            if (impl.func_74779_i("implement").equals("地缚术")) {
                double level = SkillHelper.getIncrease(player, "地缚术");
                // level is the same value passed here as the search argument and used below as the
                // duration.
                EntityLivingBase entity = EntityHelper.getPlayerSeesEntity(player, level);
                if (entity != null) {
                    //为使用者受击目标添加效果 (2: 缓慢)
                    Potion p = Potion.func_188412_a(2);
                    if (p == null) return;
                    // The duration is truncated to int, so level 6.5 slows for 6 ticks; the
                    // amplifier is fixed at 25.
                    entity.func_70690_d(new PotionEffect(p, (int) level, 25));
                    // Lowers the target by one block on every tick that the player sees it.
                    entity.func_70107_b(entity.field_70165_t, entity.field_70163_u - 1, entity.field_70161_v);
                }
            }
            if (impl.func_74779_i("implement").equals("撼地一击")) {
                double level = SkillHelper.getIncrease(player, "撼地一击");

            }
        }
    }
}
