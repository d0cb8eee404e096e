// Stand-in for FML's SimpleNetworkWrapper: a channel that carries each message through a buffer to
// the handler registered for the receiving side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Unlike FML's channel, which sends packets over the connection and returns replies, this stub
 * runs the handler at once on the calling thread, drops any reply, and ignores the discriminator
 * and the sendTo player.
 */
public class SimpleNetworkWrapper {
    public final String channelName;
    private final Map<Side, Map<Class<?>, Class<?>>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, messageHandler);
    }

    /** The handler class registered for a message type on a side, null if none. */
    public Class<?> getHandler(Class<?> messageType, Side side) {
        return handlers.getOrDefault(side, new HashMap<>()).get(messageType);
    }

    /** Sends from the client to the integrated server's player. */
    public void sendToServer(IMessage message) {
        EntityPlayerMP player = (EntityPlayerMP) Minecraft.func_71410_x().func_71401_C().field_71305_c[0].field_73010_i.get(0);
        deliver(message, new MessageContext(player.field_71135_a, Side.SERVER));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, new MessageContext(null, Side.CLIENT));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, MessageContext ctx) {
        Class<?> handlerClass = getHandler(message.getClass(), ctx.side);
        if (handlerClass == null) {
            throw new IllegalStateException("No " + ctx.side + " handler for " + message.getClass().getName() + " on channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            IMessageHandler handler = (IMessageHandler) handlerClass.getDeclaredConstructor().newInstance();
            handler.onMessage(received, ctx);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
