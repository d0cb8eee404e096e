// Stand-in for Minecraft's WorldServer: the server's world, which sends particles to the clients.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    public void func_175739_a(EnumParticleTypes particleTypes, double xCoord, double yCoord, double zCoord, int numberOfParticles, double xOffset, double yOffset, double zOffset, double particleSpeed, int... particleArguments) {
        drawn.add(new Drawn(particleTypes.name(), xCoord, yCoord, zCoord, numberOfParticles));
    }
}
