// Stand-in for Minecraft's client entry point: the example host. It boots the mod as FML does on
// the single-player client, then types each line of standard input into chat as the player.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.resources.I18n;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static Object mod;
    public static MinecraftServer server;
    public static EntityPlayerMP serverPlayer;
    public static EntityPlayerSP clientPlayer;

    /**
     * Unlike Minecraft's own entry point, which reads launch options and opens the game, this
     * boots the mod. It then runs each input line that starts with a slash as a command and sends
     * every other non-empty line to the player as chat.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, "UTF-8"));
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.startsWith("/")) {
                runCommand(line.substring(1));
            } else if (!line.isEmpty()) {
                serverPlayer.func_145747_a(new TextComponentString("<" + serverPlayer.getDisplayNameString() + "> " + line));
            }
        }
    }

    /** Boots the mod once: FML's loading steps, then the integrated server. */
    public static synchronized void boot() throws Exception {
        if (mod != null) return;
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        // 游戏本体的启动：原版方块、物品与药水效果
        Arrays.asList(Blocks.field_150350_a, Items.field_151040_l, MobEffects.field_76424_c);
        List<Class<?>> classes = modClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no @Mod class on the classpath"));
        String modId = modClass.getAnnotation(Mod.class).modid();
        I18n.NAMESPACES.add(modId);
        mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
            if (field.isAnnotationPresent(SidedProxy.class)) {
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Side.CLIENT)) MinecraftForge.EVENT_BUS.register(c);
        }
        lifecycle(new FMLPreInitializationEvent(modId));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(EntityEntry.class, ForgeRegistries.ENTITIES));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        lifecycle(new FMLInitializationEvent());
        // 启动单人游戏的内置服务端
        server = new MinecraftServer();
        WorldServer world = server.field_71305_c[0];
        serverPlayer = new EntityPlayerMP(world, "Player");
        world.func_72838_d(serverPlayer);
        World clientWorld = new World(true);
        clientPlayer = new EntityPlayerSP(clientWorld, "Player");
        clientWorld.func_72838_d(clientPlayer);
        Minecraft.func_71410_x().startIntegratedServer(server, clientPlayer);
        lifecycle(new FMLServerStartingEvent(server));
    }

    /** Runs a command line (without its slash) as the server player; an error is shown translated. */
    public static void runCommand(String line) {
        String[] words = line.split(" ");
        // Unlike Minecraft's command handler, no permission check runs, and a wrong-usage error is
        // shown without the usage prefix.
        ICommand command = server.commands.get(words[0]);
        try {
            if (command == null) throw new CommandException("commands.generic.notFound");
            command.func_184881_a(server, serverPlayer, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            serverPlayer.func_145747_a(new TextComponentString(TextFormatting.RED + I18n.func_135052_a(e.getMessage(), e.getErrorObjects())));
        }
    }

    private static void lifecycle(Object event) throws Exception {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** The mod's classes: every class in this host's class folder outside Minecraft's and Forge's packages. */
    private static List<Class<?>> modClasses() throws Exception {
        Path root = Paths.get(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '.'))
                    .filter(n -> n.endsWith(".class") && !n.startsWith("net.minecraft") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - ".class".length()))
                    .collect(Collectors.toList());
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name, false, Main.class.getClassLoader()));
        return classes;
    }
}
