package com.calnovio.mainapp

/**
 * Opens the login page without a source position (the "from_position" extra is sent empty).
 */
fun AppNavigator.openLoginDefault() = openLogin()

/**
 * Opens the Lingli buy page ([AppNavigator.openAiDialog]) with its usual defaults: no source flag,
 * not kept on the back stack, no voice key.
 */
fun AppNavigator.openAiDialogDefault(
    url: String = "",
    login: Boolean = true,
    key: String = "",
    contentType: String = "",
    from: Boolean = false,
    withStack: Boolean = false,
    voiceKey: String = "",
) = openAiDialog(url, login, key, contentType, from, withStack, voiceKey)
