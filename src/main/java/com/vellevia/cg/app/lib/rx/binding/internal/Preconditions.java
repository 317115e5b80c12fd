/*
 * Static null check that throws NullPointerException with the given message; no instances allowed.
 */
package com.vellevia.cg.app.lib.rx.binding.internal;

public final class Preconditions {

    private Preconditions() {
        throw new AssertionError("No instances.");
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
