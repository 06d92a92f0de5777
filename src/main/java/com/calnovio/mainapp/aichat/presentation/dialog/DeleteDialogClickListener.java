/*
 * Handles clicks in a delete confirmation dialog, with kind choosing the action: kind 1 runs the
 * confirm callback if one is set and then dismisses the dialog, while kind 0 only dismisses it.
 */
package com.calnovio.mainapp.aichat.presentation.dialog;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object dialog;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ConfirmDeleteDialog confirmDeleteDialog = (ConfirmDeleteDialog) this.target;
                Function0<Unit> onConfirm = confirmDeleteDialog.getOnConfirm();
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                ((AIChatDelDialog) this.dialog).dismiss();
                return;
            case 0:
                // Kind 0 still checks that target is a non-null ConfirmDeleteDialog, failing with
                // a ClassCastException or NullPointerException otherwise.
                Objects.requireNonNull((ConfirmDeleteDialog) this.target);
                ((AIChatDelDialog) this.dialog).dismiss();
                return;
            default:
                // Any kind other than 0 or 1 ends in a NullPointerException.
                throw null;
        }
    }

    public DeleteDialogClickListener(int kind, Object dialog, Object target) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
    }
}
