/*
 * Builds the app's dependency graph by hand as nested scopes. The application component lazily
 * keeps one AppRouter and one DispatcherProvider. Each retained component holds a fixed map from
 * ViewModel class name to assisted factory. Each activity component keeps one AppNavigator,
 * PageNavigator and DownloadMaterial for its activity, and each fragment component borrows those
 * from its parent. Control runs Builder, then retainedComponentBuilder(), then
 * activityComponentBuilder(), then fragmentComponentBuilder(), and each child reaches its parent's
 * state through the outer instance or a constructor reference. Inject methods set fields directly.
 * The getHiltInternalFactoryFactory methods wrap the retained map in a HiltViewModelFactory so
 * that ViewModels with constructor arguments can be built.
 */
package com.calnovio.mainapp;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.concurrent.DispatcherProvider;
import com.app.base.app.AppConfig;
import com.app.base.router.AppRouter;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The root DI component that HiltAppContext builds, with the retained, activity and fragment
 * components below it, in the shape of Dagger's output for the app's Hilt components (no
 * annotation processor runs in this build). Each component implements the app's own component
 * class, and so every entry point that the Hilt_ bases cast to; the ViewModels come from the
 * *_AssistedFactory bindings through androidx.hilt's HiltViewModelFactory.
 */
public final class DaggerArchAppContext_HiltComponents_ApplicationC extends ApplicationComponent {
  /**
   * The only module this graph takes. Its Application is passed to every ViewModel factory that
   * the activity and fragment components build.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * One per application component, so every AppNavigator built by any activity component gets this
   * same router. It is volatile so that the double-checked initialisation in appRouter() hands
   * other threads a fully built object.
   */
  private volatile AppRouter appRouter;

  /**
   * Shared in the same way by every UploadImageCompression that the retained factory maps create.
   */
  private volatile DispatcherProvider dispatcherProvider;

