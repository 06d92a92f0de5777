package com.app.base.widget.validation

import android.widget.EditText

/**
 * Checks a phone-number input with the [ViewValidator] rules; a failed check shows the
 * matching toast. For example, `EditTextValidator(phoneEt).isValid()` is false for "12345".
 */
class EditTextValidator(editText: EditText) : ViewValidator(editText) {

    fun isValid(): Boolean = validate()
}
