/*
 * Bottom-sheet rename dialog that prefills its edit field from the builder's text; Save passes the
 * entered text to builder.onTextChanged and dismisses, while Close only hides the keyboard and
 * dismisses.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dialog.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.main.R

class AIMusicModifyNameDialog(builder: TextInputDialog) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_ai_music_modify_name)
        findViewById<EditText>(R.id.etMusicReName)?.also { edit ->
            edit.requestFocus()
            edit.isFocusable = true
            edit.isFocusableInTouchMode = true
        }
        findViewById<ImageView>(R.id.tvMusicReNameClose)!!.onDebouncedClick {
            SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etMusicReName))
            dismiss()
        }
        findViewById<TextView>(R.id.tvMusicReNameSave)!!.onDebouncedClick {
            val et = findViewById<EditText>(R.id.etMusicReName)!!.text
            if(et.trim().isEmpty()){
                ToastUtil.show( "请输入要修改的名字")
                return@onDebouncedClick
            }
            SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etMusicReName))
            // With a null onTextChanged, Save just closes the dialog.
            builder.onTextChanged?.invoke(findViewById<EditText>(R.id.etMusicReName)!!.text.toString())
            dismiss()
        }
        // A null builder.text leaves the field empty.
        builder.text?.also { text ->
            findViewById<EditText>(R.id.etMusicReName)?.also { edit ->
                edit.setText(text)
                // Puts the cursor at the end, e.g. index 3 for "abc".
                edit.setSelection(text.length)
            }
        }
    }

}
