/*
 * Wraps a ResultCallback as a permission-library Action that reports a denial: the argument passed
 * to onAction is ignored, and a non-null callback receives false.
 */
package com.calnovio.common.permission;

public final class DeniedCallback implements com.yanzhenjie.permission.Action {

    public final PermissionRequester.ResultCallback callback;

    public DeniedCallback(PermissionRequester.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAction(Object obj) {
        PermissionRequester.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.result(Boolean.valueOf(false));
        }
    }
}
