package com.calnovio.mainapp.aichat.presentation

/**
 * What a record-permission request was made for: goSpeechPage opens voice chat after the grant,
 * otherwise voice input starts.
 */
internal class RecordVoicePermissionOwner(val fragment: AIChatFragment, val goSpeechPage: Boolean)
