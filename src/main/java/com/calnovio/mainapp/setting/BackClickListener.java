/*
 * Handles back clicks for an AddTeacherFragment, choosing the behaviour by the action code fixed
 * at construction. The fragment is stored as Object and cast to AddTeacherFragment on every click,
 * so passing any other type fails there.
 */
package com.calnovio.mainapp.setting;

import android.view.View;

import com.calnovio.mainapp.main.R;
import com.talmevo.jsbridge.X5WebView;

public final class BackClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 steps back in the web view history when it can, and otherwise
        // does what action 1 does.
        switch (this.action) {
            case 0:
                final AddTeacherFragment addTeacherFragment = (AddTeacherFragment) this.fragment;
                // The web view is looked up again through requireView on each use, so this branch
                // only works after the fragment's view exists.
                int i = R.id.mWebViewAddTeacher;
                if (((X5WebView) addTeacherFragment.requireView().findViewById(i)).canGoBack()) {
                    ((X5WebView) ((AddTeacherFragment) this.fragment).requireView().findViewById(i)).goBack();
                    return;
                } else {
                    cn.belnoro.android.l.V((AddTeacherFragment) this.fragment, false, 1);
                    return;
                }
            case 1:
                cn.belnoro.android.l.V((AddTeacherFragment) this.fragment, false, 1);
                return;
            default:
                // Any action other than 0 or 1 ends here in a NullPointerException.
                throw null;
        }
    }

    public BackClickListener(int action,Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
