package com.calnovio.mainapp.setting

/**
 * No-op configurator; invoking it leaves the SettingDialog unchanged.
 */
internal object SettingDialogBuilder : Function1<SettingDialog, Unit> {
    override fun invoke(receiver: SettingDialog) {
        // Leaves the builder with its default settings.
    }
}
