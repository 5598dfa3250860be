/*
 * Runtime-visible method annotation holding a request code, default 0; PhotoChooseManager tags the
 * methods that continue its photo flows with it.
 */
package com.mivivan.common.permission.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionGranted {
    /**
     * @return Request code when you call request
     */
    int value() default 0;
}
