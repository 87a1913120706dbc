/*
 * Method marker for bus subscribers, retained at runtime so it can be read reflectively; delivery
 * defaults to MAIN_THREAD unless threadMode names another.
 */
package com.seltedor.mall.model.rxbus;

import com.seltedor.mall.model.rxbus.inner.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

  ThreadMode threadMode() default ThreadMode.MAIN_THREAD;
}
