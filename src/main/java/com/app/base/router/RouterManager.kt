package com.app.base.router

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app_bind`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app_browser`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app_main`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app_player`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$base`

/**
 * Set-up of the page router and the jobs around it that pages share.
 */
object RouterManager {

    /**
     * Request codes from 0x10000 up belong to the AndroidX activity-result registry, which
     * delivers those results to the requesting fragment itself.
     */
    private const val REGISTRY_REQUEST_CODE_MASK = -0x10000

    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        if (debug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
        // ARouter finds its route tables by scanning the installed dex files, which finds nothing
        // here: the tables are registered by hand, ARouter's own group (autowiring) first.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$app_main`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$app_bind`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$app_browser`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$app_player`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$base`())
    }

    /**
     * Fills the target's @Autowired fields from its intent extras or arguments.
     */
    @JvmStatic
    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    /**
     * Passes a result that reached the activity (pages opened by route with a request code are
     * started from the activity) on to every added fragment, nested ones included.
     */
    @JvmStatic
    fun dispatchActivityResult(
        fragmentManager: FragmentManager,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode and REGISTRY_REQUEST_CODE_MASK != 0) {
            return
        }
        dispatchToFragments(fragmentManager, requestCode, resultCode, data)
    }

    @Suppress("DEPRECATION")
    private fun dispatchToFragments(
        fragmentManager: FragmentManager,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        for (fragment in fragmentManager.fragments) {
            if (!fragment.isAdded) {
                continue
            }
            fragment.onActivityResult(requestCode, resultCode, data)
            dispatchToFragments(fragment.childFragmentManager, requestCode, resultCode, data)
        }
    }
}
