package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the RongCloud IM kit (not served by any registry): tells which content a message
 * provider shows and how its rows look.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<?> messageContent();

    /** The conversation list prefixes the summary with the sender's name. */
    boolean showSummaryWithName() default true;

    /** The row is centred in the conversation screen. */
    boolean centerInHorizontal() default false;

    /** The conversation screen shows the sender above the row. */
    boolean showPortrait() default true;
}
