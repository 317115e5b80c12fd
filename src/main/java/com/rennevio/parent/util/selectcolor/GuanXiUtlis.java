/*
 * Converts between a relationship code from 0 to 7 and its Chinese label, in both directions. Both
 * overloads use the same order, so every listed code and label round-trips.
 */
package com.rennevio.parent.util.selectcolor;

/**
 * 关系工具类
 */
public class GuanXiUtlis {
    public static String guanxi(int id){
        // Codes outside 0–7 fall to default and keep this initial 爸爸, the same label as code 0.
        String name = "爸爸";
        switch (id){
            case 0:
                name = "爸爸";
                break;
            case 1:
                name = "妈妈";
                break;
            case 2:
                name = "爷爷";
                break;
            case 3:
                name = "奶奶";
                break;
            case 4:
                name = "外公";
                break;
            case 5:
                name = "外婆";
                break;
            case 6:
                name = "阿姨";
                break;
            case 7:
                name = "其他";
                break;
            default:
                break;
        }
        return name;
    }
    public static int guanxi(String label){
        // An unknown label returns 0, which looks the same as 爸爸. A null label throws
        // NullPointerException, because a switch on a String dereferences it.
        int code = 0;
        switch (label){
            case "爸爸":
                code = 0;
                break;
            case "妈妈":
                code = 1;
                break;
            case "爷爷":
                code = 2;
                break;
            case "奶奶":
                code = 3;
                break;
            case "外公":
                code = 4;
                break;
            case "外婆":
                code = 5;
                break;
            case "阿姨":
                code = 6;
                break;
            case "其他":
                code = 7;
                break;
            default:
                break;
        }
        return code;
    }
}
