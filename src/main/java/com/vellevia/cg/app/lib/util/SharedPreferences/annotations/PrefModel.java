package com.vellevia.cg.app.lib.util.SharedPreferences.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 设置创建 SharedPreferences的文件名称
 *
 **/
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefModel {
    // xml文件的名字
    String value() default "";
}
