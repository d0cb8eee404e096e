/*
 * Gives the Forge lifecycle hooks for three stages, each taking the matching lifecycle event.
 * preInit builds a MessageRegister from the pre-init event. init copies the biome registry into
 * one array and adds natural spawn entries for eight entity classes across all of those biomes.
 * serverStarting adds SkillDataCommand to the starting server. The spawn array reflects only the
 * biomes the registry holds when init runs, so a biome registered later gets none of these spawns.
 */
package com.DorroZa.skill.proxy;

import com.DorroZa.skill.command.SkillDataCommand;
import com.DorroZa.skill.entity.JHIronMan;
import com.DorroZa.skill.entity.JHPerson;
import com.DorroZa.skill.entity.JHToughGuy;
import com.DorroZa.skill.entity.JinLianDiXian;
import com.DorroZa.skill.entity.MuKuiShenRen;
import com.DorroZa.skill.entity.PingShanDaoRen;
import com.DorroZa.skill.entity.RuoShuiXianZi;
import com.DorroZa.skill.entity.ZiJiZhenRen;
import com.DorroZa.skill.network.MessageRegister;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class CommonProxy {

    public CommonProxy(){

    }

    public void preInit(FMLPreInitializationEvent e) {
        // The new instance is not stored anywhere, so only the work done by its constructor
        // matters here.
        new MessageRegister(e);
    }

    /**
     * Every class added here also gets an entity entry in EntityInitializer and a renderer in
     * EntityRenderer.
     */
    public void init(FMLInitializationEvent e) {
        //注册生物群系，要先给生物指定出生列表，再把列表注册到forge的生物列表中
        //给一只生物指定出生列表
        Biome[] spawnBiomes = allBiomes(Biome.field_185377_q);
        //注册生物,普通生物
        EntityRegistry.addSpawn(JHPerson.class, 7, 1, 10, EnumCreatureType.MONSTER, spawnBiomes);
        // Arguments are weight, minimum group size, maximum group size, creature type and biomes.
        // A weight of 7 with groups of 1 to 10 makes these three the most common entries this
        // method adds.
        EntityRegistry.addSpawn(JHToughGuy.class, 7, 1, 10, EnumCreatureType.MONSTER, spawnBiomes);
        EntityRegistry.addSpawn(JHIronMan.class, 7, 1, 10, EnumCreatureType.MONSTER, spawnBiomes);


        //注册生物,更为稀少的生物
        EntityRegistry.addSpawn(RuoShuiXianZi.class, 5, 1, 5, EnumCreatureType.MONSTER, spawnBiomes);
        // Lower weights make these rarer against other MONSTER entries in the same biome. A weight
        // of 3 is picked less than half as often as a weight of 7, and groups here hold at most 3.
        EntityRegistry.addSpawn(PingShanDaoRen.class, 3, 1, 3, EnumCreatureType.MONSTER, spawnBiomes);
        EntityRegistry.addSpawn(ZiJiZhenRen.class, 3, 1, 3, EnumCreatureType.MONSTER, spawnBiomes);
        // The group range of 1 to 2 keeps these to pairs or singles, even though their weight of 5
        // exceeds the weight of the two lines above.
        EntityRegistry.addSpawn(MuKuiShenRen.class, 5, 1, 2, EnumCreatureType.MONSTER, spawnBiomes);
        EntityRegistry.addSpawn(JinLianDiXian.class, 5, 1, 2, EnumCreatureType.MONSTER, spawnBiomes);

        //渲染实体的代码写在了EntityRenderer.java中

    }

    public void serverStarting(FMLServerStartingEvent event) {
        // The command is added on every server start, so it exists for each world that is loaded.
        event.registerServerCommand(new SkillDataCommand());
    }

    /**
     * 辅助方法用于返回所有生物群系的数组
     */
    private Biome[] allBiomes(RegistryNamespaced<ResourceLocation, Biome> in) {
        // An empty registry gives a zero-length array, and the addSpawn calls then add the
        // entities to no biome.
        Iterator<Biome> itr = in.iterator();
        ArrayList<Biome> ls = new ArrayList<>();
        while (itr.hasNext()) {
            ls.add(itr.next());
        }
        // Passing a zero-length array lets toArray allocate a Biome array of exactly the list's
        // size.
        return ls.toArray(new Biome[0]);
    }

}
