/*
 * Checked exception that carries an API error code, and optionally a message type and a payload
 * string, alongside its message.
 */
package com.calnovio.library.net.exception;

public class ApiErrorException extends Exception {

    private final int mCode;
    /**
     * Stays -1, and mData stays null, when the two-argument constructor is used.
     */
    private int mMsgType = -1;
    private String mData;

    public ApiErrorException(int code, String msg) {
        super(msg);
        mCode = code;
    }

    public ApiErrorException(int code, int msgType, String msg, String data) {
        super(msg);
        mCode = code;
        mMsgType = msgType;
        mData = data;
    }

    public int getCode() {
        return mCode;
    }

    public String getData() {
        return mData;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public int getMsgType() {
        return mMsgType;
    }
}
