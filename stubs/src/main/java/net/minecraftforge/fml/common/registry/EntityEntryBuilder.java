// Stand-in for FML's EntityEntryBuilder: builds an entry with its id, tracker and egg values.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * build() only stores the values in public fields of the entry; it registers no network id or
 * tracker with the entity registry, as FML's built entry does when registered.
 */
public final class EntityEntryBuilder<E extends Entity> {
    private Class<? extends E> entity;
    private ResourceLocation id;
    private int network;
    private String name;
    private int trackingRange;
    private int trackingUpdateFrequency;
    private boolean trackingVelocityUpdates;
    private int[] egg;

    public static <E extends Entity> EntityEntryBuilder<E> create() {
        return new EntityEntryBuilder<>();
    }

    public EntityEntryBuilder<E> entity(Class<? extends E> entity) {
        this.entity = entity;
        return this;
    }

    public EntityEntryBuilder<E> id(ResourceLocation id, int network) {
        this.id = id;
        this.network = network;
        return this;
    }

    public EntityEntryBuilder<E> name(String name) {
        this.name = name;
        return this;
    }

    public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
        this.trackingRange = range;
        this.trackingUpdateFrequency = updateFrequency;
        this.trackingVelocityUpdates = sendVelocityUpdates;
        return this;
    }

    public EntityEntryBuilder<E> egg(int primary, int secondary) {
        this.egg = new int[]{primary, secondary};
        return this;
    }

    public EntityEntry build() {
        BuiltEntityEntry entry = new BuiltEntityEntry(entity, name);
        entry.setRegistryName(id);
        entry.network = network;
        entry.trackingRange = trackingRange;
        entry.trackingUpdateFrequency = trackingUpdateFrequency;
        entry.trackingVelocityUpdates = trackingVelocityUpdates;
        entry.egg = egg;
        return entry;
    }

    public static final class BuiltEntityEntry extends EntityEntry {
        public int network;
        public int trackingRange;
        public int trackingUpdateFrequency;
        public boolean trackingVelocityUpdates;
        public int[] egg;

        BuiltEntityEntry(Class<? extends Entity> cls, String name) {
            super(cls, name);
        }
    }
}
