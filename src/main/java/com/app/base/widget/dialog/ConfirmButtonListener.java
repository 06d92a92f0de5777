/*
 * One click listener class serves three dialog buttons, chosen by kind. Each case first passes the
 * click to ConfirmDialog.onButtonClick. Then kind 0 calls the builder's negative listener and kind
 * 2 its positive listener, each with the dialog as argument, while kind 1 calls no listener.
 */
package com.app.base.widget.dialog;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final  class ConfirmButtonListener implements View.OnClickListener{

    /**
     * dialog and options are typed Object but must be a ConfirmDialog and a MessageDialogBuilder,
     * because onClick casts them.
     */
    public ConfirmButtonListener(int kind, Object dialog, Object options) {
        this.kind = kind;
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                ConfirmDialog.onButtonClick((ConfirmDialog)dialog,  (MessageDialogBuilder)options);
                Function1<Dialog, Unit> listener = ((MessageDialogBuilder)options).getNegativeListener();
                // A missing listener is allowed; the button then only does what onButtonClick
                // does.
                if (listener != null) {
                    listener.invoke((ConfirmDialog)dialog);
                }
                return;
            case 1:
                ConfirmDialog.onButtonClick((ConfirmDialog)dialog,  (MessageDialogBuilder)options);
                Objects.requireNonNull((MessageDialogBuilder)options);
                return;
            case 2:
                ConfirmDialog.onButtonClick((ConfirmDialog)dialog,  (MessageDialogBuilder)options);
                listener = ((MessageDialogBuilder)options).getPositiveListener();
                if (listener != null) {
                    listener.invoke((ConfirmDialog)dialog);
                }
                Objects.requireNonNull((MessageDialogBuilder)options);
                return;
            default:
                throw null;
        }
    }

    public final int kind;
    public final Object dialog;

    public final Object options;
}
