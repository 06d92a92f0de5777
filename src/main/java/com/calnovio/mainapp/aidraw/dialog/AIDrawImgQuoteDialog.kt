/*
 * Bottom sheet where the user picks which parts of a reference image to quote: role, style or all,
 * each shown as a checkbox. The builder's selected item supplies the starting state of the boxes
 * through its quoteContent strings. Tapping a label flips its box, and the OK button writes the
 * checked strings back and marks the item OK. A dismiss action then passes the item to the
 * builder's onSelected callback. When the builder has no selected item, nothing is wired and the
 * layout has no handlers.
 */
package com.calnovio.mainapp.aidraw.dialog

import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setOnDismissAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.main.R

/**
 * ai绘画的参考图弹窗
 */
class AIDrawImgQuoteDialog(builder: SelectedImgCardHolder) : BottomSheetDialog(builder.getContext(), R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_ai_draw_img_quote)

        val selectedItem = builder.getSelectedItem()
        if (selectedItem != null) {
            // Listeners are attached before the stored states are restored below, so each box
            // restored as checked fires its QuoteCheckChangeListener once; indices 0, 1 and 2 go
            // with role, style and all.
            findViewById<CheckBox>(R.id.cbQuoteRole)?.apply {
                setOnCheckedChangeListener(
                    QuoteCheckChangeListener(
                        0,
                        this@AIDrawImgQuoteDialog,
                        builder
                    )
                )
            }
            findViewById<CheckBox>(R.id.cbQuoteStyle)?.apply {
                setOnCheckedChangeListener(
                    QuoteCheckChangeListener(
                        1,
                        this@AIDrawImgQuoteDialog,
                        builder
                    )
                )
            }
            findViewById<CheckBox>(R.id.cbQuoteAll)?.apply {
                setOnCheckedChangeListener(
                    QuoteCheckChangeListener(
                        2,
                        this@AIDrawImgQuoteDialog,
                        builder
                    )
                )
            }

            // A box starts checked only if quoteContent holds its exact string; for example,
            // ["style"] checks only the style box.
            findViewById<CheckBox>(R.id.cbQuoteRole)?.apply {
                isChecked = selectedItem.quoteContent.contains("role")
            }
            findViewById<CheckBox>(R.id.cbQuoteStyle)?.apply {
                isChecked = selectedItem.quoteContent.contains("style")
            }
            findViewById<CheckBox>(R.id.cbQuoteAll)?.apply {
                isChecked = selectedItem.quoteContent.contains("all")
            }

            findViewById<TextView>(R.id.ivQuoteRole)?.onDebouncedClick {
                findViewById<CheckBox>(R.id.cbQuoteRole)?.apply {
                    // Setting isChecked here goes through the same change listener as a direct tap
                    // on the box.
                    isChecked = !findViewById<CheckBox>(R.id.cbQuoteRole)!!.isChecked
                }
            }
            findViewById<TextView>(R.id.ivQuoteStyle)?.onDebouncedClick {
                findViewById<CheckBox>(R.id.cbQuoteStyle)?.apply {
                    isChecked = !findViewById<CheckBox>(R.id.cbQuoteStyle)!!.isChecked
                }
            }
            findViewById<TextView>(R.id.ivQuoteAll)?.onDebouncedClick {
                findViewById<CheckBox>(R.id.cbQuoteAll)?.apply {
                    isChecked = !findViewById<CheckBox>(R.id.cbQuoteAll)!!.isChecked
                }
            }

            findViewById<Button>(R.id.btnOK)?.onDebouncedClick {
                // The list is built fresh in the fixed order role, style, all: role and all
                // checked gives ["role", "all"], and nothing checked gives an empty list.
                val quoteContents = ArrayList<String>()
                findViewById<CheckBox>(R.id.cbQuoteRole)?.apply {
                    if (isChecked)
                        quoteContents.add("role")
                }
                findViewById<CheckBox>(R.id.cbQuoteStyle)?.apply {
                    if (isChecked)
                        quoteContents.add("style")
                }
                findViewById<CheckBox>(R.id.cbQuoteAll)?.apply {
                    if (isChecked)
                        quoteContents.add("all")
                }

                // quoteContent is replaced as a whole, and isOK is set to true only on this path.
                selectedItem.quoteContent = quoteContents
                selectedItem.isOK = true

                // Dismissing after the writes means the dismiss action hands over the updated
                // item.
                dismiss()
            }

            setOnDismissAction {
                builder.getOnSelected()?.invoke(selectedItem)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Forces the collapsed state each time the sheet starts.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

}
