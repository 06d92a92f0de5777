package com.calnovio.mainapp.aichat.presentation

/**
 * The fragment a failed message is resent from (see ResendMessageAction).
 */
class ResendListener(val fragment: AIChatFragment)
