// Stand-in for FML's ByteBufUtils: carries an NBT compound through a buffer, in a binary form of
// this stand-in's own (a type byte, then the value; compounds end with type 0).
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * Handles only byte, int, double, string, list and compound tags: any other tag falls into the
 * compound branch when written and fails on the cast, while the real utility writes every NBT type
 * in the vanilla format.
 */
public class ByteBufUtils {
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        if (tag == null) {
            to.writeByte(0);
        } else {
            to.writeByte(10);
            writeValue(to, tag);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        return from.readByte() == 0 ? null : (NBTTagCompound) readValue(from, 10);
    }

    private static void writeValue(ByteBuf to, NBTBase tag) {
        switch (tag.func_74732_a()) {
            case 1: to.writeByte(((NBTPrimitive) tag).func_150290_f()); break;
            case 3: to.writeInt(((NBTPrimitive) tag).func_150287_d()); break;
            case 6: to.writeDouble(((NBTPrimitive) tag).func_150286_g()); break;
            case 8: writeString(to, ((NBTTagString) tag).func_150285_a_()); break;
            case 9:
                NBTTagList list = (NBTTagList) tag;
                to.writeByte(list.func_150303_d());
                to.writeInt(list.func_74745_c());
                for (int i = 0; i < list.func_74745_c(); i++) writeValue(to, list.func_179238_g(i));
                break;
            default:
                NBTTagCompound compound = (NBTTagCompound) tag;
                for (String key : compound.func_150296_c()) {
                    NBTBase value = compound.func_74781_a(key);
                    to.writeByte(value.func_74732_a());
                    writeString(to, key);
                    writeValue(to, value);
                }
                to.writeByte(0);
        }
    }

    private static NBTBase readValue(ByteBuf from, int type) {
        switch (type) {
            case 1: return new NBTTagByte(from.readByte());
            case 3: return new NBTTagInt(from.readInt());
            case 6: return new NBTTagDouble(from.readDouble());
            case 8: return new NBTTagString(readString(from));
            case 9:
                int entryType = from.readByte();
                NBTTagList list = new NBTTagList();
                for (int i = from.readInt(); i > 0; i--) list.func_74742_a(readValue(from, entryType));
                return list;
            case 10:
                NBTTagCompound compound = new NBTTagCompound();
                for (int t = from.readByte(); t != 0; t = from.readByte()) {
                    String key = readString(from);
                    compound.func_74782_a(key, readValue(from, t));
                }
                return compound;
            default:
                throw new IllegalArgumentException("unknown NBT type " + type);
        }
    }

    private static void writeString(ByteBuf to, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        to.writeInt(bytes.length);
        to.writeBytes(bytes);
    }

    private static String readString(ByteBuf from) {
        byte[] bytes = new byte[from.readInt()];
        from.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
