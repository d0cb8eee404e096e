// Stand-in for Minecraft's MobEffects: the vanilla potions with their numeric ids.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    /**
     * Each constant is a new Potion here, while Minecraft's MobEffects looks each up by name in
     * the potion registry.
     */
    public static final Potion field_76424_c = new Potion(1, "speed");
    public static final Potion field_76421_d = new Potion(2, "slowness");
    public static final Potion field_76422_e = new Potion(3, "haste");
    public static final Potion field_76419_f = new Potion(4, "mining_fatigue");
    public static final Potion field_76420_g = new Potion(5, "strength");
    public static final Potion field_76432_h = new Potion(6, "instant_health");
    public static final Potion field_76433_i = new Potion(7, "instant_damage");
    public static final Potion field_76430_j = new Potion(8, "jump_boost");
    public static final Potion field_76431_k = new Potion(9, "nausea");
    public static final Potion field_76428_l = new Potion(10, "regeneration");
    public static final Potion field_76429_m = new Potion(11, "resistance");
    public static final Potion field_76426_n = new Potion(12, "fire_resistance");
    public static final Potion field_76427_o = new Potion(13, "water_breathing");
    /**
     * Id 14, invisibility, has no constant here, unlike Minecraft's MobEffects.
     */
    public static final Potion field_76440_q = new Potion(15, "blindness");
    public static final Potion field_76439_r = new Potion(16, "night_vision");
    public static final Potion field_76438_s = new Potion(17, "hunger");
    public static final Potion field_76437_t = new Potion(18, "weakness");
    public static final Potion field_76436_u = new Potion(19, "poison");
    public static final Potion field_82731_v = new Potion(20, "wither");
    public static final Potion field_180152_w = new Potion(21, "health_boost");
    public static final Potion field_76444_x = new Potion(22, "absorption");
    public static final Potion field_76443_y = new Potion(23, "saturation");
    public static final Potion field_188423_x = new Potion(24, "glowing");
    public static final Potion field_188424_y = new Potion(25, "levitation");
    public static final Potion field_188425_z = new Potion(26, "luck");
    public static final Potion field_189112_A = new Potion(27, "unluck");
}
