// Stand-in for the Umeng one-key sign-in SDK (uverify, not served): token result callback; each
// argument is a JSON text that parses into UMTokenRet.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
