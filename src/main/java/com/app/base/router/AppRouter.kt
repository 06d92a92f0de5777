package com.app.base.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

/**
 * Opens the app's pages by route path ("/app_main/home", ...) through ARouter; the returned
 * Postcard takes the extras and is started with navigation().
 */
class AppRouter @Inject constructor() {

    // The green channel skips ARouter's interceptor service, which ARouter only sets up when its
    // dex scan at init finds the service's route (it finds none here); the app has no interceptors.
    fun build(path: String): Postcard = ARouter.getInstance().build(path).greenChannel()
}
