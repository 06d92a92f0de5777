// Stand-in for the iFlytek MSC speech SDK (not served): the codes this stand-in reports.
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine (Msc.jar + libmsc.so and its cloud service) is not available. */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;
    /** A call with a missing or wrong argument. */
    public static final int ERROR_INVALID_PARAM = 20012;

    private ErrorCode() {
    }
}
