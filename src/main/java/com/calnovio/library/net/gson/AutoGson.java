/*
 * Class-level annotation naming the class whose Gson adapter should handle the annotated type. It
 * is kept at runtime so AutoGenTypeAdapterFactory can read it through reflection.
 */
package com.calnovio.library.net.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AutoGson {
    Class autoClass();
}
