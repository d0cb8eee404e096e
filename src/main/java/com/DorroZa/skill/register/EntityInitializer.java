/*
 * Registers nine entity entries when Forge fires the EntityEntry registry event. Each entry pairs
 * a class with a registry name under "skill", a numeric id from 1 to 9, a name, and tracking
 * settings. All entries except ThunderEntity also get spawn egg colours. The same classes are
 * keyed on by the spawn entries in CommonProxy.init and by the renderers in EntityRenderer, so
 * adding an entity means touching all three places.
 */
package com.DorroZa.skill.register;

import com.DorroZa.skill.entity.JHIronMan;
import com.DorroZa.skill.entity.JHPerson;
import com.DorroZa.skill.entity.JHToughGuy;
import com.DorroZa.skill.entity.JinLianDiXian;
import com.DorroZa.skill.entity.MuKuiShenRen;
import com.DorroZa.skill.entity.PingShanDaoRen;
import com.DorroZa.skill.entity.RuoShuiXianZi;
import com.DorroZa.skill.entity.ThunderEntity;
import com.DorroZa.skill.entity.ZiJiZhenRen;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Entity Initializer
 *
 */
@Mod.EventBusSubscriber
public class EntityInitializer {

    public EntityInitializer() {
    }

    @SubscribeEvent
    public static void onEntityRegister(RegistryEvent.Register<EntityEntry> event){
        IForgeRegistry<EntityEntry> registry = event.getRegistry();
        // tracker(80, 3, false) means clients within 80 blocks are tracked, with updates every 3
        // ticks and no velocity updates. Since no egg is set, this entity has no spawn egg.
        registry.register(EntityEntryBuilder.<ThunderEntity>create().entity(ThunderEntity.class)
                .id(new ResourceLocation("skill", "thunder_entity"), 1).name("ThunderEntity")
                .tracker(80, 3, false).build());

        // The integer after the ResourceLocation is the mod-local network id, and it must differ
        // for each entry. This one sends updates every tick with velocity, while the entries below
        // use 2, 3 and then 4 ticks.
        registry.register(EntityEntryBuilder.<JHToughGuy>create().entity(JHToughGuy.class).id(new ResourceLocation("skill","jh_tough_guy"),2)
                .name("JHToughGuy").tracker(64,1,true).egg(-16737946,0xffffffff).build());

        registry.register(EntityEntryBuilder.create().entity(JHIronMan.class).id(new ResourceLocation("skill","jh_iron_man"),3)
                .name("JHIronMan").tracker(64,2,true).egg(-564634,0xffffffff).build());

        registry.register(EntityEntryBuilder.create().entity(JHPerson.class).id(new ResourceLocation("skill","jh_person"),4)
                .name("JHPerson").tracker(64,3,true).egg(-7746446,0xffffffff).build());

        // The five rarer entities share tracker(64, 4, true): a 64-block range and an update every
        // 4 ticks, with velocity updates.
        registry.register(EntityEntryBuilder.create().entity(PingShanDaoRen.class).id(new ResourceLocation("skill","ping_shan_dao_ren"),5)
                .name("PingShanDaoRen").tracker(64,4,true).egg(-45647897,0xffffffff).build());

        registry.register(EntityEntryBuilder.create().entity(RuoShuiXianZi.class).id(new ResourceLocation("skill","ruo_shui_xian_zi"),6)
                .name("RuoShuiXianZi").tracker(64,4,true).egg(-767561245,0xffffffff).build());

        registry.register(EntityEntryBuilder.create().entity(ZiJiZhenRen.class).id(new ResourceLocation("skill","zi_ji_zhen_ren"),7)
                .name("ZiJiZhenRen").tracker(64,4,true).egg(-95464116,0xffffffff).build());

        registry.register(EntityEntryBuilder.create().entity(MuKuiShenRen.class).id(new ResourceLocation("skill","mu_kui_shen_ren"),8)
                .name("MuKuiShenRen").tracker(64,4,true).egg(-12878794,0xffffffff).build());

        // This entry takes the highest id, 9, so a new entity needs an id not used above, such as
        // 10.
        registry.register(EntityEntryBuilder.create().entity(JinLianDiXian.class).id(new ResourceLocation("skill","jin_lian_di_xian"),9)
                .name("JinLianDiXian").tracker(64,4,true).egg(-56565464,0xffffffff).build());
    }
    

}
