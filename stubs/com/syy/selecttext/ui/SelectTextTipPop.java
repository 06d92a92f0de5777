// Stand-in for SelectTextHelper's custom pop (com.github.ITxiaoguang:SelectTextHelper, JitPack
// only): a popup menu of icon+text items shown above a message view.
package com.syy.selecttext.ui;

import android.app.Activity;
import android.view.View;

public class SelectTextTipPop {
    public interface OnSeparateItemClickListener {
        void onClick();
    }

    private final View anchor;
    private final boolean isText;
    private final OperateMenu menu;

    public SelectTextTipPop(Activity activity, View anchor, boolean isText) {
        this.anchor = anchor;
        this.isText = isText;
        this.menu = new OperateMenu(activity);
    }

    /** An item; a tap runs listener and closes the pop. */
    public void addItem(int drawableId, int textResId, final OnSeparateItemClickListener listener) {
        menu.addItem(drawableId, textResId, () -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    /** An item with a literal label. */
    public void addItem(int drawableId, String text, final OnSeparateItemClickListener listener) {
        menu.addItem(drawableId, text, () -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void show() {
        menu.show(anchor);
    }

    public void dismiss() {
        menu.dismiss();
    }
}
