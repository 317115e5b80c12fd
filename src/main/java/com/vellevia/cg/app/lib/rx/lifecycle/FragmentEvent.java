package com.vellevia.cg.app.lib.rx.lifecycle;

/**
 * Lifecycle events of a fragment, as RxFragment emits them.
 */
public enum FragmentEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
