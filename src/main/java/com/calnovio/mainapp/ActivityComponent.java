package com.calnovio.mainapp;

import com.app.base.player.ui.PlayerActivityInjector;
import com.calnovio.mainapp.aichat.AIChatActivityInjector;
import com.calnovio.mainapp.aimusic.AIMusicPlayActivityInjector;
import com.calnovio.mainapp.home.HomeContentActivityInjector;
import com.calnovio.mainapp.home.presentation.creator.creatorcontent.CreatorContentActivityInjector;
import com.calnovio.mainapp.subscription.SubscriptionPayActivityInjector;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-scoped subcomponent. Each injector interface listed here lets that activity receive
 * members injection. An activity missing from the list has no injection method on this component.
 */
@ActivityScoped
@Subcomponent
public abstract class ActivityComponent implements PlayerActivityInjector, AIChatActivityInjector,
        com.calnovio.mainapp.aidraw.AIDrawActivityInjector,
        com.calnovio.mainapp.aidraw.presentation.edit.AIDrawEditActivityInjector,
        com.calnovio.mainapp.aidraw.presentation.history.list.detail.AIDrawHistoryDetailActivityInjector,
        com.calnovio.mainapp.aimusic.AIMusicActivityInjector, AIMusicPlayActivityInjector,
        com.calnovio.mainapp.aivideo.AIVideoActivityInjector,
        com.calnovio.mainapp.aivideo.player.AIVideoPlayerActivityInjector,
        com.calnovio.mainapp.bindPhone.BindPhoneActivityInjector,
        com.calnovio.mainapp.home.HomeActivityInjector, HomeContentActivityInjector, CreatorContentActivityInjector,
        com.calnovio.mainapp.launcher.LauncherActivityInjector, com.calnovio.mainapp.launcher.SplashActivityInjector,
        com.calnovio.mainapp.login.LoginActivityInjector, com.calnovio.mainapp.subscription.SubscriptionActivityInjector,
        SubscriptionPayActivityInjector, com.calnovio.sysapp.gallery.GalleryActivityInjector,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
