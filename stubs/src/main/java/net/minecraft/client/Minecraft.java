// Stand-in for Minecraft's Minecraft: the client, with its player, screen, textures, font and the
// integrated server.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.World;

public class Minecraft implements IThreadListener {
    private static Minecraft instance = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final TextureManager renderEngine = new TextureManager();
    private MinecraftServer integratedServer;

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return renderEngine;
    }

    public MinecraftServer func_71401_C() {
        return integratedServer;
    }

    /** The host starts the integrated server and puts the client player in the client's world. */
    public void startIntegratedServer(MinecraftServer server, EntityPlayerSP player) {
        this.integratedServer = server;
        this.field_71439_g = player;
        this.field_71441_e = player.field_70170_p;
    }

    /** The host's client has no loop of its own, so every caller counts as its thread. */
    @Override
    public boolean func_152345_ab() {
        return true;
    }

    @Override
    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        runnableToSchedule.run();
        return Futures.immediateFuture(null);
    }

    public void func_147108_a(GuiScreen guiScreenIn) {
        this.field_71462_r = guiScreenIn;
        if (guiScreenIn != null) guiScreenIn.func_146280_a(this, field_71443_c, field_71440_d);
    }
}
