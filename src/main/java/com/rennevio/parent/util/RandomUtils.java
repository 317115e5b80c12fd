/*
 * Makes timestamp strings for upload file names.
 */
package com.rennevio.parent.util;

import java.util.Random;

/**
 * 随机工具：生成上传文件名用的时间戳
 */
public class RandomUtils {
    private static final Random RANDOM = new Random();

    /**
     * 当前毫秒时间戳加 4 位随机数，如 "14955916000001234"
     */
    public static String generateTimeStamp() {
        // 1000 + nextInt(9000) lies in 1000..9999, so the suffix always has four digits; a nextInt
        // of 234 gives 1234.
        return System.currentTimeMillis() + String.valueOf(1000 + RANDOM.nextInt(9000));
    }
}
