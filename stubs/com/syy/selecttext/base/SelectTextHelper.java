// Stand-in for SelectTextHelper (com.github.ITxiaoguang:SelectTextHelper, JitPack only). A long
// press on the TextView selects all of its text (highlighted in the selected colour), reports it
// through onTextSelected and shows the operate window of the builder's items above the text - or,
// with setSelectedAllNoPop, asks the listener to show its own pop. A tap clears the selection or,
// when nothing is selected, is reported as onClick. There are no drag handles.
package com.syy.selecttext.base;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SelectTextHelper {
    private final TextView textView;
    private final int selectedColor;
    private final boolean scrollShow;
    private final boolean selectedAllNoPop;
    private final float cursorHandleSizeInDp;
    private final List<Builder.Item> items;
    private final com.syy.selecttext.ui.OperateMenu menuPop;
    private OnSelectListener listener;
    private BackgroundColorSpan selectionSpan;
    private CharSequence selectedText;
    private boolean menuShowing;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (selectionSpan == null) {
                return;
            }
            if (listener != null) {
                listener.onScrolling();
            }
            if (!scrollShow) {
                dismissOperateWindow();
            }
        }
    };

    private SelectTextHelper(Builder builder) {
        this.textView = builder.textView;
        this.selectedColor = builder.selectedColor;
        this.scrollShow = builder.scrollShow;
        this.selectedAllNoPop = builder.selectedAllNoPop;
        this.cursorHandleSizeInDp = builder.cursorHandleSizeInDp;
        this.items = new ArrayList<>(builder.items);
        this.menuPop = new com.syy.selecttext.ui.OperateMenu(textView.getContext());
        for (final Builder.Item item : items) {
            menuPop.addItem(item.iconRes, item.textRes, () -> {
                dismissOperateWindow();
                if (item.listener != null) {
                    item.listener.onClick();
                }
            });
        }
        // a tap outside the operate window closes it and drops the selection
        menuPop.setOnOutsideDismiss(() -> {
            menuShowing = false;
            clearSpan();
            selectedText = null;
            if (listener != null) {
                listener.onDismiss();
            }
        });
        textView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(v);
            }
            selectAll();
            return true;
        });
        textView.setOnClickListener(v -> {
            if (selectionSpan != null) {
                reset();
            } else if (listener != null) {
                listener.onClick(v);
            }
        });
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                dismissOperateWindow();
            }
        });
        if (textView.isAttachedToWindow()) {
            textView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public float getCursorHandleSizeInDp() {
        return cursorHandleSizeInDp;
    }

    public boolean isPopShowing() {
        return menuShowing;
    }

    private void selectAll() {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        clearSpan();
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        selectionSpan = new BackgroundColorSpan(selectedColor);
        spannable.setSpan(selectionSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!(text instanceof Spannable)) {
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        selectedText = text.toString();
        if (listener != null) {
            listener.onTextSelected(selectedText);
        }
        if (selectedAllNoPop) {
            if (listener != null) {
                listener.onSelectAllShowCustomPop();
            }
        } else {
            showOperateWindow();
        }
    }

    private void showOperateWindow() {
        if (items.isEmpty()) {
            return;
        }
        menuPop.show(textView);
        menuShowing = true;
    }

    /** Closes the operate window, keeping the selection. */
    public void dismissOperateWindow() {
        menuPop.dismiss();
        menuShowing = false;
    }

    /** Clears the selection and closes the windows; listeners hear of it only if text was selected. */
    public void reset() {
        boolean hadSelection = selectionSpan != null;
        dismissOperateWindow();
        clearSpan();
        selectedText = null;
        if (hadSelection && listener != null) {
            listener.onDismissCustomPop();
            listener.onReset();
        }
    }

    private void clearSpan() {
        if (selectionSpan != null) {
            CharSequence text = textView.getText();
            if (text instanceof Spannable) {
                ((Spannable) text).removeSpan(selectionSpan);
            }
            selectionSpan = null;
        }
    }

    public static class Builder {
        public interface onSeparateItemClickListener {
            void onClick();
        }

        static final class Item {
            final int iconRes;
            final int textRes;
            final onSeparateItemClickListener listener;

            Item(int iconRes, int textRes, onSeparateItemClickListener listener) {
                this.iconRes = iconRes;
                this.textRes = textRes;
                this.listener = listener;
            }
        }

        private final TextView textView;
        private int selectedColor = 0xFFAFE1F4;
        private boolean scrollShow = true;
        /**
         * setSelectAll is stored but never passed on to the helper, so a long press always selects
         * the whole text here; in the library, false makes the first selection cover only part of
         * the text.
         */
        private boolean selectAll = true;
        private boolean selectedAllNoPop;
        private float cursorHandleSizeInDp = 24f;
        private final List<Item> items = new ArrayList<>();

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleSizeInDp(float dp) {
            this.cursorHandleSizeInDp = dp;
            return this;
        }

        public Builder setSelectedColor(int color) {
            this.selectedColor = color;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setScrollShow(boolean scrollShow) {
            this.scrollShow = scrollShow;
            return this;
        }

        public Builder setSelectedAllNoPop(boolean noPop) {
            this.selectedAllNoPop = noPop;
            return this;
        }

        public Builder addItem(int drawableId, int textResId, onSeparateItemClickListener listener) {
            items.add(new Item(drawableId, textResId, listener));
            return this;
        }

        public SelectTextHelper build() {
            return new SelectTextHelper(this);
        }
    }
}
