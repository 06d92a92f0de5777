// Stand-in for the QQ open SDK (com.tencent.tauth, not served): result callback of a QQ request
// (only the error path is used by the code).
package com.tencent.tauth;

public interface IUiListener {
    void onError(UiError error);
}
