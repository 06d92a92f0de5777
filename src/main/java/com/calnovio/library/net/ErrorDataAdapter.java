package com.calnovio.library.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * Makes the value a Retrofit call yields when its body could not be converted, so that the caller
 * gets an error envelope instead of null.
 */
public interface ErrorDataAdapter {

    Object createErrorDataStub(Type type, Annotation[] annotations, Retrofit retrofit, ResponseBody value);
}
