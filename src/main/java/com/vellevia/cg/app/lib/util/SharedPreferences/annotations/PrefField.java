package com.vellevia.cg.app.lib.util.SharedPreferences.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 设置 PrefEntity 中每一个处理某项 SharedPreferences 存储的 java field
 *
 **/
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrefField {

    // String类型的默认值(数组)
    String[] strDef() default  {""};

    // double 类的默认值
    double numDef() default 0;

    // Boolean 类型的默认值
    boolean boolDef() default false;

    // 改变该字段的目标名字
    String value() default "";

}
