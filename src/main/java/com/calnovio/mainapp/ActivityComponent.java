/*
 * Hilt's activity-scoped Dagger subcomponent, which gathers the injector, entry-point and
 * per-activity component interfaces of the app's activities into one type. Dagger implements each
 * inject or accessor method these interfaces declare, so one activity-level graph serves all of
 * them, alongside Hilt's view-model factory and fragment-builder entry points.
 */
package com.calnovio.mainapp;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

@ActivityScoped
@Subcomponent
public abstract class ActivityComponent implements com.app.base.player.ui.PlayerActivityInjector,
        com.calnovio.mainapp.aichat.AIChatActivityInjector,
        com.calnovio.mainapp.aidraw.AIDrawActivityInjector,
        com.calnovio.mainapp.aidraw.presentation.edit.AIDrawImgLocalReDrawActivityEntryPoint,
        com.calnovio.mainapp.aidraw.presentation.history.list.detail.AIDrawImageDetailActivityInjector,
        com.calnovio.mainapp.aimusic.AIMusicActivityInjector,
        com.calnovio.mainapp.aimusic.AIMusicNewActivityInjector,
        com.calnovio.mainapp.aivideo.AIVideoActivityInjector,
        com.calnovio.mainapp.aivideo.player.AIVideoPlayerActivityInjector,
        com.calnovio.mainapp.bindPhone.BindAccountActivityInjector,
        com.calnovio.mainapp.home.AgentActivityEntryPoint,
        com.calnovio.mainapp.home.HomeActivityEntryPoint,
        com.calnovio.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivityEntryPoint,
        com.calnovio.mainapp.launcher.LauncherActivityComponent,
        com.calnovio.mainapp.launcher.NewGuideActivity6Component,
        com.calnovio.mainapp.login.WechatLoginActivityComponent,
        com.calnovio.mainapp.subscription.PlanListActivityEntryPoint,
        com.calnovio.mainapp.subscription.SubscriptionCenterActivityEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
