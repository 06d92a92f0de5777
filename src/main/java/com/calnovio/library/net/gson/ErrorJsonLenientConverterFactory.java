/*
 * Retrofit converter factory that passes request conversion straight to the wrapped Gson factory.
 * Every response converter it returns is a ResponseBodyConverter, which adds error-code dispatch
 * and recovery from parse failures.
 */
package com.calnovio.library.net.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ErrorJsonLenientConverterFactory extends Converter.Factory {

    private final Converter.Factory mGsonConverterFactory;

    public ErrorJsonLenientConverterFactory(Converter.Factory gsonConverterFactory) {
        mGsonConverterFactory = gsonConverterFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return mGsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> responseBodyConverter = mGsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        // A wrapper is returned even when the wrapped factory returns null. Retrofit then stops at
        // this factory, and convert fails on the null delegate, which sends it into the error-stub
        // path.
        return new ResponseBodyConverter(responseBodyConverter, annotations, type, retrofit);
    }
}
