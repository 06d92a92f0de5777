package com.calnovio.library.net.bean;

/**
 * The server envelope as the network library sees it: {"ret", "msg", "msg_type", "data"}.
 * ResponseBodyConverter hands the code and message type of every parsed Result to the installed
 * ApiHandler; optionalExtractor turns a Result that is not a success into an ApiErrorException.
 */
public interface Result<T> {

    int getCode();

    T getData();

    String getMessage();

    /**
     * How the client should present an error (0 plain, 1 re-login, 2/5 upgrade); -1 when absent.
     */
    int getMsgType();

    boolean isSuccess();
}
