// Stand-in for Minecraft's CommandBase: the helpers that commands use.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() {
        return 4;
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException("commands.generic.player.unspecified");
    }

    public static List<String> func_71530_a(String[] args, String... possibilities) {
        return func_175762_a(args, Arrays.asList(possibilities));
    }

    /** The possibilities that start with the last argument, ignoring case. */
    public static List<String> func_175762_a(String[] inputArgs, Collection<?> possibleCompletions) {
        // Unlike Minecraft, a resource location is matched only by its full text, with no fallback
        // to its path alone.
        String last = inputArgs[inputArgs.length - 1].toLowerCase();
        List<String> list = new ArrayList<>();
        for (Object possibility : possibleCompletions) {
            String s = possibility.toString();
            if (s.toLowerCase().startsWith(last)) list.add(s);
        }
        return list;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        return Collections.emptyList();
    }
}
