/*
 * Shows the images of an AIDrawImageData in a horizontal list and lets the user mark them for
 * deletion. Each call to setData builds a new AIDrawAdapter, sets its select-all and delete-mode
 * flags, loads res_rel and wraps the caller's lambda in FunctionClickListener. Each image keeps
 * its selection in its ImageData selected field. The adapter writes that field on bulk changes and
 * checkbox taps, and reads it when binding and in isAllSelected, while the view's own selection
 * methods only forward to the adapter.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.home.presentation.creator.data.AIDrawImageData
import com.calnovio.mainapp.home.presentation.creator.data.ImageData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.ai_draw_image_list_view.view.*
import kotlinx.android.synthetic.main.item_ai_draw.*

class AIDrawImageListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    // Stays null until setData runs, so the forwarding methods below return false before then.
    private var adapter: AIDrawAdapter? = null

    init {
        inflate(context, R.layout.ai_draw_image_list_view, this)
    }

    fun isAllSelected(): Boolean {
        return adapter?.isAllSelected() == true
    }

    fun setAllSelected(allSelected: Boolean, notify: Boolean): Boolean {
        return adapter?.setAllSelected(allSelected, notify) == true
    }

    fun setData(
        listImageData: AIDrawImageData,
        delete: Boolean,
        allSelected: Boolean,
        onClick: ((index: Int, delete: Boolean) -> Unit)
    ) {
        // Each call replaces the old adapter with a new one, dropping its flags and callback.
        adapter = AIDrawAdapter(context).apply {
            rvImages.layoutManager = LinearLayoutManager(this@AIDrawImageListView.context, RecyclerView.HORIZONTAL, false)
            rvImages.adapter = this
            // The adapter holds no images yet, so this only sets its flag; when delete is true,
            // setDeleteMode next clears that flag again.
            setAllSelected(allSelected, false)
            setDeleteMode(delete)
            // A null res_rel leaves the list empty.
            listImageData.res_rel?.apply {
                addImages(this)
            }
            setCallback(FunctionClickListener(onClick))
        }
    }

    class AIDrawAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
        /**
         * Holds the caller's ImageData objects themselves, so selection changes made here are seen
         * by anyone sharing them.
         */
        private var imageList = arrayListOf<ImageData>()
        private var callback: OnItemClickListener? = null

        private var deleteMode = false
        /**
         * Records only the last bulk request, while isAllSelected reads the items instead.
         */
        private var allSelected = false

        fun addImages(list: List<ImageData>, clearBefore: Boolean = false) {
            if (clearBefore) {
                imageList.clear()
            }
            imageList.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Checks the items rather than the flag, so an empty list gives true and any single
         * unselected item gives false.
         */
        fun isAllSelected(): Boolean {
            imageList.forEach {
                if (!it.selected) return false
            }
            return true
        }

        fun setCallback(callback: OnItemClickListener) {
            this.callback = callback
        }

        fun setAllSelected(
            allSelected: Boolean, notify: Boolean
        ): Boolean {
            // Returns false without touching the items when the flag already matches, so items
            // toggled one by one are not reset by a repeated request.
            if (this.allSelected == allSelected) return false
            this.allSelected = allSelected
            imageList.forEach {
                it.selected = allSelected
            }
            if (notify) {
                notifyDataSetChanged()
            }
            return true
        }

        /**
         * A real change turns every selection off but calls no notify, so checkboxes already on
         * screen update only on their next bind.
         */
        fun setDeleteMode(delete: Boolean): Boolean {
            if (deleteMode == delete) return false
            deleteMode = delete
            allSelected = false
            imageList.forEach {
                it.selected = false
            }
            return true
        }

        override fun getItemCount(): Int {
            return imageList.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_ai_draw, parent, false)
            return KtViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as KtViewHolder
            // The click lambdas below capture this position as it was at bind time.
            val data = imageList[position]
            // Prefer the thumbnail, fall back to the full image
            val thumb = if (TextUtils.isEmpty(data.thumb_url)) data.url else data.thumb_url
            ImageLoader.getInstance().display(holder.ivImage, thumb)
            holder.delImage.isChecked = data.selected
            holder.vMask.setVisibleOrGone(holder.delImage.isChecked)
            holder.delImage.setVisibleOrGone(deleteMode)
            holder.delImage.onDebouncedClick {
                // Flips this item's flag and reports delete as true, leaving the adapter's
                // allSelected flag as it was.
                data.selected = !data.selected
                callback?.onItemClick(position, true)
            }
            holder.ivImage.onDebouncedClick {
                // Image taps report delete as false and leave the selection untouched.
                callback?.onItemClick(position, false)
            }
        }

        interface OnItemClickListener {
            fun onItemClick(position: Int, delete: Boolean)
        }
    }
}
