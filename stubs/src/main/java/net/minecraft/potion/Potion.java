// Stand-in for Minecraft's Potion: a status effect kind, found by its numeric id.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Potion {
    private static final Map<Integer, Potion> BY_ID = new HashMap<>();

    private final int id;
    private final String name;

    public Potion(int id, String name) {
        this.id = id;
        this.name = name;
        BY_ID.put(id, this);
    }

    @Nullable
    public static Potion func_188412_a(int potionID) {
        return BY_ID.get(potionID);
    }

    @Override
    public String toString() {
        return name;
    }
}
