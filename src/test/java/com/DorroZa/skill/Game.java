package com.DorroZa.skill;

import net.minecraft.client.main.Main;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

/** Boots the mod once through the example host and acts as the game does in the tests. */
final class Game {
    private Game() {
    }

    /** The server player at 0, 64, 0 looking along +z, with fresh data, in a world with no other entity. */
    static EntityPlayerMP player() throws Exception {
        Main.boot();
        WorldServer world = Main.server.field_71305_c[0];
        for (Entity entity : world.field_72996_f.toArray(new Entity[0])) {
            if (!(entity instanceof EntityPlayer)) world.func_72900_e(entity);
        }
        world.drawn.clear();
        for (EntityPlayer player : new EntityPlayer[]{Main.serverPlayer, Main.clientPlayer}) {
            player.getEntityData().func_150296_c().clear();
            player.receivedChat.clear();
            player.inventoryStacks.clear();
            player.func_70674_bp();
            player.func_70606_j(player.func_110138_aP());
            player.field_70172_ad = 0;
            player.func_70107_b(0, 64, 0);
            player.field_70159_w = player.field_70181_x = player.field_70179_y = 0;
            player.field_70177_z = 0;
            player.field_70125_A = 0;
        }
        return Main.serverPlayer;
    }

    static <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        Main.server.field_71305_c[0].func_72838_d(entity);
        return entity;
    }

    /** Gives the player a learned skill bound to a slot (0 to 3), as the item and /skill would. */
    static NBTTagCompound learn(EntityPlayer player, String skill, int slot, int proficiency) {
        NBTTagCompound skills = player.getEntityData().func_74775_l("skill");
        player.getEntityData().func_74782_a("skill", skills);
        String list = skills.func_74779_i("hasSkillList");
        skills.func_74778_a("hasSkillList", list.isEmpty() ? skill : list + "," + skill);
        NBTTagCompound data = new NBTTagCompound();
        data.func_74768_a("Proficiency", proficiency);
        skills.func_74782_a(skill, data);
        if (slot >= 0) skills.func_74778_a("Key" + slot, skill);
        return skills;
    }

    /** The player presses a key on the client. */
    static void press(KeyBinding key) {
        key.setPressed(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        key.setPressed(false);
    }

    /** Runs the server world's ticks. */
    static void tick(int times) {
        for (int i = 0; i < times; i++) Main.server.field_71305_c[0].tick();
    }

    static String lastChat(EntityLivingBase player) {
        return ((EntityPlayer) player).receivedChat.get(((EntityPlayer) player).receivedChat.size() - 1);
    }
}
