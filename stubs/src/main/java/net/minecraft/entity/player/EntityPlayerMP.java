// Stand-in for Minecraft's EntityPlayerMP: the server's player, with his connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(World worldIn, String name) {
        super(worldIn, name);
        // Minecraft sets the connection at login; here construction does it.
        new NetHandlerPlayServer(this);
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }
}
