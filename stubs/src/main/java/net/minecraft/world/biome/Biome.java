// Stand-in for Minecraft's Biome: a named biome with its spawn lists.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Biome {
    public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = new RegistryNamespaced<>();

    static {
        // Registers only these five, each with no spawns; Minecraft's registry holds every biome,
        // with spawn entries already set.
        for (String name : new String[]{"plains", "desert", "forest", "taiga", "swampland"}) {
            field_185377_q.func_82595_a(new ResourceLocation(name), new Biome(name));
        }
    }

    private final String biomeName;
    private final Map<EnumCreatureType, List<SpawnListEntry>> spawnLists = new EnumMap<>(EnumCreatureType.class);

    public Biome(String biomeName) {
        this.biomeName = biomeName;
    }

    public List<SpawnListEntry> func_76747_a(EnumCreatureType creatureType) {
        return spawnLists.computeIfAbsent(creatureType, type -> new ArrayList<>());
    }

    public static class SpawnListEntry {
        public Class<? extends EntityLiving> field_76300_b;
        public int field_76292_a;
        public int field_76301_c;
        public int field_76299_d;

        public SpawnListEntry(Class<? extends EntityLiving> entityclassIn, int weight, int groupCountMin, int groupCountMax) {
            this.field_76300_b = entityclassIn;
            this.field_76292_a = weight;
            this.field_76301_c = groupCountMin;
            this.field_76299_d = groupCountMax;
        }
    }
}
