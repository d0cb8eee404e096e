// Stand-in for Minecraft's MinecraftServer: its world and the commands registered on it.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    public final WorldServer[] field_71305_c = {new WorldServer()};
    /** The commands by name. */
    public final Map<String, ICommand> commands = new LinkedHashMap<>();
}
