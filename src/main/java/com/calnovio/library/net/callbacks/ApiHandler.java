package com.calnovio.library.net.callbacks;

/**
 * Hook the app installs into NetLibary to react to the codes the server answers with.
 */
public interface ApiHandler {

    /**
     * Called for every parsed envelope that is not a login-expired one; the handler decides by
     * messageType what to show.
     */
    void handleApiError(int code, int messageType, String message);

    /**
     * Called when the server answers 20000/20001 (or HTTP 401): the login has expired.
     */
    void isLoginExpired();
}
