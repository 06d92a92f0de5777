package com.calnovio.library.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers sent with every request (HeadInterceptor adds them). The app puts the signed-in user's
 * values here (e.g. "uid", "token"); "serial-k" starts out present but empty and is filled from
 * the server's "serial-k" response header.
 */
public final class Config {

    public static final String HEAD_SERIAL_K = "serial-k";

    private static final Map<String, String> PUBLIC_HEAD = Collections.synchronizedMap(new LinkedHashMap<>());

    static {
        PUBLIC_HEAD.put(HEAD_SERIAL_K, "");
    }

    private Config() {
    }

    /**
     * A snapshot of the public headers.
     */
    public static Map<String, String> getPublicHead() {
        synchronized (PUBLIC_HEAD) {
            return new LinkedHashMap<>(PUBLIC_HEAD);
        }
    }

    /**
     * Sets a public header; a null value removes it.
     */
    public static void putPublicHead(String key, String value) {
        if (value == null) {
            PUBLIC_HEAD.remove(key);
        } else {
            PUBLIC_HEAD.put(key, value);
        }
    }
}
