/*
 * Handles a player command with three sub-commands over skill data kept in the player's entity
 * data under the "skill" compound. Each run reads that compound, splits its "hasSkillList" string
 * on commas into the owned skill names, and checks arguments against that list. "key" stores a
 * skill name under a slot key, "show" sends the fields of the per-skill compound, and
 * "showSkillList" echoes the names. Tab completion reads the same list and the two word arrays, so
 * the sub-command words and slot words must stay in step with the switch in the execute method.
 */
package com.DorroZa.skill.command;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

//命令
public class SkillDataCommand extends CommandBase {

    /**
     * First-argument completion words; each must equal a case label in the execute switch, or
     * completion offers a word that does nothing.
     */
    String[] UsageList = new String[]{"key", "show", "showSkillList"};
    /**
     * Slot words, where a word's array index is the slot number, so "first" maps to 0 and "third"
     * to 2.
     */
    String[] list = new String[]{"first", "second", "third", "forth"};

    @Override
    public String func_71517_b() {
        return "skill";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.skillData.usage";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // An empty argument list fails before the sender is resolved as a player.
        if (args.length < 1) {
            throw new WrongUsageException("commands.skillData.usage");
        } else {
            // A sender that is not a player makes this throw, which ends the command; the
            // completion method catches the same case as PlayerNotFoundException.
            EntityPlayer player = func_71521_c(sender);
            NBTTagCompound compound = player.getEntityData().func_74775_l("skill");
            // Names must match exactly, so a space after a comma becomes part of the next name.
            // "a,b" gives [a, b], and a missing or empty "hasSkillList" gives a list holding one
            // empty string.
            List<String> strings = Arrays.asList(compound.func_74779_i("hasSkillList").split(","));
            // A first argument that matches no case falls out of the switch, so the command ends
            // with no message and no exception.
            switch (args[0]) {
                case "key":
                    if (args.length == 3) {
                        if (Arrays.asList(list).contains(args[1])) {
                            if (strings.contains(args[2])) {
                                // The slot word's index is appended to "Key", so "skill key third
                                // X", with X in the owned list, writes "Key2" = "X".
                                compound.func_74778_a("Key" + Arrays.asList(list).indexOf(args[1]), args[2]);
                                // The message shows the zero-based slot index, not the slot word.
                                player.func_145747_a(new TextComponentString("§a§l以设置技能槽§w[" + Arrays.asList(list).indexOf(args[1]) + "]§a§l为技能§w[" + (args[2]) + "]"));
                            } else {
                                throw new WrongUsageException("commands.skillData.usage.skill", args[2]);
                            }
                        } else {
                            throw new WrongUsageException("commands.skillData.usage.num", args[1]);
                        }
                    } else {
                        throw new WrongUsageException("commands.skillData.usage");
                    }
                    break;
                case "show":
                    if (args.length == 2) {
                        if (strings.contains(args[1])) {
                            // Details for a skill live in a sub-compound of "skill" whose key is
                            // the skill name itself, so args[1] serves as both lookup key and
                            // displayed name.
                            NBTTagCompound nbt = compound.func_74775_l(args[1]);
                            player.func_145747_a(new TextComponentString("以下为法术信息"));
                            player.func_145747_a(new TextComponentString("§a§m                    §w[分割线]§a§m                    "));
                            player.func_145747_a(new TextComponentString("§w§l技能名字:§b" + args[1]));
                            player.func_145747_a(new TextComponentString("§w§l品阶:" + nbt.func_74779_i("stage")));
                            // The attribute line is sent only when "powerAttributeList" is
                            // present.
                            if (nbt.func_74764_b("powerAttributeList")) {
                                StringBuilder powerAttribute = new StringBuilder();
                                NBTTagCompound tagCompound = nbt.func_74775_l("powerAttributeList");
                                // Entries are read as "skill0", "skill1", and so on up to the
                                // bound taken from tagCompound, so keys must run from 0 with no
                                // gaps. Each entry gets a leading "/", so "A" and "B" give "/A/B".
                                for (int i = 0; i < tagCompound.func_186856_d(); i++) {
                                    powerAttribute.append("/").append(tagCompound.func_74779_i("skill" + i));
                                }
                                player.func_145747_a(new TextComponentString("§w§l修炼灵根:" + powerAttribute));
                            }
                            player.func_145747_a(new TextComponentString("§w§l熟练度:§b" + nbt.func_74762_e("Proficiency") + "/100"));
                            // The two level strings are joined with no separator between them.
                            player.func_145747_a(new TextComponentString("§w§l修炼修为:§b" + nbt.func_74779_i("LEVElLCondition") + nbt.func_74779_i("LittleLEVELCondition")));
                            player.func_145747_a(new TextComponentString("§w§l效果：" + nbt.func_74779_i("effect")));
                            player.func_145747_a(new TextComponentString("§a§m                    §w[分割线]§a§m                    "));
                        } else {
                            throw new WrongUsageException("commands.skillData.usage.skill", args[1]);
                        }
                    } else {
                        throw new WrongUsageException("commands.skillData.usage");
                    }
                    break;
                case "showSkillList":
                    player.func_145747_a(new TextComponentString("您拥有的法术如下："));
                    StringBuilder stringBuilder = new StringBuilder();
                    // Every name, including the last, is followed by a comma, so [a, b] prints
                    // with a trailing comma.
                    for (String skill : strings) stringBuilder.append(skill).append(",").append("§w");
                    player.func_145747_a(new TextComponentString(stringBuilder.toString()));
                    break;
            }
        }
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Completion resolves the player first, because every branch after this reads that
        // player's owned skill list.
        EntityPlayer player = null;
        try {
            player = func_71521_c(sender);
        } catch (PlayerNotFoundException e) {
            e.printStackTrace();
            // 控制台与命令方块没有法术可补全
            return super.func_184883_a(server, sender, args, targetPos);
        }
        assert player != null;
        NBTTagCompound compound = player.getEntityData().func_74775_l("skill");
        List<String> strings = Arrays.asList(compound.func_74779_i("hasSkillList").split(","));
        // The first argument completes from the sub-command words. For "key", the second completes
        // from the slot words and the third from owned skills; for "show", the second completes
        // from owned skills. Every other case falls through to the superclass result.
        if (args.length == 1) {
            return func_71530_a(args, UsageList);
        } else if (args.length > 1) {
            switch (args[0]) {
                case "key":
                    if (args.length == 2) return func_71530_a(args, list);
                    else if (args.length == 3) return func_175762_a(args, strings);
                    break;
                case "show":
                    if (args.length == 2) return func_175762_a(args, strings);
                    break;
            }
        }
        return super.func_184883_a(server, sender, args, targetPos);
    }
}
