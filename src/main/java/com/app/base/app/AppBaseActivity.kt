/*
 * Base activity that pins the font scale to the default, styles the status bar, injects router
 * arguments and applies ScreenAdapter on resume and on configuration changes. It also has
 * reflection helpers for translucent activities that request a fixed orientation, and an
 * accelerometer listener that reports portrait or landscape. Subclasses turn features on or off
 * through isStatusBarEnabled and shouldAdaptScreen.
 */
package com.app.base.app

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.app.Activity
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.android.base.app.activity.BaseActivity
import com.android.base.utils.android.ScreenAdapter
import com.android.base.utils.android.StatusBarUtils
import com.app.base.R
import com.app.base.config.AppSettings
import com.app.base.router.RouterManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class AppBaseActivity : BaseActivity() {
    /**
     * Lazy, so the adapter is created the first time getScreenAdaptation is called, which
     * getResources does early in the activity's life.
     */
    private val screenAdaptation = lazy { ScreenAdapter(this) }

    override fun getResources(): Resources {
        // Forces the adapter to exist before any resources are handed out.
        getScreenAdaptation()
        val resources = super.getResources()
        // 字体缩放不是默认值时恢复为系统默认配置
        if (resources.configuration.fontScale != 1.0f) {
            val configuration = Configuration()
            configuration.setToDefaults()
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * The status bar is painted black here, and onInitStatusBar may later apply a tint.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, Color.BLACK)
        RouterManager.inject(this)
    }

    @CallSuper
    override fun onInitStatusBar(savedInstanceState: Bundle?) {
        if (isStatusBarEnabled()) {
            AppSettings.enabled = QMUIStatusBarHelper.setStatusBarLightMode(this)
            if (AppSettings.enabled) {
                StatusBarUtils.setStatusBarTint(this, ContextCompat.getColor(this, R.color.transparent))
            } else {
                StatusBarUtils.setStatusBarTint(this, ContextCompat.getColor(this, R.color.opacity60_white))
            }
        }
    }

    /**
     * Subclasses return false to leave the status bar untouched.
     */
    protected open fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The adapter sees the new configuration before the base class handles it.
        getScreenAdaptation().onConfigChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, using the subclass's current answer.
        getScreenAdaptation().adaptDisplay(shouldAdaptScreen())
    }

    /**
     * With one or zero back-stack entries the activity finishes instead of popping. For example, 2
     * entries pop down to 1, and 1 entry finishes the activity.
     */
    fun closeCurrentPage() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount <= 1) {
            finish()
        } else {
            fm.popBackStack()
        }
    }

    fun getScreenAdaptation(): ScreenAdapter {
        return screenAdaptation.value
    }

    /**
     * Off by default; subclasses opt in.
     */
    protected open fun shouldAdaptScreen(): Boolean {
        return false
    }

    /**
     * Whether the window theme is translucent or floating. On Android 8.0 such an activity may not
     * request a fixed orientation (the system throws), so callers then use [fixOrientation].
     */
    protected fun isTranslucentOrFloating(): Boolean {
        // Reads the internal Window styleable array and passes it to the hidden static
        // ActivityInfo.isTranslucentOrFloating. Any reflection failure gives false.
        return try {
            val styleable = Class.forName("com.android.internal.R\$styleable")
                .getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(styleable)
            val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            method.isAccessible = true
            val result = method.invoke(null, ta) as Boolean
            ta.recycle()
            result
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Resets the requested orientation recorded in the activity's info to unspecified, so that
     * Android 8.0 does not reject a translucent activity with a fixed orientation.
     */
    protected fun fixOrientation(): Boolean {
        // Changes the private mActivityInfo of this Activity in place and returns false if the
        // field cannot be reached.
        return try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val info = field.get(this) as ActivityInfo
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Classifies accelerometer readings as portrait or landscape and calls the callback only when
     * the class changes.
     */
    class OrientationSensorListener(private val callback: OrientationCallback?) : SensorEventListener {
        interface OrientationCallback {
            fun onOrientationChanged(orientation: Int)
        }

        /**
         * Starts at portrait, so a first portrait reading does not fire the callback.
         */
        private var lastState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

        override fun onSensorChanged(event: SensorEvent) {
            // Sensor types other than the accelerometer are ignored.
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {//加速度传感器
                    val x = event.values[0]
                    val y = event.values[1]
                    //由于x坐标轴和y坐标轴返回值就是重力加速度9.8；可以根据两个值来比较，那个方向上分力大，就说明屏幕是那个方向
                    val limit = 4.5 // 临界值，防止在45度左右方向频繁切换
                    // Worked cases: x=0.5, y=9.6 gives portrait; x=9.0, y=1.0 or x=-9.0, y=1.0
                    // gives landscape; x=6, y=6 matches no branch and keeps lastState. Both sides
                    // map to the same value, so flipping sides does not fire.
                    val orientation = if (x < limit && x >= -limit && y >= limit) {
                        //竖直方向
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else if (x >= limit && y < limit && y >= -limit) {
                        //向一侧倾倒--》横屏
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else if (x <= -limit && y < limit && y >= -limit) {
                        //向另一侧倾倒--》同样按横屏处理
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        lastState
                    }
                    if (lastState != orientation) {
                        callback?.onOrientationChanged(orientation)
                        lastState = orientation
                    }
                }
            }
        }
    }
}
