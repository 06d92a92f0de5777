/*
 * Response converter that parses a body through a delegate converter and then, for Result values,
 * dispatches the result's code to the API handler held by NetLibary. If an annotation whose simple
 * name matches IgnoreTip is present, the dispatch is skipped. Any exception during parsing or
 * dispatch is logged, and the returned value is replaced by a stub from NetLibary's
 * ErrorDataAdapter, or by null when no adapter is set.
 */
package com.calnovio.library.net.gson;

import android.text.TextUtils;

import com.calnovio.common.xlog.xLog;
import com.calnovio.library.net.NetLibary;
import com.calnovio.library.net.bean.IgnoreTip;
import com.calnovio.library.net.bean.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义ResponseBody转换
 *
 * <p>转换结果为{@link Result}时统一处理错误码；转换失败时交由ErrorDataAdapter生成替代数据
 */
public final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Converter delegate;

    private final Annotation[] annotations;
    private final Type type;
    private final Retrofit retrofit;

    ResponseBodyConverter(Converter delegate, Annotation[] annotations, Type type, Retrofit retrofit) {
        this.delegate = delegate;
        this.annotations = annotations;
        this.type = type;
        this.retrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) {
        // This stays null if the delegate throws, so the catch block decides the returned value.
        T result = null;
        try {
            result = (T) delegate.convert(value);
            //获取此方法的所有注解
            boolean ignoreTip = false;
            if (annotations != null && annotations.length > 0) {
                for (Annotation annotation : annotations) {
                    try {
                        String classType = annotation.annotationType().getSimpleName();
                        if (!TextUtils.isEmpty(classType)) {
                            // Annotations are matched by simple name only, so an annotation from
                            // any package called IgnoreTip also suppresses dispatch.
                            if (IgnoreTip.class.getSimpleName().equals(classType)) {
                                ignoreTip = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        xLog.e("xng_net", "responseBodyConverter error -->" + e.toString());
                    }
                }
            }
            if (!ignoreTip) {
                if (result instanceof Result) {
                    // With no handler registered, the parsed result is returned unchanged and no
                    // code dispatch happens.
                    if (NetLibary.getInstance().getApiHandler() == null) {
                        return result;
                    }
                    // Codes 20000 and 20001 go to isLoginExpired. Every other code, success codes
                    // included, is passed to handleApiError along with the message type and
                    // message, so the handler must filter out codes it does not treat as errors.
                    if (((Result) result).getCode() == 20000
                            || ((Result) result).getCode() == 20001
                    ) {
                        NetLibary.getInstance().getApiHandler().isLoginExpired();
                    } else {
                        NetLibary.getInstance().getApiHandler().handleApiError(((Result) result).getCode(), ((Result) result).getMsgType(), ((Result) result).getMessage());
                    }
                }
            }
        } catch (Exception e) {
            xLog.e("xng_net", new StringBuilder("Json covert error -->").append(e.toString()).toString());
            if (NetLibary.getInstance().getErrorDataAdapter() != null) {
                result = (T) NetLibary.getInstance().getErrorDataAdapter().createErrorDataStub(type, annotations, retrofit, value);
            } else {
                result = null;
            }
        }
        return result;
    }
}
