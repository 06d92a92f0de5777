package com.calnovio.mainapp.aichat.presentation

/**
 * The fragment whose picker the file-type dialog opens (see FileSelectTypeHandler).
 */
internal class AddImageSelectDialogListener(val fragment: AIChatFragment)
