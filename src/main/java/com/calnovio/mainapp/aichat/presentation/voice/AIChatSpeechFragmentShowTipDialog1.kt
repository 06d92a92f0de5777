package com.calnovio.mainapp.aichat.presentation.voice

import com.app.base.AppContext
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.showBuyVipTipDialog
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.widget.dialog.CheckPlanDialog

/** Hides the loading state and shows the VIP tip dialog for the checked plan. */
internal class AIChatSpeechFragmentShowTipDialog1(
    private val fragment: AIChatSpeechFragment,
) : Function1<CheckPlanData, Unit> {
  override fun invoke(it: CheckPlanData) {
    // The plan check has returned, so loading ends before the dialog opens.
    fragment.dismissLoading()
    showBuyVipTipDialog(fragment.requireActivity(), AIChatSpeechFragmentShowTipDialog1L(fragment,
        it))
  }
}

/** Configures the VIP tip dialog: confirm opens the subscription, the other action opens the teacher page. */
internal class AIChatSpeechFragmentShowTipDialog1L(
    private val fragment: AIChatSpeechFragment,
    private val planData: CheckPlanData,
) : Function1<CheckPlanDialog, Unit> {
  override fun invoke(it: CheckPlanDialog) {
    // The dialog shows the plan that was just checked.
    it.setPlanData(planData)
    it.confirm = {
      fragment.mMainNavigator.openSubscribe(SubscribeBundleData(1, fragment.modelId, "引导订阅"))
    }
    it.setOnDismiss {
      // Config is read at click time, so the latest stored common_config is used.
      val data = AppContext.storageManager().stableStorage()
          .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
      val teacherUrlVipTipDialog = data?.setting?.teacherUrlVipTipDialog ?: ""
      fragment.mMainNavigator.openAddTeacher(teacherUrlVipTipDialog)
    }
  }
}
