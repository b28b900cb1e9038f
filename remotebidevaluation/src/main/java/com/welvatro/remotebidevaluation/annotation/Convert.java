/*
 * Runtime-retained marker for fields or other annotations, with an optional target string that
 * defaults to empty when omitted.
 */
package com.welvatro.remotebidevaluation.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Convert {
    String target() default "";
}
