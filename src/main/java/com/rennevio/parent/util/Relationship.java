/*
 * Maps a relationship code to a Chinese family-role label: 0–7 give father, mother, paternal
 * grandparents, maternal grandparents, aunt and other.
 */
package com.rennevio.parent.util;

public class Relationship {
    public static  String GuanXi (int gx){
        // Codes outside 0–7 keep this initial value, so they read the same as code 0.
        String name="爸爸";
        switch (gx){
            case 0:
                name="爸爸";
                break;
            case 1:
                name="妈妈";
                break;
            case 2:
                name="爷爷";
                break;
            case 3:
                name="奶奶";
                break;
            case 4:
                name="外公";
                break;
            case 5:
                name="外婆";
                break;
            case 6:
                name="阿姨";
                break;
            case 7:
                name="其他";
                break;
            default:
                break;
        }
        return name;
    }
}
