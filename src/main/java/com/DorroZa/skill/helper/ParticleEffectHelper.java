/*
 * Spawns particle shapes by computing points and sending a particle to each. The shapes are a
 * stepped line between two block positions, three perpendicular rings, stacked rings, stacked
 * curved loops, and a spiral running toward negative z. Points are cast to whole numbers before
 * spawning. The methods share no state; only the nested point class is used between the two loops
 * of ray.
 */
package com.DorroZa.skill.helper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ParticleEffectHelper {
    /**
     * Integer point collected by ray before any particle is spawned.
     */
    public static class pos {
       int x;
       int y;
       int z;

       public pos(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            }
        }


    //从pos1向pos2按space间距生成射线粒子，最多5000个点
    public static void ray(BlockPos pos1, BlockPos pos2, int space, World world, EnumParticleTypes types) {
        // 用小数计算每一步，多轴或重合的两点不会整除为0
        double x = pos1.func_177958_n();
        double y=pos1.func_177956_o();
        double z=pos1.func_177952_p();
        int dx=pos2.func_177958_n();
        int dz=pos2.func_177952_p();
        int dy=pos2.func_177956_o();
        List<pos> posList= new ArrayList<>();
        // For an axis that still differs, each clause reduces to the remaining Manhattan distance
        // divided by space, re-evaluated from the moved position. For example, (0,0,0) to (6,0,0)
        // with space 2 gives bounds 3, then 2, then 1, so only points at x 2 and 4 are made.
        // Coincident points give NaN bounds, so no points are made.
        for (int i = 0; ((i<Math.abs(dx-x)/(space*(Math.abs(dx-x)/(Math.abs(dx-x)+Math.abs(dy-y)+Math.abs(dz-z)))))||(i<Math.abs(dy-y)/(space*(Math.abs(dy-y)/(Math.abs(dx-x)+Math.abs(dy-y)+Math.abs(dz-z)))))||(i<Math.abs(dz-z)/(space*(Math.abs(dz-z)/(Math.abs(dx-x)+Math.abs(dy-y)+Math.abs(dz-z)))))) && i < 5000; i++) {
            double all = Math.abs(dx - x) + Math.abs(dy - y) + Math.abs(dz - z);
            // Dividing by the Manhattan distance makes each step cover space blocks of Manhattan
            // distance, shared between the axes in proportion to what remains.
            x += (space * ((dx - x) / all));
            y += (space * ((dy - y) / all));
            z += (space * ((dz - z) / all));
            posList.add(new pos((int) x, (int) y, (int) z));
        }
        for (pos point : posList) {
            // Every particle gets speed (0, 1, 0) at the truncated block corner.
            world.func_175688_a(types,point.x,point.y,point.z,0.0,1.0,0.0);
        }
    }

    public static void ball(int r, BlockPos pos, WorldServer world,EnumParticleTypes types) {
        // Angles 1 to 359 degrees, with one point per degree on each of three rings.
        for(int angle = 1; angle < 360; angle ++) {
            int x0 = pos.func_177958_n();
            int y0 = pos.func_177956_o();
            int z0 = pos.func_177952_p();
            // The x1/y1 pair draws a ring in the x-y plane, x1/z1 draws one in the x-z plane and
            // y1/z2 draws one in the y-z plane, all of radius r around pos.
            double x1=x0 + r * Math.sin(angle * Math.PI / 180);
            double y1=y0 + r * Math.cos(angle * Math.PI / 180);
            double z1=z0 + r * Math.cos(angle * Math.PI / 180);
            double z2=z0 + r * Math.sin(angle * Math.PI / 180);
            world.func_175739_a(types, x1, y1, z0, 2, 0.1, 0.1, 0.1, 1.0);
            world.func_175739_a(types, x1, y0, z1, 2, 0.1, 0.1, 0.1, 1.0);
            world.func_175739_a(types, x0, y1, z2, 2, 0.1, 0.1, 0.1, 1.0);
        }
    }

    public static void circle(BlockPos pos,WorldServer world,EnumParticleTypes type,int Max) {
        for (int now = 0; now < Max; now++) {
            for (int i = 0; i < 180; i++) {
                // i is passed as radians, so the 180 samples wrap around the unit circle many
                // times instead of once. Truncation then leaves only a few block offsets around
                // pos.
                double cosine = Math.cos(i);
                double sine = Math.sin(i);
                int x = (int) (pos.func_177958_n()+cosine);
                // Layers rise 0.25 per step before the cast, so for non-negative y, values of now
                // from 0 to 3 all land on the same block height.
                int y = (int)  (pos.func_177956_o()+0.25*now);
                int z = (int) (pos.func_177952_p()+sine);

                world.func_175739_a(type,x,y,z,2,0.1,0.1,0.1,1.0);
            }
        }
    }
    public static void InternalSpiral(BlockPos pos,WorldServer world,EnumParticleTypes type,int max){
        // 用于循环多个螺旋线
        for (double i=0;i<max;i++){
            //用于简化60个点的坐标点数据
            for (int times = 0; times < 60; times++) {
                //生成60个点的弧度
                double rad = Math.PI/30*times;
                // Both curve terms stay within -4/3 to 4/3, so after truncation each offset is -1,
                // 0 or 1. The 60 points per loop collapse onto a few blocks.
                int x = (int) (Math.cos(rad) + Math.cos(3*rad)/3);
                int y = (int)  (Math.sin(rad) - Math.sin(3*rad)/3);
                // Each loop index i lifts that loop by one block, and y is subtracted from z.
                world.func_175739_a(type,pos.func_177958_n()+x,pos.func_177956_o()+i,pos.func_177952_p()-y,2,0.1,0.1,0.1,1.0);
            }
        }
    }

    public static void Helix(BlockPos pos,WorldServer world,EnumParticleTypes type,int r,int t,int size,int xSize,int ySize){
        for (int times = 0; times < t; times++) {
            // rad is 2*pi*times/t, and the next lines multiply it by times again, so the angle
            // grows with times squared.
            double rad = Math.PI/180*(360.0/t)*times;
            int x = (int) ((4*Math.cos(times*rad))/xSize);
            int y = (int) ((4*Math.sin(times*rad))/ySize);
            // Stops once the z distance r*times exceeds size. For example, r 1 and size 2 spawn
            // for times 0, 1 and 2, then stop at 3.
            if(r*times>size){
                break;
            }
            world.func_175739_a(type,pos.func_177958_n()+x,pos.func_177956_o()+y,pos.func_177952_p()-r*times,2,0.1,0.1,0.1,1.0);
        }
    }
}
