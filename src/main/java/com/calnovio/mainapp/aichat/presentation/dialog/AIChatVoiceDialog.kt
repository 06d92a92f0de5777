package com.calnovio.mainapp.aichat.presentation.dialog

import com.app.base.widget.dialog.BaseDialog

/**
 * Only subclasses can construct this; it has no layout or behaviour.
 */
class AIChatVoiceDialog protected constructor(): BaseDialog(null, false, 0) {

}
