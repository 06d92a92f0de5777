package com.android.sdk.cache;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the generic type of a subclass, e.g. {@code class ConfigDataCache : CacheTypeToken<ConfigData>()}
 * or {@code object : CacheTypeToken<List<X>>() {}}, so that the storage can read the stored JSON
 * back into that type with Gson ({@code storage.getEntity(key, token.type)}).
 *
 * The other names callers import (TypeToken, TypeFlag, k, TypeHolder, TypeCapture, TypeReference,
 * GenericType, CacheType, CacheTypeFlag, TypeRef) are type aliases of this class.
 */
public abstract class CacheTypeToken<T> {

    private final Type type;

    protected CacheTypeToken() {
        // Subclasses of a token (class A : ConfigDataCache()) take the type their ancestor bound.
        Class<?> direct = getClass();
        while (direct.getSuperclass() != CacheTypeToken.class) {
            direct = direct.getSuperclass();
        }
        Type superclass = direct.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter: " + getClass().getName()
                    + " must extend CacheTypeToken<T> with a concrete T");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
