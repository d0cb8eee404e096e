/*
 * Holds parallel lookup tables of potion effects split into two groups, with a display label for
 * each effect.
 */
package com.DorroZa.skill.helper;

import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;

public class EffectHelper {
    public static Potion[] Beneficial = new Potion[]{MobEffects.field_76424_c, MobEffects.field_76422_e, MobEffects.field_76420_g, MobEffects.field_76432_h, MobEffects.field_76430_j, MobEffects.field_76428_l, MobEffects.field_76426_n, MobEffects.field_76427_o, MobEffects.field_76439_r, MobEffects.field_180152_w, MobEffects.field_76444_x, MobEffects.field_76443_y, MobEffects.field_188423_x, MobEffects.field_188425_z};
    public static Potion[] Harmful = new Potion[]{MobEffects.field_76421_d, MobEffects.field_76419_f, MobEffects.field_76433_i, MobEffects.field_76431_k, MobEffects.field_76429_m, MobEffects.field_76438_s, MobEffects.field_76437_t, MobEffects.field_76436_u, MobEffects.field_82731_v, MobEffects.field_188424_y, MobEffects.field_189112_A, MobEffects.field_76440_q};

    /**
     * Each label belongs to the potion at the same index in the array above: 14 entries here and
     * 12 in HarmfulName, matching the 14 and 12 potions. Reordering one array without the other
     * mismatches the labels.
     */
    public static String[] BeneficialName = new String[]{"速度", "急迫", "力量", "瞬间恢复", "跳跃提升", "生命恢复", "火焰保护", "水下呼吸", "夜视", "健康促进", "伤害吸收", "饱和", "发光", "运气"};
    public static String[] HarmfulName = new String[]{"缓慢", "挖掘疲劳", "瞬间伤害", "恶心", "未知", "饥饿", "虚弱", "中毒", "凋零", "漂浮", "倒霉", "失明"};
}
