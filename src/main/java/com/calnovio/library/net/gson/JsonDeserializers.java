/*
 * Gson deserializers that fall back to a default value instead of throwing when a JSON element
 * cannot be read as the target type. Each failure is logged with the offending element. The Void
 * and Unit deserializers ignore the body entirely, so endpoints with no meaningful payload parse
 * without error.
 */
package com.calnovio.library.net.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calnovio.common.xlog.xLog;

import java.lang.reflect.Type;

import kotlin.Unit;

/**
 * 解析失败时返回默认值的反序列化器
 */
class JsonDeserializers {

    static class IntegerJsonDeserializer implements JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // A JSON number 12.5 yields 12 through intValue. A JSON string "12.5" goes through
                // Integer.parseInt, throws, and yields 0. Objects and arrays also throw and yield
                // 0.
                return json.getAsInt();
            } catch (Exception e) {
                xLog.e("xng_net", String.format("IntegerJsonDeserializer-deserialize-error:%s exception  %s", json.toString(), e.toString()));
                return 0;
            }
        }
    }

    static class DoubleJsonDeserializer implements JsonDeserializer<Double> {
        @Override
        public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Any element that cannot be read as a double, such as the string "abc" or an
                // object, is logged and becomes 0.0.
                return json.getAsDouble();
            } catch (Exception e) {
                xLog.e("xng_net", String.format("DoubleJsonDeserializer-deserialize-error:%s exception  %s", json.toString(), e.toString()));
                return 0D;
            }
        }
    }

    static class FloatJsonDeserializer implements JsonDeserializer<Float> {
        @Override
        public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Failures are handled the same way as in the integer and double deserializers,
                // returning 0.0f.
                return json.getAsFloat();
            } catch (Exception e) {
                xLog.e("xng_net", String.format("FloatJsonDeserializer-deserialize-error:%s exception  %s", json.toString(), e.toString()));
                return 0F;
            }
        }
    }

    static class StringJsonDeserializer implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Numbers and booleans are returned as their text. Objects and arrays throw, so
                // the field becomes an empty string rather than null.
                return json.getAsString();
            } catch (Exception e) {
                xLog.e("xng_net", String.format("StringJsonDeserializer-deserialize-error:%s exception  %s", json.toString(), e.toString()));
                return "";
            }
        }
    }

    static class VoidJsonDeserializer implements JsonDeserializer<Void> {
        @Override
        public Void deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The body content is never inspected, so any JSON is accepted and a Void call always
            // receives null.
            return null;
        }
    }

    static class UnitJsonDeserializer implements JsonDeserializer<Unit> {
        @Override
        public Unit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Kotlin callers expecting Unit get the shared singleton instead of null, whatever the
            // body contains.
            return Unit.INSTANCE;
        }
    }
}
