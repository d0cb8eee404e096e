/*
 * Forge entry point for a Minecraft 1.12.2 mod. Forge injects the side-specific proxy and the mod
 * instance, then calls the three event handlers in lifecycle order, and each handler passes its
 * event on to the proxy. The logger is only assigned in preInit, so init depends on preInit having
 * run first. The creative tab is built when the class loads, before any handler runs, so blocks
 * constructed later can attach to it.
 */
package com.DorroZa.skill;

import com.DorroZa.skill.creativeTabs.ItemCreativeTabs;
import com.DorroZa.skill.proxy.CommonProxy;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.Logger;

@Mod(
        modid = DorroZa.MODID,
        name = DorroZa.NAME,
        version = DorroZa.VERSION,
        // 表示当前模组所使用的mc版本
        acceptedMinecraftVersions = "[1.12.2]"
)
public class DorroZa {
    /** 模组ID（仅包含字母、数字加下划线） */
    public static final String MODID = "skill" ;
    /** 模组名称 */
    public static final String NAME = "DorroZa";
    /** 模组版本 */
    public static final String VERSION = "version-0.1";
    /**
     * 通过注解的方式将客户端和服务器端的代理实例注入给proxy字段
     * 具体注入的值取决于游戏是以什么方式运行的
     * 比如当我们使用普通的方式运行游戏时，注入的是ClientProxy。
     */
    @SidedProxy(clientSide = "com.DorroZa.skill.proxy.ClientProxy", serverSide = "com.DorroZa.skill.proxy.CommonProxy")
    public static CommonProxy proxy;
    /**
     * Stays null until preInit assigns it, so nothing may log through it earlier.
     */
    public static Logger logger;

    /** 模组实例 */
    @Mod.Instance(MODID)
    public static DorroZa instance;

    /**
     * Created in the static initializer; block constructors read this field when they call the
     * creative-tab setter.
     */
    public static CreativeTabs creativeTabs = new ItemCreativeTabs();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event){

        logger = event.getModLog();
        logger.info("preInit");
        proxy.preInit(event);

    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event){
        // Writes vanilla dirt's registry name to the log; this uses the logger, so it needs
        // preInit to have finished.
        logger.info("DIRT BLOCK >> {}", Blocks.field_150346_d.getRegistryName());
        proxy.init(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event){
        // The proxy gets the server-starting event, where server-side setup such as command
        // registration can take place.
        proxy.serverStarting(event);
    }
}
