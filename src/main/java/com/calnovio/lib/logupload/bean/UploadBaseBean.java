package com.calnovio.lib.logupload.bean;

/**
 * The envelope of the upload server's answers: {"ret", "msg", "data"}; ret 0 is success.
 */
public class UploadBaseBean<T> {
    protected int ret = -1;
    protected String msg;
    protected T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{ret=" + ret + ", msg='" + msg + "', data=" + data + '}';
    }
}
