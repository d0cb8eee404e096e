/*
 * Carries an int amount of merits to subtract from the server-side player's "merits" entity value,
 * applied on the world's main thread.
 */
package com.DorroZa.skill.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MeritsMessage implements IMessage {
    int merits;
    public MeritsMessage(){
    }
    public MeritsMessage(int merits){
        this.merits=merits;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        merits=buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(merits);
    }

    public static class Handler implements IMessageHandler<MeritsMessage,IMessage>{
        @Override
        public IMessage onMessage(MeritsMessage message, MessageContext ctx) {//当数据包在此端被处理时被调用
            // 数据包在网络线程收到，转到服务端主线程处理
            WorldServer thread = ctx.getServerHandler().field_147369_b.func_71121_q();
            if (!thread.func_152345_ab()) {
                thread.func_152344_a(() -> onMessage(message, ctx));
                return null;
            }

            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // A missing key reads as 0.
            int merits = player.getEntityData().func_74762_e("merits");
            // Negative amounts are ignored, so the stored value can only drop or stay the same.
            // The long subtraction catches int underflow: a stored -2147483600 minus 100 gives
            // -2147483700, which is below Integer.MIN_VALUE, so nothing is written.
            if (message.merits >= 0 && (long) merits - message.merits >= Integer.MIN_VALUE) {
                player.getEntityData().func_74768_a("merits", merits - message.merits);
            }

            return null;
        }
    }
}
