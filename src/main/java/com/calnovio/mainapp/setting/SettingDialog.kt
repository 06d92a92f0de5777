package com.calnovio.mainapp.setting

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

/**
 * Adds nothing to BaseDialog2; it only passes the context through.
 */
class SettingDialog(
    context: Context
) :  BaseDialog2(context){
}
