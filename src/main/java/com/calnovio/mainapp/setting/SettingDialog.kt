package com.calnovio.mainapp.setting

import android.content.Context
import com.app.base.widget.dialog.BaseDialog

/**
 * Adds nothing to BaseDialog; it only passes the context through.
 */
class SettingDialog(
    context: Context
) :  BaseDialog(context){
}
