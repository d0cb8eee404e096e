/*
 * Random whole number from Min up to but not including Max. For example, random(5, 2) gives 2, 3
 * or 4, and equal bounds give Min.
 */
package com.DorroZa.skill.helper;

public class NumberHelper {
    public static int random(int Max,int Min){
       return (int) Math.floor(Math.random() * (Max - Min) + Min);
    }
}
