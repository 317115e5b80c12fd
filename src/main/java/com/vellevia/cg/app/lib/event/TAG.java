/*
 * Holds integer event tag constants, here one for full-screen live info.
 */
package com.vellevia.cg.app.lib.event;

public interface TAG {
    /**
     * 全屏直播的信息
     */
    int FULL_VIDEO_TOPIC_INFO = 8001;
}
