package com.calnovio.library.net.bean;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on a Retrofit method whose error codes must not reach the ApiHandler (no tip, no re-login
 * dialog). ResponseBodyConverter looks for it by simple name among the method's annotations, so it
 * has to be kept at runtime.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IgnoreTip {
}
