/*
 * Gson-mapped backend reply in which the JSON keys ret, msg_type, msg and data fill the four
 * fields, the getters expose them through the Result interface, and success is judged by ApiHelper
 * rather than here.
 */
package com.app.base.data.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.calnovio.library.net.bean.Result;

/**
 * Backend response model: "ret" holds the code, "msg" the message and "data" the payload.
 */
public class HttpResult<T> implements Result<T> {

    @SerializedName("ret")
    private int code;
    @SerializedName("data")
    private T data;
    @SerializedName("msg_type")
    private int msgType = -1;
    @SerializedName("msg")
    private String msg;

    public HttpResult() {
    }

    /**
     * Package-private, so only code in this package can build a result carrying just a code.
     */
    HttpResult(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public boolean hasData() {
        return data != null;
    }

    @Override
    public boolean isSuccess() {
        return ApiHelper.isSuccess(this);
    }

    @NonNull
    @Override
    public String toString() {
        return "HttpResult{" +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
