/*
 * Handles clicks for AIDrawActivity, choosing the action by clickType, with target cast to the
 * activity.
 */
package com.calnovio.mainapp.aidraw;

import android.view.View;

import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;

public final class AIDrawClickListener implements View.OnClickListener {
    public final int clickType;
    /**
     * Must be an AIDrawActivity for both handled click types, or the cast fails.
     */
    public final Object target;

    // clickType 0 leaves the screen, 1 opens the model picker when no source session is set
    @Override
    public final void onClick(View view) {
        boolean isSessionEmpty = false;
        switch (this.clickType) {
            case 0:
                ((AIDrawActivity) this.target).onBackPressed();
                return;
            case 1:
                AIDrawActivity aIDrawActivity = (AIDrawActivity) this.target;
                String fromSessionId = aIDrawActivity.getBundleData().getFromSessionId();
                // Null and empty ids both count as no session: "" opens the model dialog, while a
                // set id such as "s1" leaves the click doing nothing.
                if (fromSessionId == null || fromSessionId.length() == 0) {
                    isSessionEmpty = true;
                }
                if (isSessionEmpty) {
                    DialogUtils.showMultiModelDialog(aIDrawActivity, new AIDrawModelSelector(aIDrawActivity));
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public AIDrawClickListener(int clickType, Object obj) {
        this.clickType = clickType;
        this.target = obj;
    }
}
