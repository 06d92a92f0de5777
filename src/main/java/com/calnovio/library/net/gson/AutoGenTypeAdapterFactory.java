/*
 * Gson factory that sends any type annotated with AutoGson to the adapter of the class named in
 * that annotation. Reading the annotated type therefore produces instances of the named class.
 */
package com.calnovio.library.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 为带有{@link AutoGson}注解的类型返回其autoClass对应的TypeAdapter
 */
public final class AutoGenTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        AutoGson autoGson = type.getRawType().getAnnotation(AutoGson.class);
        if (autoGson == null) {
            // Returning null lets Gson fall back to its other factories for types without the
            // annotation.
            return null;
        } else {
            return (TypeAdapter<T>) gson.getAdapter(autoGson.autoClass());
        }
    }
}
