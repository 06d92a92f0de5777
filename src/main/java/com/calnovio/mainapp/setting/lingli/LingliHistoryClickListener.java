/*
 * Handles back and close clicks for LingliHistoryFragment. kind chooses the branch, and target
 * holds the fragment, which is cast at click time.
 */
package com.calnovio.mainapp.setting.lingli;

import android.view.View;

import cn.belnoro.android.l;

import com.calnovio.mainapp.main.R;
import com.talmevo.jsbridge.X5WebView;

public final class LingliHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LingliHistoryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0: go back inside the web view if possible, otherwise close; kind 1: close
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 finds mWebViewLingliHistory via requireView, which throws IllegalStateException
        // when there is no view, and goes back only if canGoBack is true. Otherwise, and for kind
        // 1, the fragment is handed to l.V with false and 1.
        switch (this.kind) {
            case 0:
                LingliHistoryFragment fragment = (LingliHistoryFragment) this.target;
                int webViewId = R.id.mWebViewLingliHistory;
                if (((X5WebView) fragment.requireView().findViewById(webViewId)).canGoBack()) {
                    ((X5WebView) ((LingliHistoryFragment) this.target).requireView().findViewById(webViewId)).goBack();
                } else {
                    l.V((LingliHistoryFragment) this.target, false, 1);
                }
                break;
            case 1:
                l.V((LingliHistoryFragment) this.target, false, 1);
                break;
            default:
                // A kind outside 0 and 1 throws NullPointerException.
                throw null;
        }
    }
}
