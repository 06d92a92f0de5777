/*
 * Shows a full-screen, swipeable pager of media in one of two modes, chosen in initData from the
 * launching intent. A GalleryWrapper extra gives wrapper mode: a picker preview where the toolbar
 * icon toggles selection, and the complete button or back writes the selection back into the
 * intent as the result. Otherwise a GalleryInfo under "key_for_builder" gives viewing mode, with
 * optional saving and a shared-element style exit animation, launched through GalleryBuilder.
 * initView reads galleryInfo, wrapperMode and dataList, so it relies on initData having filled
 * them first. An accelerometer listener and a system auto-rotate observer drive
 * requestedOrientation, which is frozen while the save menu is open.
 */
package com.calnovio.sysapp.gallery

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.PersistableBundle
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.belnoro.android.l
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.foundation.wrapper.ActFragWrapper
import com.android.base.utils.android.XAppUtils
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.window.NavigationBarUtils
import com.app.base.AppContext
import com.app.base.R
import com.app.base.app.AppBaseActivity
import com.app.base.app.ClickThrottle
import com.app.base.config.AutoRotateListener
import com.app.base.config.ScreenRotateObserver
import com.app.base.data.api.MixMedia
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ToastUtil
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.GalleryWrapper
import com.bilibili.boxing.presenter.PickerPresenter
import com.calnovio.sysapp.gallery.data.GalleryInfo
import com.calnovio.sysapp.gallery.sharetrans.TransitionRects
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.gallery_activity.*
import log.util.Logger
import java.lang.ref.WeakReference

/**
 * 系统图片查看
 */
