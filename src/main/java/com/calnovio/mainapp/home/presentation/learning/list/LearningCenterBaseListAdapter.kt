/*
 * Binds ClassItemData items to adapter_learning_list rows, showing the title, formatted duration,
 * cover, lock icon and a chapter header. Taps on a row's content go to an ItemClickListener
 * together with the cover view. The adapter holds items typed Any but casts each one to
 * ClassItemData when binding. A header appears whenever an item's chapter differs from the
 * previous item's, so the list must be grouped by chapter for each chapter to get a single header.
 */
package com.calnovio.mainapp.home.presentation.learning.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.utils.TimeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemData
import com.calnovio.mainapp.main.R

class LearningCenterBaseListAdapter (context: Context) :
    RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    /**
     * While this is null, rows still bind and taps do nothing.
     */
    private var clickListener: ItemClickListener? = null
    private val selectMap = mutableListOf<Any?>()
    fun setClickListener(onClick: ItemClickListener) {
        clickListener = onClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_learning_list, parent, false)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KtViewHolder
        viewHolder.let {
            viewHolder.itemView.tag = position
            // The cast sits outside the try block, so an item of another type is not caught by the
            // logging below.
            val item = getItem(position) as ClassItemData
            try {
                viewHolder.itemView.findViewById<TextView>(R.id.tvClassTitle)!!.text =
                    item.class_name
                // duration is widened to Long and formatted by TimeUtils.formatSecondsCn after a
                // fixed label prefix.
                viewHolder.itemView.findViewById<TextView>(R.id.tvClassTime)!!.text =
                    "时间:${TimeUtils.formatSecondsCn(item.duration.toLong())}"
                //列表封面
                com.android.base.imageloader.ImageLoader.getInstance().display(
                    viewHolder.itemView.findViewById<ShapeableImageView?>(R.id.ivClassCoverHolder),
                    item.cover_url
                )
                // The same cover URL is loaded into both the holder view and the cover view.
                com.android.base.imageloader.ImageLoader.getInstance().display(
                    viewHolder.itemView.findViewById<ShapeableImageView?>(R.id.ivClassCover),
                    item.cover_url
                )
                // For example, chapters A, A, B give headers at positions 0 and 2 only. The
                // previous item is also cast, inside the try block.
                val hasHeader =
                    position == 0 || position > 0 && item.chapter_name != (getItem(position - 1) as ClassItemData).chapter_name
                viewHolder.itemView.findViewById<TextView>(R.id.tvChapterName)!!
                    .setVisibleOrGone(hasHeader)
                viewHolder.itemView.findViewById<TextView>(R.id.tvChapterName)!!.text =
                    item.chapter_name
                //lock
                viewHolder.itemView.findViewById<ImageView>(R.id.tvClassLock)!!
                    .setVisibleOrGone(if (item.is_unlock) false else true)

                // The listener is read at tap time rather than bind time, so one set after binding
                // still works for rows already on screen.
                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerContent)!!
                    .onDebouncedClick {
                        clickListener?.let {
                            clickListener?.onItemClick(
                                view = viewHolder.itemView.findViewById<ShapeableImageView>(
                                    R.id.ivClassCover
                                )!!, item = item
                            )
                        }
                    }
            } catch (e: Exception) {
                // A failure such as a missing view id stops binding at that step and is only
                // logged, so the row keeps whatever was set before it.
                timber.log.Timber.e("error: " + e)
            }

        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View, item: ClassItemData)
    }

}
