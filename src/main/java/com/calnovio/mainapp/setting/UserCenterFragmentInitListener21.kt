/*
 * Click handler that, on each click, reads the common config from stable storage and opens the
 * add-teacher page at its user-center teacher URL.
 */
package com.calnovio.mainapp.setting

import android.view.View
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData

internal class UserCenterFragmentInitListener21(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val configData = AppContext.storageManager.stableStorage()
            .getEntity("common_config", ConfigDataTypeToken().type) as ConfigData?
        val teacherUrlUserCenter = configData?.setting?.teacherUrlUserCenter ?: ""
        fragment.mMainNavigator.openAddTeacher(teacherUrlUserCenter)
    }
}
