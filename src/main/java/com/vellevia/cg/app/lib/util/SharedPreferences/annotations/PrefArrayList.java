/*
 * Runtime-retained field annotation for list fields; its two flags, both true by default, say
 * whether the list and its items may be null.
 */
package com.vellevia.cg.app.lib.util.SharedPreferences.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个列表类型的字段, 可指定列表本身及其元素是否允许为空
 **/
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefArrayList {

    boolean nullable() default true;

    boolean itemNullable() default true;

}
