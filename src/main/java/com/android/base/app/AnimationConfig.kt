package com.android.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.android.base.app.ui.LoadingView
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * App-wide UI configuration of the base library.
 */
object AnimationConfig {

    /**
     * Makes the [LoadingView] pages use (see [setLoadingViewCreator]) and tracks whether the app is
     * in the foreground (see [init], [observeState]).
     */
    object LoadingViewFactory {

        private var loadingViewCreator: ((Context) -> LoadingView)? = null

        /** Emits true when the app comes to the foreground and false when it goes to background. */
        private val appState = BehaviorProcessor.create<Boolean>()

        private var startedActivities = 0

        @JvmStatic
        fun getLoadingViewCreator(): ((Context) -> LoadingView)? = loadingViewCreator

        @JvmStatic
        fun setLoadingViewCreator(creator: ((Context) -> LoadingView)?) {
            loadingViewCreator = creator
        }

        /** Starts foreground tracking; call once from Application.onCreate. */
        @JvmStatic
        fun init(application: Application) {
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityStarted(activity: Activity) {
                    startedActivities++
                    if (startedActivities == 1) {
                        appState.onNext(true)
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    startedActivities--
                    if (startedActivities == 0) {
                        appState.onNext(false)
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }

        /** Foreground (true) / background (false) changes of the app, starting with the current one. */
        @JvmStatic
        fun observeState(): Flowable<Boolean> = appState.distinctUntilChanged()
    }
}
