package com.vellevia.cg.app.lib.rx.lifecycle;

/**
 * Lifecycle events of an activity, as RxAppCompatActivity emits them.
 */
public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
