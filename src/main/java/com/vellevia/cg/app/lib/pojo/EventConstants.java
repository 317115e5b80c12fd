/*
 * Seven int constants with consecutive values from 8001 to 8007, implicitly public static final as
 * interface fields.
 */
package com.vellevia.cg.app.lib.pojo;

/**
 * EventBus信息类
 */
public interface EventConstants {

    int NOTIFY_USER_WALL = 8001;
    int NOTIFY_SUBMIT_WALL = 8002;
    int NOTIFY_ZUOYE_WALL = 8003;
    int NOTIFY_BYBY_WALL = 8004;
    int NOTIFY_HOME_MESSAGE = 8005;
    int NOTIFY_MESSAGE_WALL = 8006;
    int NOTIFY_SUBMIT_NUMBER = 8007;

}
