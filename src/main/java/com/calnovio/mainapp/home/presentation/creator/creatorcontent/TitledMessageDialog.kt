package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

/** Dialog holding a title and a message. */
class TitledMessageDialog(context: Context) : BaseDialog2(context) {
    /**
     * Title and message stay empty strings until they are assigned.
     */
    var title: String = ""

    var message: String = ""
}
