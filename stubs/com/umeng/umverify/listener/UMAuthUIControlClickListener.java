// Stand-in for the Umeng one-key sign-in SDK (uverify, not served): clicks on the auth page's
// controls, by code ("700000" back, "700001" switch, ...).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
