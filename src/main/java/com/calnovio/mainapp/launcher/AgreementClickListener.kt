/*
 * Click handler for the agreement dialog: it records acceptance in stable storage, closes the
 * dialog, initialises the SDKs and then starts the launcher's app setup.
 */
package com.calnovio.mainapp.launcher

import android.view.View
import com.app.base.AppContext
import com.calnovio.mainapp.widget.dialog.AppAgreementDialog

class AgreementClickListener(
    private val activity: LauncherActivity,
    private val dialog: AppAgreementDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {

        AppContext.accessor.getStorageManager().stableStorage().putBoolean("is_read_agreement", true)
        dialog.dismiss()
        AppContext.accessor.getAppContext().initSdks()
        activity.initApp()
    }
}
