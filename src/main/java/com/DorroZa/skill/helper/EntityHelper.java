/*
 * Finds entities near a block position and along a player's look direction, and reports in chat
 * when no target was found.
 */
package com.DorroZa.skill.helper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityHelper {

    //获取方块位置向外扩展range范围内的所有实体
    public static List<Entity> getSurroundingEntities(BlockPos pos, World world,double range) {
        // The box is the unit block at pos grown by range on every side, so range 2.0 searches a
        // 5x5x5 block cube.
        AxisAlignedBB bb = (new AxisAlignedBB(0,0,0,1,1,1)).func_186670_a(pos).func_72314_b(range,range,range);
        return world.func_72872_a(Entity.class, bb);
    }

    /**
     * Steps from the player's position along the look vector one block at a time for i = 1 up to
     * level - 1. For example, level 5 checks 4 points. At each point it returns the first living
     * entity other than the player inside a box 2 blocks wide on every side. Because the boxes
     * overlap, a hit can lie beside the line rather than on it. It returns null when no point has
     * a match.
     */
    public static EntityLivingBase getPlayerSeesEntity(EntityPlayer player,double level){
        for (double i = 1; i < level; i++) {
            BlockPos pos = new BlockPos(player.field_70165_t + player.func_70040_Z().field_72450_a * i, player.field_70163_u + player.func_70040_Z().field_72448_b * i, player.field_70161_v + player.func_70040_Z().field_72449_c * i);
            List<Entity> entities = EntityHelper.getSurroundingEntities(pos, player.field_70170_p, 2.0);
            for (Entity entity : entities) {
                if (entity != player && entity instanceof EntityLivingBase) {
                    return (EntityLivingBase) entity;
                }
            }
        }
        return null;
    }

    /**
     * On null it posts a red chat message to the local client player and returns false; otherwise
     * it returns true with no message.
     */
    public static boolean isEntity(EntityLivingBase entityLivingBase){
        if(entityLivingBase ==null){
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("§c没有目视实体"));
            return false;
        }
        return true;
    }
}
