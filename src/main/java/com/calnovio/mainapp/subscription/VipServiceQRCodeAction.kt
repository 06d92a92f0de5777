/*
 * Wires the VIP service QR-code dialog. Its get button opens the add-teacher page with a URL read
 * from the stored common config. Its close button finishes the activity. When the activity is
 * alive and the config's app-review switch is on, finishing waits until the object returned by
 * l.Z0, built with configureGuidePraiseDialog, is dismissed.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.subscription.card.CommonConfigTypeToken
import cn.belnoro.android.l
import com.android.base.utils.android.views.setOnDismissAction
import com.app.base.AppContext
import com.calnovio.mainapp.data.VipServiceQRCodeDialogBuilder
import com.calnovio.mainapp.data.model.ConfigData

internal class VipServiceQRCodeAction(
    private val fragment: PayBaseFragment
) : (VipServiceQRCodeDialogBuilder) -> Unit {

    override fun invoke(builder: VipServiceQRCodeDialogBuilder) {
        // A missing config, setting or URL falls back to an empty string, which is still passed to
        // openAddTeacher.
        builder.onGet = {
            val getteacherUrlVipServiceDialog =
                AppContext.accessor.getStorageManager().stableStorage()
                    .getEntity<ConfigData>("common_config", ExplainConfigTypeToken().type)
                    ?.setting?.teacherUrlVipServiceDialog ?: ""
            fragment.mMainNavigator.openAddTeacher(getteacherUrlVipServiceDialog)
        }
        // The review step is considered only while the activity exists and is neither destroyed
        // nor finishing.
        builder.onClose = {
            if (fragment.activity != null && !fragment.requireActivity().isDestroyed && !fragment.requireActivity().isFinishing) {
                // Ask for a review only when the review switch is on, otherwise leave the page
                if (AppContext.accessor.getStorageManager().stableStorage()
                        .getEntity<ConfigData>("common_config", CommonConfigTypeToken().type)
                        ?.home?.appreview?.open ?: false
                ) {
                    l.Z0(
                        l.d0(),
                        { configureGuidePraiseDialog(this) }
                    ).setOnDismissAction {
                        // The activity is looked up again at dismissal time, and finish is skipped
                        // if it is gone.
                        fragment.getSafeActivity()?.finish()
                    }
                } else {
                    fragment.requireActivity().finish()
                }
            } else {
                fragment.requireActivity().finish()
            }
        }
    }
}
