// Stand-in for SelectTextHelper (JitPack only): the dark rounded popup row of icon+text items that
// SelectTextHelper and SelectTextTipPop show above a view.
package com.syy.selecttext.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class OperateMenu {
    public interface Action {
        void run();
    }

    private static final class Item {
        final int iconRes;
        final int textRes;
        final CharSequence text;
        final Action action;

        Item(int iconRes, int textRes, CharSequence text, Action action) {
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.text = text;
            this.action = action;
        }
    }

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private PopupWindow window;
    private boolean dismissingByCode;
    private Runnable onOutsideDismiss;

    public OperateMenu(Context context) {
        this.context = context;
    }

    public void addItem(int iconRes, int textRes, Action action) {
        items.add(new Item(iconRes, textRes, null, action));
    }

    public void addItem(int iconRes, CharSequence text, Action action) {
        items.add(new Item(iconRes, 0, text, action));
    }

    public void setOnOutsideDismiss(Runnable r) {
        this.onOutsideDismiss = r;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    /** Shows the row centred above anchor (below it when there is no room above). */
    public void show(View anchor) {
        dismiss();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (8 * density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E6333333"));
        bg.setCornerRadius(8 * density);
        row.setBackground(bg);
        for (final Item item : items) {
            TextView tv = new TextView(context);
            if (item.text != null) {
                tv.setText(item.text);
            } else {
                tv.setText(item.textRes);
            }
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setGravity(Gravity.CENTER);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            tv.setCompoundDrawablePadding((int) (2 * density));
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setOnClickListener(v -> item.action.run());
            row.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(() -> {
            if (!dismissingByCode && onOutsideDismiss != null) {
                onOutsideDismiss.run();
            }
        });
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x = loc[0] + (anchor.getWidth() - row.getMeasuredWidth()) / 2;
        int y = loc[1] - row.getMeasuredHeight() - (int) (4 * density);
        if (y < 0) {
            y = loc[1] + anchor.getHeight() + (int) (4 * density);
        }
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), y);
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            dismissingByCode = true;
            try {
                window.dismiss();
            } finally {
                dismissingByCode = false;
            }
        }
    }
}