@AndroidEntryPoint
@Route(path = "/base/gallery")
class GalleryActivity : AppBaseActivity(), ImageDetailFragment.ImageDetailCallback {
    /**
     * Index into dataList of the page on screen; page selection rewrites it, and saving and the
     * exit animation both read it.
     */
    internal var position = 0 //当前展示的位置
    internal lateinit var galleryInfo: GalleryInfo
    /**
     * Typed Any because wrapper mode fills it with BaseMedia from the picker, while viewing mode
     * fills it with galleryInfo.mixMedias.
     */
    internal val dataList: MutableList<Any> = ArrayList() //被展示的图片列表
    /**
     * Working copy of the selection; it reaches the wrapper only in finishWithResult, so leaving
     * any other way drops changes.
     */
    internal val selectedMedias: MutableList<BaseMedia> = ArrayList() //被选中的图片列表
    private lateinit var downloadMaterial: DownloadMaterial
    private var screenAutoRotate = false //是否自动旋转屏幕
    private lateinit var observer: ScreenRotateObserver
    private lateinit var orientationListener: AppBaseActivity.OrientationSensorListener
    /**
     * True from showDownload until its menu is dismissed; while set, sensor readings do not change
     * requestedOrientation.
     */
    internal var dialogShown: Boolean = false
    private lateinit var mSensorManager : SensorManager
    private var wrapperMode = false
    internal var galleryWrapper: GalleryWrapper? = null
    /**
     * Copied from the wrapper; it stays 0 in viewing mode, which makes canSelectMore false there.
     */
    private var maxSelectCnt = 0
    val isWrapperMode: Boolean
        get() = wrapperMode
    /**
     * Reads windowIsTranslucent from the current theme, recycling the typed array before the value
     * is returned.
     */
    private val isTranslucent: Boolean
        get() = theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run {
            val translucent = getBoolean(0, false)
            recycle()
            translucent
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on exactly API 26, a translucent themed window goes through convertFromTranslucent
        // before anything else runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent) {
                convertFromTranslucent()
            }
        }
        // Must come before super.onCreate, because requestFeature throws once content has been
        // added to the window.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("STATE_POSITION", DEFAULT_VALUE)
        }
        screenAutoRotate = XAppUtils.isScreenAutoRotate(AppContext.getAppContext())
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Falls back to a fresh Handler if the weakly held one has already been cleared.
        val handler = weakHandler.get() ?: Handler()
        // Keeps screenAutoRotate in step with the system auto-rotate setting while the activity
        // lives; onDestroy stops the observer.
        observer = ScreenRotateObserver(this, handler, object : AutoRotateListener {
            override fun onAutoRotateChanged(isAutoRotate: Boolean) {
                screenAutoRotate = XAppUtils.isScreenAutoRotate(this@GalleryActivity)
                Logger.info(
                    ">>>>>自动旋转开关变化了:" + isAutoRotate
                            + ",screenAutoRotate="
                            + screenAutoRotate
                )
            }
        })
        observer.start()
        orientationListener = AppBaseActivity.OrientationSensorListener(object :
            AppBaseActivity.OrientationSensorListener.OrientationCallback {
            override fun onOrientationChanged(newOrientation: Int) {
                Logger.info(
                    ">>>>newOrientation=" + newOrientation
                            + ",screenAutoRotate=" + screenAutoRotate + ",isDialogShown=" + dialogShown
                )
                // Sensor orientation is applied only when auto-rotate is on and no save menu is
                // open, e.g. auto-rotate on and dialogShown true leaves orientation unchanged.
                if (screenAutoRotate && !dialogShown) {
                    requestedOrientation = newOrientation
                }
            }
        })
        // Paired with unregisterListener in onDestroy, so readings stop when the activity goes
        // away.
        mSensorManager.registerListener(
            orientationListener,
            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onDestroy() {
        observer.stop()
        //当Activity销毁时解除监听器
        mSensorManager.unregisterListener(orientationListener)
        // downloadMaterial is lateinit and is only set at the end of initData, so if initData
        // finished early this access throws; the catch logs that instead of crashing.
        try {
            super.onDestroy()
            downloadMaterial.dismissToastDialog()
        } catch (e: Exception) {
            Logger.info("error:$e")
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Stores the pager's current page under the same key onCreate reads back.
        outState.putInt("STATE_POSITION", dragPager.currentItem)
    }

    override fun getLayoutId(): Any? {
        return R.layout.gallery_activity
    }

    /**
     * Returns early when the activity is already finishing, e.g. after initData called finish()
     * for a missing builder extra.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (isDestroyed || isFinishing) {
            return
        }
        commonGalleryToolbar.run {
            setBarBackgroundColor(Color.TRANSPARENT)
            setLeftIcon(R.drawable.app_base_icon_back_round)
            setLeftClickListener { onBackPressed() }
            // With downloads, the right button saves the current page; otherwise it shows a "more"
            // icon, visible only in wrapper mode.
            if (galleryInfo.canDownload) {
                resetRightTextBackground()
                setRightTextAndListener("保存图片") {
                    downloadMedia(position)
                }
            } else {
                setRightVisible(wrapperMode)
                setRightIcon(R.drawable.app_base_icon_more_white)
                // In wrapper mode the button toggles the selection, otherwise it opens the save menu.
                setRightClickListener(GalleryActionClickListener(GalleryActionClickListener.TYPE_SELECTED_CLICK, this@GalleryActivity))
            }
        }
        // Drag-to-close hooks: closeBegin removes the overlay view and restores the bars when
        // transitions are on, and closeEnd runs the same exit animation as back.
        dragPager.setIAnimClose(object : IAnimClose {
            override fun closeBegin(positionOffset: Float) {
                if (galleryInfo.useTransition) {
                    if (findViewById<View?>(R.id.movieOverLayView) != null) {
                        findViewById<View>(R.id.movieOverLayView)?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
                        commonGalleryToolbar.setVisibility(View.VISIBLE)
                        indicator.setVisibility(View.VISIBLE)
                    }
                }
            }

            override fun closeEnd(positionOffset: Float) {
                animateExit(null)
            }
        })
        // Keeps one page on each side alive, so neighbours are ready when swiping.
        dragPager.setOffscreenPageLimit(1)
        // Wrapper mode gets an adapter without drag-to-close; viewing mode gets the draggable one.
        if (wrapperMode) {
            dragPager.setAdapter(UndragablePagerAdapter(supportFragmentManager, dataList, dragPager))
        } else {
            dragPager.setAdapter(ImagePagerAdapter(supportFragmentManager, dataList, dragPager))
        }
        dragPager.setCurrentItem(position)
        updateIndicatorText()
        dragPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Logger.debug("onPageScrollStateChanged:$state")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Logger.debug("onPageScrolled:$position")
            }

            // In wrapper mode the right icon is checked for a selected page, unchecked when more
            // can be picked, and hidden at the limit: maxSelectCnt 3 with 3 selected hides it on
            // an unselected page.
            override fun onPageSelected(curPosition: Int) {
                Logger.debug("onPageSelected:$curPosition")
                position = curPosition
                updateIndicatorText()
                AppContext.context.appEventCenter.notifyPageSelected(curPosition)
                if (isWrapperMode) {
                    //更新选中状态
                    if (isSelected(position)) {
                        commonGalleryToolbar.setRightIcon(R.drawable.ic_boxing_checked)
                        commonGalleryToolbar.setRightVisible(true)
                    } else {
                        if (canSelectMore()) {
                            commonGalleryToolbar.setRightVisible(true)
                            commonGalleryToolbar.setRightIcon(R.drawable.ic_boxing_unchecked)
                        } else {
                            commonGalleryToolbar.setRightVisible(false)
                        }
                    }
                }
            }
        })
        // Wrapped in run so return@run skips only the rest of this block; the toolbar fade and
        // button setup below still execute.
        run {
            if (wrapperMode) {
                indicator.setGone()
                // A stale wrapper position past the list end closes the screen instead of throwing
                // on the cast below.
                if (position >= dataList.size) {
                    // 位置越界时直接关闭
                    finish()
                    return@run
                }
                val baseMedia = dataList[position] as BaseMedia
                if (selectedMedias.contains(baseMedia)) {
                    commonGalleryToolbar.setRightIcon(R.drawable.ic_boxing_checked)
                    commonGalleryToolbar.setRightVisible(true)
                } else {
                    if (canSelectMore()) {
                        commonGalleryToolbar.setRightVisible(true)
                        commonGalleryToolbar.setRightIcon(R.drawable.ic_boxing_unchecked)
                    } else {
                        commonGalleryToolbar.setRightVisible(false)
                    }
                }
                // Complete is enabled only with a selection; its label shows the count unless the
                // limit is 1, e.g. max 9 with 2 selected gives "完成(2)", and max 1 gives "完成".
                if (selectedMedias.size > 0) {
                    btnComplete.setAlpha(1.0f)
                    btnComplete.setEnabled(true)
                    btnComplete.text = if (selectedMedias.size > 0) if (galleryWrapper!!.maxSelectCnt == 1) "完成" else "完成(${selectedMedias.size})" else "完成"
                } else {
                    btnComplete.setAlpha(1.0f)
                    btnComplete.setEnabled(false)
                    btnComplete.text = "完成"
                }
            }
            if (galleryInfo.useTransition) {
                setEnterSharedElementCallback(SharedElementMapper(this@GalleryActivity))
            }
        }
        // Fades the toolbar in; the bottom bar exists only in wrapper mode, where complete returns
        // with result true.
        commonGalleryToolbar.animate().alpha(1f)
        flbottom.setVisibleOrGone(wrapperMode)
        btnComplete.onDebouncedClick {
            finishWithResult(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        NavigationBarUtils.applyTransparent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        // The presence of this extra alone decides wrapper mode for the whole activity.
        galleryWrapper = intent.getParcelableExtra("gallery_wrapper")
        intent.getBooleanExtra("from_preview", false)
        if (galleryWrapper != null) {
            wrapperMode = true
            // 初始化界面显示的图片列表，选择预览的图片封装为 BaseMedia 的子类
            maxSelectCnt = galleryWrapper!!.maxSelectCnt
            Logger.info(
                ">>>>allSize="
                        + galleryWrapper!!.medias.size
                        + ",selected.size="
                        + galleryWrapper!!.selected.size
            )
            // Types 0 and 1 take the full loaded list from PickerPresenter for that type; any
            // other type uses the wrapper's own medias.
            if (galleryWrapper!!.type == 0) {
                dataList.addAll(PickerPresenter.getLoadedMedia(0))
            } else if (galleryWrapper!!.type == 1) {
                dataList.addAll(PickerPresenter.getLoadedMedia(1))
            } else {
                dataList.addAll(galleryWrapper!!.medias)
            }
            selectedMedias.addAll(galleryWrapper!!.selected)
            // canDownload is false here, so initView takes the selection branch; mixMedias is
            // empty, so downloadMedia would only toast failure.
            galleryInfo = GalleryInfo(
                position = galleryWrapper!!.position,
                canDownload = false,
                mixMedias = ArrayList()
            )
        } else {
            // Without the builder extra the activity finishes and galleryInfo stays uninitialized.
            if (intent.getParcelableExtra<Parcelable?>("key_for_builder") == null) {
                finish()
                return
            }
            galleryInfo = intent.getParcelableExtra<Parcelable>("key_for_builder")!! as GalleryInfo
            dataList.addAll(galleryInfo.mixMedias)
        }
        // Both modes start on the position carried by galleryInfo, overwriting any value onCreate
        // restored.
        position = galleryInfo.position
        NavigationBarUtils.setStyle(window, true, false)
        downloadMaterial = DownloadMaterial(this@GalleryActivity)
    }

    /**
     * With transitions on and a view to move, the view flies from its current rect to the rect
     * TransitionRects holds for the current position while the background fades, and
     * GalleryFinishListener runs when the set ends; every other case calls l.X(this, 0, 0).
     */
    internal fun animateExit(container: View?) {
        if (galleryInfo.useTransition) {
            commonGalleryToolbar.visibility = View.GONE
            indicator.visibility = View.GONE
            val animMovieView = container ?: dragPager.currentMovieView
            if (animMovieView != null) {
                val transitionRect = TransitionRects.forView(animMovieView)
                val movieTransitionRect = RectF(transitionRect.rect)
                val shadowRect = TransitionRects.forPosition(position)
                val destRF = RectF(shadowRect)
                val matrix = Matrix()
                matrix.setRectToRect(movieTransitionRect, destRF, Matrix.ScaleToFit.CENTER)
                // Translation moves centre to centre: source (0,0,1080,1920) centred at (540,960)
                // and target (100,200,300,400) centred at (200,300) give -340 and -660, then
                // transOffsetY is added to Y.
                var translationX = destRF.left + destRF.width() / 2 -
                        (movieTransitionRect.left + movieTransitionRect.width() / 2)
                var translationY = destRF.top + destRF.height() / 2 -
                        (movieTransitionRect.top + movieTransitionRect.height() / 2)
                translationY += galleryInfo.transOffsetY
                val scale: Float
                // Scale comes from widths only and is applied to both axes: 200 / 1080 ≈ 0.185 in
                // the example; a zero-width source keeps scale 1 to avoid dividing by zero.
                scale = if (movieTransitionRect.width() > 0) {
                    destRF.width() / movieTransitionRect.width()
                } else {
                    1f
                }
                val translationXAnim: ObjectAnimator = ObjectAnimator
                    .ofFloat(animMovieView, "translationX", animMovieView.translationX + translationX)
                translationXAnim.addUpdateListener(
                    GalleryAnimUpdateListener(0, animMovieView)
                )
                val translationYAnim: ObjectAnimator = ObjectAnimator
                    .ofFloat(animMovieView, "translationY", animMovieView.translationY + translationY)
                val scaleXAnim = ObjectAnimator
                    .ofFloat(
                        animMovieView, "scaleX", animMovieView.scaleX, animMovieView.scaleX * scale
                    )
                val scaleYAnim = ObjectAnimator
                    .ofFloat(
                        animMovieView, "scaleY", animMovieView.scaleY, animMovieView.scaleY * scale
                    )
                val alphaAnim = ValueAnimator.ofFloat(
                    dragPager.bgAlpha,
                    0f
                )
                alphaAnim.duration = 100
                alphaAnim.addUpdateListener(
                    GalleryAnimUpdateListener(1, this)
                )
                // The set's 200 ms duration and interpolator are applied to every child animator
                // it plays.
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    translationXAnim, translationYAnim, alphaAnim, scaleXAnim, scaleYAnim
                )
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.duration = 200
                animatorSet.start()
                animatorSet.addListener(GalleryFinishListener(this))
            } else {
                l.X(this, 0, 0)
            }
        } else {
            l.X(this, 0, 0)
        }
    }

    override fun onDetailReset() {}
    override fun onDetailRecycle() {}
    override fun onDetailDismiss() {}
    private val weakHandler = WeakReference(Handler())
    /**
     * Shown 1-based: position 0 of 5 items reads "1 / 5".
     */
    private fun updateIndicatorText() {
        val str = (position + 1).toString() + " / " + dataList.size
        indicator.text = str
    }

    /**
     * 显示保存菜单
     *
     * @param position
     */
    internal fun showDownload(position: Int) {
        // Set before the menu opens and cleared in its dismiss listener, so rotation stays frozen
        // exactly while it is up.
        dialogShown = true
        l.V0(this) {
            items = mutableListOf("保存至相册")
            onItemClick = { which, _ ->
                if (which == 0) {
                    try {
                        // Media type 0 is requested with resource type 6 and anything else with 0;
                        // any exception from the lookup or request is only logged.
                        if (position >= 0) {
                            val mixMedia =
                                galleryInfo.mixMedias[position]
                            val resourceType =
                                if (mixMedia.type == 0) 6 else 0
                            downloadMaterial.requestDownload(
                                mixMedia.uri.toString(),
                                resourceType
                            )
                        }
                    } catch (e: Exception) {
                        Logger.info("error: $e")
                    }
                }
            }
        }.setOnDismissListener {
            dialogShown = false
        }
    }

    /**
     * 下载图片
     *
     * @param position
     */
    internal fun downloadMedia(position: Int) {
        // A negative position does nothing; a position past mixMedias shows the "保存失败" toast.
        if (position >= 0) {
            if (position < galleryInfo.mixMedias.size) {
                val mixMedia = galleryInfo.mixMedias[position]
                val resourceType =
                    if (mixMedia.type == 0) 6 else 0
                downloadMaterial.requestDownload(mixMedia.uri.toString(), resourceType)
            } else {
                ToastUtil.show("保存失败")
            }
        }
    }

    /**
     * Strict comparison: maxSelectCnt 3 allows picking while 0, 1 or 2 are selected.
     */
    private fun canSelectMore(): Boolean {
        return selectedMedias.size < maxSelectCnt
    }

    /**
     * Matches by equals on the media object, not by index.
     */
    internal fun isSelected(position: Int): Boolean {
        val baseMedia = dataList[position]
        return selectedMedias.contains(baseMedia)
    }

    /**
     * Wrapper mode returns to the caller with result false; viewing mode plays the exit animation.
     */
    override fun onBackPressed() {
        if (wrapperMode) {
            finishWithResult(false)
        } else {
            animateExit(null)
        }
    }

    /**
     * In wrapper mode the wrapper's medias are cleared and its selected list replaced by
     * selectedMedias before it goes back in the launching intent; RESULT_OK is set for both true
     * and false, with the flag carried as finish_on_result.
     */
    internal fun finishWithResult(result: Boolean) {
        if (wrapperMode) {
            val intent = intent
            galleryWrapper?.apply {
                medias?.clear()
            }
            galleryWrapper?.apply {
                selected?.clear()
            }
            galleryWrapper?.apply {
                selected?.addAll(selectedMedias)
            }
            intent.putExtra("gallery_wrapper", galleryWrapper)
            intent.putExtra("finish_on_result", result)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Gathers launch settings and packs them into a GalleryInfo parcel that initData reads under
     * "key_for_builder".
     */
    class GalleryBuilder {
        private var title = ""
        private val mediaList: MutableList<MixMedia> = ArrayList()
        private var position = 0
        private var useTransition = true
        private var canDownload = true
        private var appName = ""

        fun setAppName(appName: String): GalleryBuilder {
            this.appName = appName
            return this
        }

        fun setCanDownload(canDownload: Boolean): GalleryBuilder {
            this.canDownload = canDownload
            return this
        }

        /**
         * Copies the items, so later changes to the caller's list do not reach the builder.
         */
        fun setMediaList(resource: MutableList<MixMedia>): GalleryBuilder {
            this.mediaList.clear()
            this.mediaList.addAll(resource)
            return this
        }

        fun setPosition(position: Int): GalleryBuilder {
            this.position = position
            return this
        }

        /**
         * Returns without launching while ClickThrottle reports a throttled click.
         */
        fun start(activity: Activity) {
            val appActivity = ActFragWrapper.create(activity)
            if (ClickThrottle.isThrottled()) {
                return
            }
            // Forced to false, so screens opened through this builder always get useTransition
            // false and exit without the fly-back animation.
            useTransition = false
            val compat = ActivityOptions.makeSceneTransitionAnimation(appActivity.context as Activity)
            val intent = Intent(appActivity.context,  GalleryActivity::class.java)
            // Positional arguments in GalleryInfo's constructor order; the fixed false and 0 fill
            // fields this builder does not expose.
            val galleryInfo = GalleryInfo(
                title, position, useTransition, false, canDownload, mediaList, 0,
                appName
            )
            intent.putExtra("key_for_builder", galleryInfo)
            ContextCompat.startActivity(appActivity.context as Activity, intent, compat.toBundle())
        }
    }

    companion object {
        /**
         * Fallback page when the saved state has no STATE_POSITION entry.
         */
        const val DEFAULT_VALUE = 0
    }
}
