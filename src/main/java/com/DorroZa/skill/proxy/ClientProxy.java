/*
 * On the client, runs the common preInit registration first and then sets up the key bindings.
 */
package com.DorroZa.skill.proxy;

import com.DorroZa.skill.event.KeyRegister;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * 客户端代理：除了通用的注册外，还要注册按键
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent e) {
        // The common registration has to run before the keys are added.
        super.preInit(e);
        new KeyRegister();
    }
}
