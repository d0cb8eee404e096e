// Stand-in for Minecraft's EnumParticleTypes: the particle kinds the mod draws.
package net.minecraft.util;

public enum EnumParticleTypes {
    EXPLOSION_LARGE, WATER_BUBBLE, WATER_SPLASH, WATER_WAKE, WATER_DROP, CRIT_MAGIC, SPELL_MOB_AMBIENT,
    VILLAGER_HAPPY, SNOW_SHOVEL, FLAME
}