  /**
   * Reached only through Builder.build(), which has already checked that the module is set.
   */
  private DaggerArchAppContext_HiltComponents_ApplicationC(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  /**
   * Asks the module again on each call; each getHiltInternalFactoryFactory call uses it twice.
   */
  private Application application() {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
  }

  /**
   * The first null check skips the lock once the router exists. The second check, made while
   * holding this component's lock, stops two threads that both saw null from each making a router.
   */
  private AppRouter appRouter() {
    if (appRouter == null) {
      synchronized (this) {
        if (appRouter == null) {
          appRouter = new AppRouter();
        }
      }
    }
    return appRouter;
  }

  /**
   * Same double-checked pattern as appRouter(), so all activities and ViewModels share one
   * DispatcherProvider.
   */
  private DispatcherProvider dispatcherProvider() {
    if (dispatcherProvider == null) {
      synchronized (this) {
        if (dispatcherProvider == null) {
          dispatcherProvider = new DispatcherProvider();
        }
      }
    }
    return dispatcherProvider;
  }

  /**
   * Each call gives a new instance, so BindTelephoneFragment and OneKeyBindFragment never share
   * one.
   */
  private AppConfig appConfig() {
    // The application is no AppConfig: the app's handler of app-wide errors is AppErrorHandler.
    return new com.app.base.app.AppErrorHandler();
  }

  /**
   * The application object has no fields to set here.
   */
  @Override
  public void inject(ArchAppContext archAppContext) {
  }

  /**
   * Every call gives a fresh builder, and its build() makes a new ActivityRetainedCImpl with its
   * own factory map and lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * The only way to create the application component. applicationContextModule() must be called
   * before build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    /**
     * The argument is not used.
     */
    Builder(Object unused) {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once, so a missing module shows up here and not later inside
      // application().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws if applicationContextModule() was never called, so the component never holds a null
      // module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerArchAppContext_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  /**
   * Needs no inputs, and each build() gives a separate retained component.
   */
  private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Owns the ViewModel factory map and one retained lifecycle, and is the parent of every activity
   * component that its activityComponentBuilder() makes.
   */
  private final class ActivityRetainedCImpl extends ActivityRetainedComponent
      implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Keyed by the ViewModel's fully qualified class name, which is the name HiltViewModelFactory
     * looks up. A key must match the class name exactly or that entry is never found. Shared by
     * the activity and the fragment factories.
     */
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;
    /**
     * Made once per retained component, so every call to getActivityRetainedLifecycle() returns
     * the same object.
     */
    private final dagger.hilt.android.ActivityRetainedLifecycle lifecycle =
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    @SuppressWarnings("unchecked")
    private ActivityRetainedCImpl() {
      // Each value is a Provider, so a factory is only made when its ViewModel is requested. The
      // inner lambdas give the factory suppliers and not objects, so AppDataSource is read, and a
      // new repository with its API service is built, only when the factory calls them.
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map = new HashMap<>();
      map.put("com.app.base.player.ui.VideoPlayerViewModel", () -> com.app.base.player.ui.VideoPlayerViewModel_AssistedFactory.newInstance(() -> com.app.base.AppContext.getAppDataSource()));
      // AIChat, and AIDraw below, also get an UploadImageCompression. Each one is new, but all of
      // them share the application-wide DispatcherProvider.
      map.put("com.calnovio.mainapp.aichat.presentation.AIChatViewModel", () -> com.calnovio.mainapp.aichat.presentation.AIChatViewModelAssistedFactoryFactory.newInstance(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.aichat.data.AIChatRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.aichat.data.AIChatApi.class)), () -> new com.app.base.upload.img.compression.UploadImageCompression(dispatcherProvider())));
      map.put("com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel", () -> com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModelAssistedFactoryProvider.create(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.aidraw.data.AIDrawRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.aidraw.data.AIDrawApi.class)), () -> new com.app.base.upload.img.compression.UploadImageCompression(dispatcherProvider())));
      // This factory takes no dependencies.
      map.put("com.calnovio.mainapp.aidraw.presentation.history.list.detail.AIImageDetailViewModel", () -> com.calnovio.mainapp.aidraw.presentation.history.list.detail.AIImageDetailViewModelAssistedFactoryProvider.create());
      map.put("com.calnovio.mainapp.aimusic.AIMusicViewModel", () -> com.calnovio.mainapp.aimusic.AIMusicViewModelAssistedFactoryProvider.create(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.aimusic.data.AIMusicRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.aimusic.data.AIMusicApi.class))));
      map.put("com.calnovio.mainapp.aivideo.AIVideoViewModel", () -> com.calnovio.mainapp.aivideo.AIVideoViewModel_AssistedFactoryProvider.create(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.aivideo.data.AIVideoRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.aivideo.data.AIVideoApi.class))));
      // BindPhoneViewModel and MainViewModel get only a repository and no AppDataSource supplier.
      map.put("com.calnovio.mainapp.bindPhone.data.BindPhoneViewModel", () -> com.calnovio.mainapp.bindPhone.data.BindPhoneViewModel_AssistedFactory_Factory.newInstance(() -> new com.calnovio.mainapp.bindPhone.data.BindPhoneRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.bindPhone.data.BindPhoneApi.class))));
      map.put("com.calnovio.mainapp.data.MainViewModel", () -> com.calnovio.mainapp.data.MainViewModel_AssistedFactory_Factory.newInstance(() -> new com.calnovio.mainapp.data.MainRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.data.MainApi.class))));
      map.put("com.calnovio.mainapp.home.presentation.assistant.data.AssistantViewModel", () -> com.calnovio.mainapp.home.presentation.assistant.data.AssistantViewModel_AssistedFactory_Factory.newInstance(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.home.presentation.assistant.data.AssistantRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.home.presentation.assistant.data.AssistantApi.class))));
      map.put("com.calnovio.mainapp.home.presentation.creator.data.AICreatorViewModel", () -> com.calnovio.mainapp.home.presentation.creator.data.AICreatorViewModel_AssistedFactory_Factory.newInstance(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.home.presentation.creator.data.AICreatorRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.home.presentation.creator.data.AICreatorAPi.class))));
      map.put("com.calnovio.mainapp.home.presentation.home.HomeViewModel", () -> com.calnovio.mainapp.home.presentation.home.HomeViewModelFactoryProvider.create(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.home.data.HomeRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.home.data.HomeApi.class))));
      map.put("com.calnovio.mainapp.home.presentation.inspiration.InspirationViewModel", () -> com.calnovio.mainapp.home.presentation.inspiration.InspirationViewModelFactoryProvider.create(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.home.presentation.inspiration.data.InspirationRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.home.presentation.inspiration.data.InspirationApi.class))));
      map.put("com.calnovio.mainapp.home.presentation.learning.LearningViewModel", () -> com.calnovio.mainapp.home.presentation.learning.LearningViewModelAssistedFactoryProvider.provideAssistedFactory(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.home.presentation.learning.data.LearningRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.home.presentation.learning.data.LearningApi.class))));
      map.put("com.calnovio.mainapp.redpacket.presentation.RedPacketViewModel", () -> com.calnovio.mainapp.redpacket.presentation.RedPacketViewModel_AssistedFactory_Factory.create(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.redpacket.data.RedPacketRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.redpacket.data.RedPacketApi.class))));
      map.put("com.calnovio.mainapp.setting.customerservice.CustomerServiceViewModel", () -> com.calnovio.mainapp.setting.customerservice.CustomerServiceViewModelFactoryProvider.newInstance(() -> com.app.base.AppContext.getAppDataSource(), () -> new com.calnovio.mainapp.setting.customerservice.data.CustomerServiceRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.setting.customerservice.data.CustomerServiceApi.class))));
      // SubscriptionViewModel reuses MainRepository over MainApi, but its supplier builds its own
      // repository and service; it does not share the one made for MainViewModel.
      map.put("com.calnovio.mainapp.subscription.SubscriptionViewModel", () -> com.calnovio.mainapp.subscription.SubscriptionViewModelAssistedFactoryProvider.create(() -> new com.calnovio.mainapp.data.MainRepository(com.app.base.data.api.ApiServiceFactory.create(com.calnovio.mainapp.data.MainApi.class))));
      // Made read-only once built, so the map that both activity and fragment factories read
      // cannot change afterwards.
      viewModelFactories = Collections.unmodifiableMap(map);
    }

    /**
     * The new builder is bound to this retained component, so its activity components can reach
     * viewModelFactories.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(this);
    }
  }

  /**
   * Collects the Activity and makes an ActivityCImpl tied to the retained component it was created
   * from.
   */
  private final class ActivityCBuilder implements ActivityComponentBuilder {
    private final ActivityRetainedCImpl retained;

    private Activity activity;

    private ActivityCBuilder(ActivityRetainedCImpl retained) {
      this.retained = retained;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected here and not later inside ActivityCImpl.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // build() throws if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(retained, activity);
    }
  }

  /** Hilt's ViewModel component: no @HiltViewModel class is bound, so its map stays empty. */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * The handle is dropped, since nothing in this component reads it.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
    }

    @Override
    public ViewModelComponent build() {
      return new ViewModelCImpl();
    }
  }

  /**
   * Backs the ViewModelCBuilder handed to Hilt in both getHiltInternalFactoryFactory methods.
   */
  private static final class ViewModelCImpl implements ViewModelComponent, ViewModelFactoriesEntryPoint {
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.emptyMap();
    }
  }

  /**
   * Activity scope: it holds the Activity and keeps one AppNavigator, PageNavigator and
   * DownloadMaterial. The activity and every fragment injected through it get the same three
   * instances.
   */
  private final class ActivityCImpl extends ActivityComponent {
    private final ActivityRetainedCImpl retained;

    private final Activity activity;

    /**
     * Null until the first appNavigator() call, then reused for the life of this component; the
     * two fields below work the same way.
     */
    private AppNavigator appNavigator;

    private com.calnovio.mainapp.bindPhone.widget.PageNavigator pageNavigator;

    private com.app.base.download.DownloadMaterial downloadMaterial;

    private ActivityCImpl(ActivityRetainedCImpl retained, Activity activity) {
      this.retained = retained;
      this.activity = activity;
    }

    /**
     * Combines the activity, the application-wide AppRouter and the data source returned at first
     * use.
     */
    AppNavigator appNavigator() {
      if (appNavigator == null) {
        appNavigator = new AppNavigator(activity, appRouter(), com.app.base.AppContext.getAppDataSource());
      }
      return appNavigator;
    }

    /**
     * Built only on the activity; used by BindAccountActivity and OneKeyBindFragment in place of
     * AppNavigator.
     */
    com.calnovio.mainapp.bindPhone.widget.PageNavigator pageNavigator() {
      if (pageNavigator == null) {
        pageNavigator = new com.calnovio.mainapp.bindPhone.widget.PageNavigator(activity);
      }
      return pageNavigator;
    }

    /**
     * One downloader per activity, shared by whichever activity or fragment asks for it.
     */
    com.app.base.download.DownloadMaterial downloadMaterial() {
      if (downloadMaterial == null) {
        downloadMaterial = new com.app.base.download.DownloadMaterial(activity);
      }
      return downloadMaterial;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Every activity that asks for ViewModels through this component must be a
      // ComponentActivity; any other Activity throws ClassCastException here.
      androidx.activity.ComponentActivity owner = (androidx.activity.ComponentActivity) activity;
      // The intent's extras become the default values for each SavedStateHandle; an activity
      // without an intent passes null.
      ViewModelProvider.Factory factory = new HiltViewModelFactory(owner, activity.getIntent() != null ? activity.getIntent().getExtras() : null,
          application(), retained.viewModelFactories);
      // The factory goes in the fourth argument, the activity default, and the fifth, the fragment
      // default, is empty; FragmentCImpl does the reverse. With an empty key set Hilt sends every
      // ViewModel request to the factory given here.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application(), Collections.<String>emptySet(),
          new ViewModelCBuilder(), Collections.singleton(factory), Collections.<ViewModelProvider.Factory>emptySet());
    }

    /**
     * The fragment builder is bound to this activity component so fragments get its navigator and
     * downloader and not new ones.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(this);
    }

    /**
     * Inject methods set fields directly on the instance; an empty body means that type gets
     * nothing from this component.
     */
    @Override
    public void injectVideoPlayerActivity(com.app.base.player.ui.VideoPlayerActivity instance) {
      // VideoPlayerActivity, and AIVideoPlayerActivity below, get this activity's single
      // DownloadMaterial.
      instance.downloadMaterial = this.downloadMaterial();
    }

    @Override
    public void injectAIChatActivity(com.calnovio.mainapp.aichat.AIChatActivity instance) {
      // Most activities get the activity's AppNavigator under either the mMainNavigator or the
      // mainNavigator field name.
      instance.mMainNavigator = this.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.bindPhone.BindAccountActivity instance) {
      // BindAccountActivity gets the PageNavigator and not AppNavigator.
      instance.mainNavigator = this.pageNavigator();
      // Read from AppContext at injection time; the field keeps the instance returned then.
      instance.appDataSource = com.app.base.AppContext.getAppDataSource();
    }

    @Override
    public void injectAIMusicNewActivity(com.calnovio.mainapp.aimusic.AIMusicNewActivity instance) {
      instance.mMainNavigator = this.appNavigator();
    }

    @Override
    public void injectAIMusicActivity(com.calnovio.mainapp.aimusic.AIMusicActivity instance) {
      instance.mainNavigator = this.appNavigator();
    }

    @Override
    public void injectNewGuideActivity6(com.calnovio.mainapp.launcher.NewGuideActivity6 instance) {
      instance.mainNavigator = this.appNavigator();
    }

    @Override
    public void injectLauncherActivity(com.calnovio.mainapp.launcher.LauncherActivity instance) {
      instance.mMainNavigator = this.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.AgentActivity instance) {
      instance.mMainNavigator = this.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.HomeActivity instance) {
      instance.mainNavigator = this.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivity instance) {
      instance.mainNavigator = this.appNavigator();
    }

    @Override
    public void injectWechatLoginActivity(com.calnovio.mainapp.login.WechatLoginActivity instance) {
      instance.mMainNavigator = this.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.aivideo.AIVideoActivity instance) {
      instance.mainNavigator = this.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.aivideo.player.AIVideoPlayerActivity instance) {
      instance.downloadMaterial = this.downloadMaterial();
    }

    @Override
    public void injectAIDrawActivity(com.calnovio.mainapp.aidraw.AIDrawActivity instance) {
      instance.mMainNavigator = this.appNavigator();
    }

    /**
     * This activity gets nothing injected.
     */
    @Override
    public void inject(com.calnovio.mainapp.aidraw.presentation.edit.AIDrawImgLocalReDrawActivity instance) {
    }

    @Override
    public void injectAIDrawImageDetailActivity(com.calnovio.mainapp.aidraw.presentation.history.list.detail.AIDrawImageDetailActivity instance) {
      instance.mainNavigator = this.appNavigator();
    }

    @Override
    public void injectSubscriptionCenterActivity(com.calnovio.mainapp.subscription.SubscriptionCenterActivity instance) {
      instance.mMainNavigator = this.appNavigator();
    }

    /**
     * Nothing is set for PlanListActivity.
     */
    @Override
    public void injectPlanListActivity(com.calnovio.mainapp.subscription.PlanListActivity instance) {
    }

  }

  /**
   * Collects the Fragment and makes a FragmentCImpl under the activity component that created this
   * builder.
   */
  private final class FragmentCBuilder implements FragmentComponentBuilder {
    private final ActivityCImpl activityC;

    private Fragment fragment;

    private FragmentCBuilder(ActivityCImpl activityC) {
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here and not later inside FragmentCImpl.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // build() throws if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(activityC, fragment);
    }
  }

  /**
   * Fragment scope: it keeps no objects of its own. Navigators come from the parent activity
   * component, and adapters and binders are made new for each injection.
   */
  private final class FragmentCImpl extends FragmentComponent {
    private final ActivityCImpl activityC;

    private final Fragment fragment;

    private FragmentCImpl(ActivityCImpl activityC, Fragment fragment) {
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The fragment's arguments are the default SavedStateHandle values. The map is the same one
      // the activity factory uses, reached through the parent's retained reference.
      ViewModelProvider.Factory factory = new HiltViewModelFactory(fragment, fragment.getArguments(), application(),
          activityC.retained.viewModelFactories);
      // The factory goes in the fifth argument, the fragment default, so fragment ViewModels are
      // built from the same map but with the fragment as owner.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application(), Collections.<String>emptySet(),
          new ViewModelCBuilder(), Collections.<ViewModelProvider.Factory>emptySet(), Collections.singleton(factory));
    }

    @Override
    public void injectHistoryChatFragment(com.calnovio.mainapp.aichat.presentation.history.HistoryChatFragment instance) {
      // Chat history, search and speech fragments all get the parent activity's AppNavigator.
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectAIChatHistorySearchFragment(com.calnovio.mainapp.aichat.presentation.history.AIChatHistorySearchFragment instance) {
      // A new adapter for each injection, built on this fragment and not on the activity.
      instance.historyChatAdapter = new com.calnovio.mainapp.aichat.presentation.history.AIChatHistoryAdapter(fragment);
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectAIChatHistoryFragment(com.calnovio.mainapp.aichat.presentation.history.AIChatHistoryFragment instance) {
      instance.historyChatAdapter = new com.calnovio.mainapp.aichat.presentation.history.AIChatHistoryAdapter(fragment);
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectNewChatFragment(com.calnovio.mainapp.aichat.presentation.newchat.NewChatFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectAIChatSpeechFragment(com.calnovio.mainapp.aichat.presentation.voice.AIChatSpeechFragment instance) {
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectAssistantChatFragment(com.calnovio.mainapp.aichat.presentation.assistant.AssistantChatFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectCreatorChatFragment(com.calnovio.mainapp.aichat.presentation.creator.CreatorChatFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectBxtFragment(com.calnovio.mainapp.aichat.presentation.bxt.BxtFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.bindPhone.BindTelephoneFragment instance) {
      instance.appDataSource = com.app.base.AppContext.getAppDataSource();
      // appConfig() gives a new AppErrorHandler on every call.
      instance.appConfig = appConfig();
    }

    @Override
    public void inject(com.calnovio.mainapp.bindPhone.OneKeyBindFragment instance) {
      // Bind-phone fragments use the PageNavigator shared with BindAccountActivity.
      instance.bindPhoneNavigator = activityC.pageNavigator();
      instance.appDataSource = com.app.base.AppContext.getAppDataSource();
      // The baseService field gets the same kind of object as appConfig in BindTelephoneFragment,
      // but as a separate instance.
      instance.baseService = appConfig();
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.UserInfoFragment instance) {
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.ComplainFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.AddTeacherFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.SettingsFragment instance) {
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.AboutUsFragment instance) {
      // The field names differ between fragments, but sharedComponent here, like appRepository and
      // mainComponent below, still gets the activity's AppNavigator.
      instance.sharedComponent = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.UserCenterFragment instance) {
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.PlazaFragment instance) {
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectVipCodeBuyFragment(com.calnovio.mainapp.setting.vipcode.VipCodeBuyFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.customerservice.CustomerServiceFragment instance) {
      // A new adapter on this fragment; CustomerServiceFragment gets no navigator.
      instance.chatAdapter = new com.calnovio.mainapp.setting.customerservice.CustomerServiceAdapter(fragment);
    }

    @Override
    public void injectLingliHistoryFragment(com.calnovio.mainapp.setting.lingli.LingliHistoryFragment instance) {
    }

    @Override
    public void injectLingliBuyFragment(com.calnovio.mainapp.setting.lingli.LingliBuyFragment instance) {
      // LingliBuyFragment gets the navigator; LingliHistoryFragment above gets nothing.
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.distribution.DistributionFragment instance) {
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.setting.distribution.DistributionIntroduceFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.aimusic.presentation.AIMusicFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.aimusic.presentation.AIMusicDiscoverFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.aimusic.presentation.AIMusicHomeFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.aimusic.presentation.AIMusicHotMainFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.aimusic.presentation.AIMusicListFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.aimusic.presentation.AIMusicNewListFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.aimusic.presentation.AIMusicMusicLibFragment instance) {
    }

    @Override
    public void injectBroughtRedPacketFragment(com.calnovio.mainapp.redpacket.presentation.BroughtRedPacketFragment instance) {
      // The red packet fragments use different field names, mMainNavigator and navigator, but get
      // the same AppNavigator.
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectRedPacketCoverListFragment(com.calnovio.mainapp.redpacket.presentation.RedPacketCoverListFragment instance) {
      instance.navigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.inspiration.InspirationFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationDrawListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    /**
     * The draw and chat packages each have their own InspirationChatDetailFragment, so there are
     * two separate inject overloads.
     */
    @Override
    public void inject(com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationChatDetailFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationDrawFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.inspiration.search.InspirationDrawSearchFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.inspiration.search.InspirationChatSearchFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.inspiration.chat.InspirationChatDetailFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.inspiration.chat.InspirationChatListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectSearchFragment(com.calnovio.mainapp.home.presentation.search.SearchFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
      // A new binder for each injection; the SearchFragment in the creator package is set up the
      // same way.
      instance.mAssistantItemBinder = new com.calnovio.mainapp.home.presentation.assistant.AssistantItemBinder();
    }

    @Override
    public void injectApplyFragment(com.calnovio.mainapp.home.presentation.apply.ApplyFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectAssistantTagFragment(com.calnovio.mainapp.home.presentation.assistant.AssistantTagFragment instance) {
    }

    @Override
    public void injectAddAssistantFragment(com.calnovio.mainapp.home.presentation.assistant.AddAssistantFragment instance) {
    }

    @Override
    public void injectAssistantFragment(com.calnovio.mainapp.home.presentation.assistant.AssistantFragment instance) {
      instance.mAssistantItemBinder = new com.calnovio.mainapp.home.presentation.assistant.AssistantItemBinder();
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.home.HomeDrawerFragment instance) {
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.home.HomeFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.creator.CreatorFragment instance) {
      // CreatorFragment's appRepository field gets the activity's AppNavigator.
      instance.appRepository = activityC.appNavigator();
    }

    /**
     * This SearchFragment is a different type from the one in the search package and has its own
     * overload.
     */
    @Override
    public void inject(com.calnovio.mainapp.home.presentation.creator.SearchFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
      instance.mAssistantItemBinder = new com.calnovio.mainapp.home.presentation.assistant.AssistantItemBinder();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.creator.CreatorTabFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.creator.creatorcontent.ArticleResultFragment instance) {
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.creator.creatorcontent.AIDrawFragment instance) {
      // A new ViewModelFactory for each injection, separate from the HiltViewModelFactory built in
      // getHiltInternalFactoryFactory.
      instance.viewModelFactory = new com.app.base.app.ViewModelFactory();
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.creator.creatorcontent.AIDrawListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.creator.creatorcontent.ArticleListFragment instance) {
      // ArticleListFragment's mainComponent field gets the activity's AppNavigator.
      instance.mainComponent = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.learning.LearningCenterFragment instance) {
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.learning.LearningCenterNewFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.learning.LearningCenterNew2Fragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectLearningCenterCommunityFragment(com.calnovio.mainapp.home.presentation.learning.community.LearningCenterCommunityFragment instance) {
    }

    @Override
    public void injectLearningCenterMyClassListFragment(com.calnovio.mainapp.home.presentation.learning.list.classlist.LearningCenterMyClassListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectLearningCenterClassListFragment(com.calnovio.mainapp.home.presentation.learning.list.classlist.LearningCenterClassListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectLearningCenterDrawMJFragment(com.calnovio.mainapp.home.presentation.learning.list.draw.LearningCenterDrawMJFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectLearningCenterDrawSDFragment(com.calnovio.mainapp.home.presentation.learning.list.draw.LearningCenterDrawSDFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectLearningCenterChatFragment(com.calnovio.mainapp.home.presentation.learning.list.chat.LearningCenterChatFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.home.presentation.learning.list.imglist.LearningCenterImgListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectLearningCenterDetailFragment(com.calnovio.mainapp.home.presentation.learning.list.imglist.LearningCenterDetailFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.aivideo.presentation.AIVideoFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectAIDrawNewFragment(com.calnovio.mainapp.aidraw.presentation.draw.AIDrawNewFragment instance) {
      // A new draw adapter on this fragment, along with the shared navigator.
      instance.drawAdapter = new com.calnovio.mainapp.aidraw.presentation.draw.AIDrawAdapter(fragment);
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.aidraw.presentation.history.AIDrawHistoryFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawFavoriteListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistorySearchFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
      // The history search and history list fragments each get their own adapter built on their
      // fragment.
      instance.historyDrawAdapter = new com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistoryAdapter(fragment);
    }

    @Override
    public void inject(com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawWorksListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
    }

    @Override
    public void inject(com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistoryListFragment instance) {
      instance.mainNavigator = activityC.appNavigator();
      instance.historyDrawAdapter = new com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistoryAdapter(fragment);
    }

    @Override
    public void injectSubscriptionFragment(com.calnovio.mainapp.subscription.SubscriptionFragment instance) {
      // Of the subscription fragments only SubscriptionFragment gets the navigator.
      instance.mMainNavigator = activityC.appNavigator();
    }

    @Override
    public void injectFinalSaleFragment(com.calnovio.mainapp.subscription.FinalSaleFragment instance) {
    }

    @Override
    public void injectClassOutlineFragment(com.calnovio.mainapp.subscription.ClassOutlineFragment instance) {
    }

  }
}
