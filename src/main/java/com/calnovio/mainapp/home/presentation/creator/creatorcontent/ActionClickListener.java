/*
 * Handles clicks for CreateArticleActivity, choosing an action by the int given at construction
 * and casting the held host to that activity.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent;

import android.view.View;

import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;

public final class ActionClickListener implements View.OnClickListener {
    // 0 opens the model picker, 1 closes the activity
    public final int action;
    public final Object host;

    public ActionClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only 0 and 1 are handled; any other value reaches throw null, which raises a
        // NullPointerException.
        if (action != 0) {
            if (action == 1) {
                ((CreateArticleActivity) this.host).finish();
                return;
            }
            throw null;
        } else {
            // The host is cast to CreateArticleActivity, so it must be one for either action.
            DialogUtils.showMultiModelDialog((CreateArticleActivity) this.host, new CreateArticleActivity$showMultiModelDlg$1((CreateArticleActivity) this.host));
        }
    }
}
