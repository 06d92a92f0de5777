// Stand-in for the iFlytek MSC speech SDK (vendor Msc.jar, not served): told the engine's init code.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
