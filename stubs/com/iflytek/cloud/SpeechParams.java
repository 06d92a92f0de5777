// Stand-in for the iFlytek MSC speech SDK (not served): the key/value parameters that the
// recognizer and synthesizer keep; setting "params" to null clears them all, as in the SDK.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

class SpeechParams {
    private final Map<String, String> values = new HashMap<>();

    synchronized boolean set(String key, String value) {
        if ("params".equals(key)) {
            values.clear();
            return true;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    synchronized String get(String key) {
        return values.get(key);
    }
}
