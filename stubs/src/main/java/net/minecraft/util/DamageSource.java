// Stand-in for Minecraft's DamageSource: a damage type and, for an entity's hit, the entity behind it.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_82729_p = new DamageSource("fallingBlock");
    public static final DamageSource field_191552_t = new DamageSource("fireworks");

    public final String field_76373_n;
    @Nullable
    private final Entity immediateSource;

    public DamageSource(String damageType) {
        this(damageType, null);
    }

    private DamageSource(String damageType, @Nullable Entity immediateSource) {
        this.field_76373_n = damageType;
        this.immediateSource = immediateSource;
    }

    /** A player's hit. */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player", player);
    }

    /** The entity that dealt the hit directly, null for a hit from no entity. */
    @Nullable
    public Entity func_76364_f() {
        return immediateSource;
    }

    /** The entity behind the hit; here always the one that dealt it. */
    @Nullable
    public Entity func_76346_g() {
        return immediateSource;
    }
}
