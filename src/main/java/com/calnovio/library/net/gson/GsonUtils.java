/*
 * Builds one Gson instance and hands it out to every caller. The instance registers lenient
 * deserializers for numbers and strings, no-op handling for Void and Unit bodies, and the AutoGson
 * redirection factory.
 */
package com.calnovio.library.net.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

import kotlin.Unit;

/**
 * json序列化与反序列化
 * <p>
 * 排除TRANSIENT和STATIC字段
 */
public class GsonUtils {

    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.TRANSIENT)
            .excludeFieldsWithModifiers(Modifier.STATIC)
            .registerTypeAdapter(int.class, new JsonDeserializers.IntegerJsonDeserializer())
            .registerTypeAdapter(Integer.class, new JsonDeserializers.IntegerJsonDeserializer())

            .registerTypeAdapter(double.class, new JsonDeserializers.DoubleJsonDeserializer())
            .registerTypeAdapter(Double.class, new JsonDeserializers.DoubleJsonDeserializer())

            .registerTypeAdapter(float.class, new JsonDeserializers.FloatJsonDeserializer())
            .registerTypeAdapter(Float.class, new JsonDeserializers.FloatJsonDeserializer())

            .registerTypeAdapter(String.class, new JsonDeserializers.StringJsonDeserializer())
            .registerTypeAdapter(Void.class, new JsonDeserializers.VoidJsonDeserializer())
            .registerTypeAdapter(Unit.class, new JsonDeserializers.UnitJsonDeserializer())
            .registerTypeAdapterFactory(new AutoGenTypeAdapterFactory())
            .create();


    /**
     * 对外提供共享的gson实例，避免每次需要创建gson
     */
    public static Gson gson() {
        // Gson instances are thread-safe, so callers can share this single instance.
        return GSON;
    }

}
