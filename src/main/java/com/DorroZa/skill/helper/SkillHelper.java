/*
 * Game-rule helpers for skills. They read a player's proficiency from entity data, map realm names
 * to cost and damage factors, push an entity away along a compass angle, clear a named flag after
 * a delay, and report low power in chat.
 */
package com.DorroZa.skill.helper;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;

public class SkillHelper {

    //Proficiency是熟练度，熟练度在0-19时，加成值为1，熟练度在20-39时加成值为2，每提升20个熟练度，加成提高一阶
    public static int getIncrease(EntityPlayer player,String name ){
        // Missing "skill" or skill-name compounds give an empty compound and Proficiency 0, so the
        // result is 1. Proficiency 45 gives 1 + 2 = 3.
        return 1+player.getEntityData().func_74775_l("skill").func_74775_l(name).func_74762_e("Proficiency")/20;
    }

    //根据境界获取数字判断消耗跟伤害
    public static double getLEVELReturnInt(String level){
        // Returns a double despite the method name. Two spellings are accepted for two of the
        // realms; a null level throws from the string switch.
        switch (level){
            case "练气":
                return 0.5;
            case "筑基":
                return 1;
            case "结丹":
                return 1.5;
            case "元婴":
                return 2;
            case "化身":
            case "化神":
                return 2.5;
            case "炼虚":
            case "练虚":
                return 3;
            case "合体":
                return 3.5;
            case "大乘":
                return 4;
            case "真仙":
                return 4.5;
            case "金仙":
                return 5;
            case "道祖":
                return 6;
        }
        // Any name not listed gives 0.
        return 0;
    }
    //根据小境界获取数字判断消耗跟伤害
    public static int getLittleLEVELReturnInt(String level){
        switch (level){
            case "初阶":
                return 1;
            case "中阶":
                return 2;
            case "高阶":
                return 3;
            case "圆满":
                return 4;
        }
        return 0;
    }
    public static void knockBack(Entity entity, int power, float direction) {

        // direction is in degrees, so 90 becomes pi/2.
        float radians = direction * (float) Math.PI / 180;

        // The push goes opposite the sine on x and along the cosine on z, with a lift of 0.1 +
        // 0.04 per power. For example, power 5 at 0 degrees adds (0, 0.3, 5).
        entity.func_70024_g(-MathHelper.func_76126_a(radians) * power, 0.1 + power * 0.04f, MathHelper.func_76134_b(radians) * power);

        // Damping happens after the push is added, so the horizontal motion ends as 0.6 times the
        // old motion plus the push; the vertical lift is not damped.
        entity.field_70159_w *= 0.6D;
        entity.field_70179_y *= 0.6D;
        // Set last so it applies to the final motion values.
        entity.field_70133_I = true;

    }

    public static void setDefenseSkillsTick(int skill, EntityPlayerMP player, String name){
        // Waits skill seconds on its own thread so the caller is not blocked, e.g. skill 3 waits
        // 3000 ms, then clears the named flag on the server thread.
        new Thread(() -> {
            try {
                // The product is an int, so a negative or very large skill gives a negative time,
                // and the sleep throws IllegalArgumentException on this thread without clearing
                // the flag. An interrupt also leaves the flag set.
                Thread.sleep(1000 * skill);
                player.func_71121_q().func_152344_a(() -> player.getEntityData().func_74757_a(name, false));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Passes b through unchanged and, only when it is false, posts a red low-power message to the
     * local client player.
     */
    public static boolean isPower(boolean b){
        if(!b){
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("§c灵力不足！"));
        }
        return b;
    }
}
