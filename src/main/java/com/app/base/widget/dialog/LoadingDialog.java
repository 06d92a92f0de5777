/*
 * A borderless, undimmed loading dialog with optional tip text and an optional background.
 * showWithTips records the background choice, fills or hides the tip and then shows the dialog.
 * onCreate, which runs on the first show, reads that choice to style the window.
 */
package com.app.base.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.app.base.R;

public class LoadingDialog extends AppCompatDialog {

    /**
     * Only onCreate reads this, once per dialog, so only the first showWithTips decides the window
     * background; later calls change just the root layout background.
     */
    private boolean useLoadingBackground = false;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }

    public void showWithTips(CharSequence tips, boolean addBackground) {
        useLoadingBackground = addBackground;

        TextView tvTips = findViewById(R.id.tvLoadingTips);
        LinearLayout llRoot = findViewById(R.id.dlgRoot);
        // If the tip view is missing, the method returns before show(), so the dialog stays
        // hidden.
        if (tvTips == null) return;

        // 增加背景
        if (llRoot != null && addBackground) {
            llRoot.setBackgroundResource(R.drawable.bg_loading_dialog);
        }

        if (!TextUtils.isEmpty(tips)) {
            tvTips.setText(tips);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setText("");
            tvTips.setVisibility(View.GONE);
        }

        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dim amount of zero leaves the screen behind the dialog fully visible.
        getWindow().setDimAmount(0.0f);

        // 加载背景
        if (useLoadingBackground) {
            getWindow().setBackgroundDrawableResource(R.drawable.bg_loading_dialog);
        } else {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Wrap-content sizing keeps the window only as large as its content.
        getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
