/*
 * Runtime-retained field annotation for a nested preferences object, with one flag, true by
 * default, saying whether the field may be null.
 */
package com.vellevia.cg.app.lib.util.SharedPreferences.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 通过该注解指定一个 PrefModel 的子类对象,前提:该子类对象必须为 PrefModel 的子类对象
 *
 **/
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefSub {

    boolean nullable() default true;

}
