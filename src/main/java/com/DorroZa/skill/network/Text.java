/*
 * Syncs player NBT from server to client. The message carries one compound, and the client
 * handler, on the game's main thread, copies each of the compound's top-level tags into the local
 * player's entity data. Tags with the same name are replaced and all others are left untouched.
 */
package com.DorroZa.skill.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class Text implements IMessage {

    public NBTTagCompound nbtTagCompound;

    public Text() {

    }

    public Text(NBTTagCompound nbtTagCompound) {
        this.nbtTagCompound = nbtTagCompound;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        nbtTagCompound = ByteBufUtils.readTag(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeTag(buf, nbtTagCompound);
    }

    public static class Handler implements IMessageHandler<Text, IMessage> {

        @Override
        public IMessage onMessage(Text message, MessageContext ctx) {
            // 数据包在网络线程收到，转到客户端主线程处理
            if (!Minecraft.func_71410_x().func_152345_ab()) {
                Minecraft.func_71410_x().func_152344_a(() -> onMessage(message, ctx));
                return null;
            }
            // No local player exists while the world is loading or on the title screen, so the
            // update is dropped rather than queued.
            if(Minecraft.func_71410_x().field_71439_g != null){

                String[] dataName=message.nbtTagCompound.func_150296_c().toArray(new String[0]);

                for (String key : dataName) {
                    // Only keys present in the message are written; the client never removes a tag
                    // here.
                    Minecraft.func_71410_x().field_71439_g.getEntityData().func_74782_a(key,message.nbtTagCompound.func_74781_a(key));
                }
            }
            return null;
        }
    }
}
