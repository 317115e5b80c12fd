/*
 * Defines distinct integer request codes from 0 to 3 that tell permission results apart.
 */
package com.rennevio.parent.permission;

/**
 * 定义权限结果码的常量
 */

public class PerminssionConstant {

    public static final int EACCES = 1;
    public static final int LOCATION = 2;
    public static final int AUDIO = 3;
    public static final int PER_CAMERA = 0;
}
