/*
 * Builds a flat, square set of block positions centred on a given position, all on its y level.
 * The build mirrors each offset into four quadrants and uses a linear duplicate check to keep each
 * position once.
 */
package com.DorroZa.skill.helper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public class BlockHelper {
    /**
     * Offsets run from 0 to size/2 - 1 on each axis and are mirrored by sign, so the side is
     * 2*(size/2) - 1. For example, size 4 or 5 gives a 3x3 square of 9 positions, and size 0 or 1
     * gives an empty list.
     */
    public static List<BlockPos> getSquareInRange(BlockPos pos, int size) {
        List<BlockPos> arr = new ArrayList<>();
        int x =pos.func_177958_n();
        int y=pos.func_177956_o();
        int z=pos.func_177952_p();
        for (int i = 0; i < size / 2; i++) {
            for (int s = 0; s < size / 2; s++) {
                // When i or s is 0 the mirrored positions coincide, and this check stops them from
                // being added twice.
                if(!seekArr(new BlockPos(x+i,y,z+s),arr)){
                    arr.add(new BlockPos(x + i, y,z + s));
                }
                if(!seekArr(new BlockPos(x+i,y,z-s),arr)){
                    arr.add(new BlockPos(x + i, y, z - s));
                }
                if (!seekArr(new BlockPos(x-i,y,z+s),arr)){
                    arr.add(new BlockPos(x - i, y, z + s));
                }
                if (!seekArr(new BlockPos(x-i,y,z-s),arr)){
                    arr.add(new BlockPos(x - i, y, z - s));
                }
            }
        }
        return arr;
    }

    /**
     * Does a linear equals scan, so building the square costs time that grows with the square of
     * the list length.
     */
    public static boolean seekArr(BlockPos pos, List<BlockPos> posList){
        for (BlockPos blockPos : posList) {
            if (blockPos.equals(pos)){
                return true;
            }
        }
        return false;
    }



}
