/*
 * Tip-dialog dismiss action that reads the common config and opens the add-teacher page with its
 * tip URL.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData

internal class AIMusicActivityShowTipDialog1_1_2(
  private val outer: AIMusicActivityShowTipDialog1_1
) : () -> Unit {

  override fun invoke() {
    val config =
      AppContext.Companion.getStorageManager().stableStorage()
        .get(
          "common_config",
          AIMusicConfigCacheSecond().getType()
        ) as ConfigData?
    val userAgreement = config?.setting?.teacherUrlVipTipDialog.orEmpty()
    outer.outer.activity.mainNavigator.openAddTeacher(userAgreement)
  }

}
