package com.app.base.data.api;

import com.calnovio.library.net.bean.Result;
import com.calnovio.library.net.exception.ApiErrorException;

/**
 * The rules of the server's envelope codes.
 */
public final class ApiHelper {

    /**
     * "ret" of a successful call.
     */
    public static final int CODE_SUCCESS = 1;
    /**
     * "ret" values meaning the login has expired (also what ResponseBodyConverter reports as such).
     */
    public static final int CODE_LOGIN_EXPIRED = 20000;
    public static final int CODE_LOGIN_INVALID = 20001;
    /**
     * Client-side code of an answer whose body could not be parsed (see ApiErrorDataAdapter).
     */
    public static final int CODE_PARSE_ERROR = -2;

    private ApiHelper() {
    }

    public static boolean isSuccess(Result<?> result) {
        return result != null && result.getCode() == CODE_SUCCESS;
    }

    public static boolean isAuthenticationExpired(Throwable throwable) {
        if (!(throwable instanceof ApiErrorException)) {
            return false;
        }
        int code = ((ApiErrorException) throwable).getCode();
        return code == CODE_LOGIN_EXPIRED || code == CODE_LOGIN_INVALID;
    }

    public static ApiErrorException buildAuthenticationExpiredException() {
        return new ApiErrorException(CODE_LOGIN_EXPIRED, "登录状态已过期，请重新登录");
    }
}
