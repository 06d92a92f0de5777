// Stand-in for the QQ open SDK's util class (com.tencent.open.utils, not served), under the shrunk
// name the code calls: j(text) is the text's UTF-8 bytes (null gives none).
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public final class m {
    private m() {
    }

    public static byte[] j(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
