/*
 * Sets up the mod's one network channel and binds each packet class to its handler and
 * discriminator. The static instance is null until the constructor runs, so packets can only be
 * sent after that. Ids 0–3 go to server-side handlers and id 4 to a client-side handler. Both
 * sides must register the same ids in the same way.
 */
package com.DorroZa.skill.network;

import com.DorroZa.skill.DorroZa;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * 模组的网络频道，在preInit时由CommonProxy创建，注册所有数据包
 */
public class MessageRegister {
    public static SimpleNetworkWrapper instance;

    public MessageRegister(FMLPreInitializationEvent event) {
        // Each construction replaces the static channel, so the constructor should run only once.
        instance = NetworkRegistry.INSTANCE.newSimpleChannel(DorroZa.MODID);
        // 客户端发往服务端的技能与功德数据包
        instance.registerMessage(AttackSkillMessage.Handler.class, AttackSkillMessage.class, 0, Side.SERVER);
        instance.registerMessage(DefenseSkillMessage.Handler.class, DefenseSkillMessage.class, 1, Side.SERVER);
        instance.registerMessage(TreatmentSkillsMessage.Handler.class, TreatmentSkillsMessage.class, 2, Side.SERVER);
        instance.registerMessage(MeritsMessage.Handler.class, MeritsMessage.class, 3, Side.SERVER);
        // 服务端发往客户端的玩家数据同步
        instance.registerMessage(Text.Handler.class, Text.class, 4, Side.CLIENT);
    }
}
