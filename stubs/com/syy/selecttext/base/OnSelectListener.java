// Stand-in for SelectTextHelper (com.github.ITxiaoguang:SelectTextHelper, JitPack only): what
// happens to a text's selection. Every method has an empty default, so a listener overrides only
// what it cares about.
package com.syy.selecttext.base;

import android.view.View;

public interface OnSelectListener {
    /** A tap on the text while nothing is selected. */
    default void onClick(View v) {
    }

    default void onLongClick(View v) {
    }

    default void onTextSelected(CharSequence content) {
    }

    /** The operate window was closed by a tap outside it. */
    default void onDismiss() {
    }

    default void onClickUrl(String url) {
    }

    /** All text got selected while the builder said not to show the operate window for that. */
    default void onSelectAllShowCustomPop() {
    }

    default void onReset() {
    }

    default void onDismissCustomPop() {
    }

    default void onScrolling() {
    }
}
