package com.calnovio.mainapp.subscription.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

/**
 * Adds nothing to BaseDialog2 and only exposes a concrete type to instantiate.
 */
class SimpleBaseDialog(context: Context) : BaseDialog2(context)
