// Stand-in for SelectTextHelper's select-text dialog (JitPack only): the whole text, full screen,
// selectable with the system's text selection.
package com.syy.selecttext.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

public class SelectTextDialog extends Dialog {
    public SelectTextDialog(Activity activity, CharSequence text) {
        super(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        ScrollView scroll = new ScrollView(activity);
        scroll.setBackgroundColor(Color.WHITE);
        TextView tv = new TextView(activity);
        int pad = (int) (20 * density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(text);
        tv.setTextIsSelectable(true);
        // a tap on the text (not a long press) closes the dialog
        tv.setOnClickListener(v -> dismiss());
        scroll.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
        setCanceledOnTouchOutside(true);
    }
}
