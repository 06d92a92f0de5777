/*
 * Shows one image in a zoomable SubsamplingScaleImageView, loaded by Glide from the url, thumbnail
 * url and index held in the fragment arguments. Taps and long presses go to the
 * DragViewPager.AnimCloseListener that the pager adapters set, except when the host
 * GalleryActivity is in wrapper mode, where both are ignored. loadStarted stops a second load
 * while the view exists and is cleared in onDestroyView, so a recreated view loads again.
 * `callback` points to the host activity only between onAttach and onDetach, and only if the
 * activity implements ImageDetailCallback.
 */
package com.calnovio.sysapp.gallery

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.logging.Logger
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.app.base.R
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageDetailFragment : BaseFragment(), View.OnClickListener, View.OnLongClickListener {

    /**
     * These delegates read and write the fragment arguments under the keys "url", "url_thumb" and
     * "index", so the values outlive fragment recreation.
     */
    private val imageUrlProperty = FragmentArgumentProperty<String>("url")
    private var mImageUrl: String? by imageUrlProperty

    private val imageThumbUrlProperty = FragmentArgumentProperty<String>("url_thumb")
    private var mImageThumbUrl: String? by imageThumbUrlProperty

    /**
     * Copied from isWrapperMode when the view is created; it stays false under any host that is
     * not a GalleryActivity.
     */
    private var singleSelect = false

    private val currentIndexProperty = FragmentArgumentProperty<Int>("index")
    private var mCurrentIndex: Int by currentIndexProperty

    private var loadStarted = false

    private var animCloseListener: DragViewPager.AnimCloseListener? = null

    internal var callback: ImageDetailCallback? = null

    override fun getContentLayout(): Any? =
        R.layout.image_detail_fragment

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onContentViewCreated(view, savedInstanceState)

        if (activity is GalleryActivity) {
            singleSelect = (activity as GalleryActivity).isWrapperMode
        }

        val image = view.findViewById<SubsamplingScaleImageView>(R.id.galleryImage)
        image.setMaxScale(15f)
        image.setZoomEnabled(true)
        image.setMinimumScaleType(3)
        image.setOnClickListener(this)
        image.setOnLongClickListener(this)
        if (!loadStarted) {
            loadStarted = true
            // ImageLoadTarget(this) receives the result. Glide's thumbnail request loads
            // mImageThumbUrl alongside and shows it until the full image arrives.
            ImageLoadTarget(this).run {
                activity?.let {
                    if (image != null) {
                        Glide.with(it).load(mImageUrl)
                                .thumbnail(Glide.with(activity!!).load(mImageThumbUrl))
                                .into(this)
                    }
                }
            }
        }
    }

    fun setAnimCloseListener(animCloseListener: DragViewPager.AnimCloseListener?) {
        this.animCloseListener = animCloseListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ImageDetailCallback) {
            callback = activity as ImageDetailCallback
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onClick(v: View?) {
        if (!singleSelect)
            animCloseListener?.onViewTapped(v)
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false in wrapper mode leaves the long press unconsumed; otherwise it is
        // consumed only when a listener exists and has been given this page's index.
        return if (singleSelect) {
            false
        } else {
            animCloseListener?.let {
                it.onDownloadPage(mCurrentIndex)
                return@onLongClick true
            } ?: false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadStarted = false
    }

    interface ImageDetailCallback {
        fun onDetailRecycle()
        fun onDetailReset()
        fun onDetailDismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.log(">>>>onConfigurationChanged.orientation=${newConfig.orientation}")
        // Resets zoom and centering 50 ms after the configuration change, inside the fragment's
        // lifecycle scope.
        lifecycleScope.launch {
            delay(50)
            view!!.findViewById<SubsamplingScaleImageView>(R.id.galleryImage).resetScaleAndCenter()
        }

    }
}
