/*
 * Handles back and close clicks for VipCodeBuyFragment. kind selects the action, and target
 * carries the fragment, which is cast on every click.
 */
package com.calnovio.mainapp.setting.vipcode;

import android.view.View;

import cn.belnoro.android.l;

import com.calnovio.mainapp.main.R;
import com.talmevo.jsbridge.X5WebView;

public final class VipCodeBuyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VipCodeBuyClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0: go back inside the web view if possible, otherwise close; kind 1: close
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 looks up mWebViewVipCode with requireView, which throws IllegalStateException if
        // there is no view, and calls goBack only when canGoBack is true. Otherwise, and for kind
        // 1, the fragment goes to l.V with false and 1.
        switch (this.kind) {
            case 0:
                VipCodeBuyFragment fragment = (VipCodeBuyFragment) this.target;
                int webViewId = R.id.mWebViewVipCode;
                if (((X5WebView) fragment.requireView().findViewById(webViewId)).canGoBack()) {
                    ((X5WebView) ((VipCodeBuyFragment) this.target).requireView().findViewById(webViewId)).goBack();
                } else {
                    l.V((VipCodeBuyFragment) this.target, false, 1);
                }
                break;
            case 1:
                l.V((VipCodeBuyFragment) this.target, false, 1);
                break;
            default:
                // Any kind besides 0 and 1 throws NullPointerException.
                throw null;
        }
    }
}
