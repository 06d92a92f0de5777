package com.app.base.data.api;

import com.calnovio.library.net.ErrorDataAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * Turns an answer that could not be parsed into an HttpResult with
 * {@link ApiHelper#CODE_PARSE_ERROR}, so that the call fails with an ApiErrorException instead of
 * emitting null. Other target types get null.
 */
public class ApiErrorDataAdapter implements ErrorDataAdapter {

    @Override
    public Object createErrorDataStub(Type type, Annotation[] annotations, Retrofit retrofit, ResponseBody value) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        if (raw == HttpResult.class) {
            return new HttpResult<>(ApiHelper.CODE_PARSE_ERROR);
        }
        return null;
    }
}
