/*
 * Binds AIDrawHistory records to rows that show a title, a model name, an optional category header
 * and a horizontal strip of images. Each bound row gets a fresh nested AIDrawItemAdapter from
 * setupImageList. Taps, long presses and touches on the image strip all go to the registered
 * AIDrawHistoryListener. A header shows only when a row's category differs from the row above, so
 * items must be grouped by category to get one header per group. setListener and setShowHeaders
 * only store state that is read during binding, so they affect rows bound afterwards.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aidraw.data.AIDrawHistory
import com.calnovio.mainapp.main.R
import javax.inject.Inject

/**
 * 绘画历史纪录 Adapter
 */
class AIDrawHistoryAdapter @Inject constructor(host: Fragment) :
    RecyclerAdapter<Any, KtViewHolder>(host.requireContext()) {
    /**
     * Receives click and long-press events; while it is null, those events are dropped.
     */
    private var listener: AIDrawHistoryListener? = null
    /**
     * When false, binding never touches tvHeader, so a recycled row keeps whatever header
     * visibility it had before.
     */
    private var showHeaders = true
    fun setListener(listener: AIDrawHistoryListener) {
        this.listener = listener
    }

    fun setShowHeaders(isShow: Boolean) {
        showHeaders = isShow
    }

    /**
     * Child adapter for one row's image strip; it keeps its own list of URL strings, which is why
     * getItemCount counts imageUrls rather than the base class items.
     */
    class AIDrawItemAdapter(context: Context) : RecyclerAdapter<Any, KtViewHolder>(context) {
        private val imageUrls = ArrayList<String>()
        override fun getItemCount(): Int {
            return imageUrls.size
        }

        /**
         * Appends rather than replaces, so two calls on one instance show both lists;
         * setupImageList creates a new instance for every bind.
         */
        fun addImages(imgUrls: List<String>) {
            imageUrls.addAll(imgUrls)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
            return KtViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_ai_draw_mj, parent, false)
            )
        }

        override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
            val imgUrl = imageUrls[position]
            ImageLoader.getInstance().display(viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImage), imgUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_ai_draw_history, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        val history = getItem(position) as AIDrawHistory
        viewHolder.itemView.tag = history
        // From here on, any exception, including the cast of the previous item, is only logged,
        // and the row stays partly bound.
        try {
            if (showHeaders) {
                val tvHeader = viewHolder.itemView.findViewById<TextView>(R.id.tvHeader)
                if (tvHeader != null) {
                    var isVisible = true
                    // Example: categories [A, A, B] show headers at positions 0 and 2; position 1
                    // hides its header because it matches the row above.
                    if (position == 0) {
                        isVisible = true
                    } else if (position > 0) {
                        val item = getItem(position - 1) as AIDrawHistory
                        if (item.category == history.category) isVisible = false
                    } else {
                        isVisible = false
                    }
                    tvHeader.setVisibleOrGone(isVisible)
                    // The text is set even when the header is hidden.
                    tvHeader.text = history.category
                }
            }
            viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text = history.title
            viewHolder.itemView.findViewById<TextView>(R.id.tvModel).text = history.model_name
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerContent)
                .onDebouncedClick {
                    listener?.onItemClick(history)
                }
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerContent)
                .setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        // v is the pressed view (containerContent), passed on with the position
                        // captured when this row was bound.
                        listener?.onItemLongClick(position, history, v!!)
                        return true
                    }
                })
            // Null and empty lists both hide the strip; visibility is set in both branches because
            // a recycled row may carry the state of a previous record.
            if (history.img_urls == null || history.img_urls!!.isEmpty()) {
                viewHolder.itemView.findViewById<RecyclerView>(R.id.rvDrawImages).setGone()
            } else {
                viewHolder.itemView.findViewById<RecyclerView>(R.id.rvDrawImages).setVisible()
                setupImageList(
                    viewHolder.itemView.findViewById(R.id.rvDrawImages),
                    history.img_urls!!,
                    history
                )
                // Replays each touch on containerContent so taps and long presses on the images
                // reach the container's handlers; returning its result decides whether the strip's
                // own onTouchEvent is skipped.
                viewHolder.itemView.findViewById<RecyclerView>(R.id.rvDrawImages)
                    .setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            // Forward touches on the image list to the item container
                            return viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerContent)
                                .onTouchEvent(event)
                        }
                    })
            }
        } catch (e: Exception) {
            // The row keeps whatever was bound before the failure.
            Logger.error("error: $e")
        }
    }

    /**
     * Installs a new adapter and a horizontal LinearLayoutManager on every bind, replacing
     * whatever a recycled row held, and then loads the URLs.
     */
    private fun setupImageList(
        recyclerView: RecyclerView,
        images: List<String>,
        history: AIDrawHistory
    ) {
        val adapter = AIDrawItemAdapter(context)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // A click on the strip itself reports the same record as a click on the row.
        recyclerView.onDebouncedClick {
            listener?.onItemClick(history)
        }
        // Images are added after the adapter is attached, and addImages notifies the change
        // itself.
        adapter.addImages(images)
    }

    /**
     * Implemented by the host; onItemLongClick also receives the pressed view along with the row
     * position.
     */
    interface AIDrawHistoryListener {
        fun onItemClick(history: AIDrawHistory)
        fun onItemLongClick(position: Int, history: AIDrawHistory, itemView: View)
    }
}
