/*
 * Runs only on the client. When ModelRegistryEvent fires, it binds a render factory to each of the
 * nine entity classes registered in EntityInitializer. ThunderEntity gets ThunderEntityRenderer.
 * The other eight all get an anonymous RenderBiped using a plain ModelBiped and a 0.5 shadow size,
 * and they differ only in a fixed texture path. Registering a factory rather than a renderer lets
 * each renderer be built later, when a RenderManager is passed to createRenderFor.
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
import com.DorroZa.skill.entity.ThunderEntityRenderer;
import com.DorroZa.skill.entity.ZiJiZhenRen;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Side.CLIENT keeps this subscriber, and its client-only renderer classes, from being registered
 * on a dedicated server.
 */
@Mod.EventBusSubscriber(Side.CLIENT)
public class EntityRenderer {
    public EntityRenderer() {
    }

    @SubscribeEvent
    public static void bindEntityRenderer(ModelRegistryEvent event) {
        // Only this entity uses its own renderer class, and it receives the same RenderManager the
        // factory is given.
        RenderingRegistry.registerEntityRenderingHandler(ThunderEntity.class, new IRenderFactory<ThunderEntity>() {
            @Override
            public Render<? super ThunderEntity> createRenderFor(RenderManager manager) {
                return new ThunderEntityRenderer(manager);  //自定义的类
            }
        });

        RenderingRegistry.registerEntityRenderingHandler(JHToughGuy.class, new IRenderFactory<JHToughGuy>() {
            @Override
            public Render<? super JHToughGuy> createRenderFor(RenderManager manager) {
                // The 0.5F argument is the shadow size. Each call of createRenderFor builds a new
                // renderer instance.
                return new RenderBiped(manager, new ModelBiped(), 0.5F) {

                    // The entity argument is ignored, so every JHToughGuy draws with the same
                    // texture. "skill" plus this path resolves to
                    // assets/skill/textures/entities/jh_tough_guy.png, which must exist or the
                    // model draws with the missing texture.
                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("skill", "textures/entities/jh_tough_guy.png");
                    }
                };
            }
        });

        // Same pattern as above. Each texture file name matches the entity's registry path in
        // EntityInitializer, here jh_iron_man.
        RenderingRegistry.registerEntityRenderingHandler(JHIronMan.class, new IRenderFactory<JHIronMan>() {
            @Override
            public Render<? super JHIronMan> createRenderFor(RenderManager manager) {
                return new RenderBiped(manager, new ModelBiped(), 0.5F) {

                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("skill", "textures/entities/jh_iron_man.png");
                    }
                };
            }
        });

        // Same biped pattern, with its texture named after the jh_person registry path.
        RenderingRegistry.registerEntityRenderingHandler(JHPerson.class, new IRenderFactory<JHPerson>() {
            @Override
            public Render<? super JHPerson> createRenderFor(RenderManager manager) {
                return new RenderBiped(manager, new ModelBiped(), 0.5F) {

                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("skill", "textures/entities/jh_person.png");
                    }
                };
            }
        });

        // Same biped pattern, with its texture taken from the ping_shan_dao_ren registry path.
        RenderingRegistry.registerEntityRenderingHandler(PingShanDaoRen.class, new IRenderFactory<PingShanDaoRen>() {
            @Override
            public Render<? super PingShanDaoRen> createRenderFor(RenderManager manager) {
                return new RenderBiped(manager, new ModelBiped(), 0.5F) {

                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("skill", "textures/entities/ping_shan_dao_ren.png");
                    }
                };
            }
        });

        // Same biped pattern, with its texture taken from the ruo_shui_xian_zi registry path.
        RenderingRegistry.registerEntityRenderingHandler(RuoShuiXianZi.class, new IRenderFactory<RuoShuiXianZi>() {
            @Override
            public Render<? super RuoShuiXianZi> createRenderFor(RenderManager manager) {
                return new RenderBiped(manager, new ModelBiped(), 0.5F) {

                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("skill", "textures/entities/ruo_shui_xian_zi.png");
                    }
                };
            }
        });

        // Same biped pattern, with its texture taken from the zi_ji_zhen_ren registry path.
        RenderingRegistry.registerEntityRenderingHandler(ZiJiZhenRen.class, new IRenderFactory<ZiJiZhenRen>() {
            @Override
            public Render<? super ZiJiZhenRen> createRenderFor(RenderManager manager) {
                return new RenderBiped(manager, new ModelBiped(), 0.5F) {

                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("skill", "textures/entities/zi_ji_zhen_ren.png");
                    }
                };
            }
        });

        // Same biped pattern, with its texture taken from the mu_kui_shen_ren registry path.
        RenderingRegistry.registerEntityRenderingHandler(MuKuiShenRen.class, new IRenderFactory<MuKuiShenRen>(){
            @Override
            public Render<? super MuKuiShenRen> createRenderFor(RenderManager manager) {
                return new RenderBiped(manager, new ModelBiped(), 0.5F) {

                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("skill", "textures/entities/mu_kui_shen_ren.png");
                    }
                };
            }
        });

        // The last of the eight biped bindings, with its texture taken from the jin_lian_di_xian
        // registry path. A ninth biped entity would need its own copy of this block.
        RenderingRegistry.registerEntityRenderingHandler(JinLianDiXian.class, new IRenderFactory<JinLianDiXian>(){
            @Override
            public Render<? super JinLianDiXian> createRenderFor(RenderManager manager) {
                return new RenderBiped(manager, new ModelBiped(), 0.5F) {

                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("skill", "textures/entities/jin_lian_di_xian.png");
                    }
                };
            }
        });
    }
}
