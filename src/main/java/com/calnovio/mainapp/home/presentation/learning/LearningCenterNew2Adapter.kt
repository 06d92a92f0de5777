/*
 * Shows course entries in a RecyclerView, inflating one layout per item and binding the cover
 * image, name, optional tag and price from ClassItemNewData. Items are held as Any, so binding
 * casts each one and expects every item to be a ClassItemNewData. Taps on the cover are debounced
 * and passed to a single listener registered through setOnClickListener, together with the item
 * and the cover view. Until a listener is set, taps do nothing.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.home.presentation.learning.data.ClassItemNewData
import com.calnovio.mainapp.main.R
import javax.inject.Inject

class LearningCenterNew2Adapter @Inject constructor(host: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(host) {

    interface OnItemClickListener {
        fun onClick(item: ClassItemNewData, view: View)
    }

    private var onClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = getContext()
        // Every view type uses this same layout, so viewType is not read.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_learning_new2_entry_list, parent, false)

        return KtViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KtViewHolder
        val itemView = holder.itemView

        // Tags the root view with the position it is bound to; the tag is overwritten each time
        // the holder is rebound.
        itemView.setTag(position)
        val itemData = getItem(position) as ClassItemNewData

        // 加载课程封面图
        val imageLoader = ImageLoader.getInstance()
        val ivCoverImg = itemView.findViewById<ImageView>(R.id.ivLearningNewClassCoverImg)
        imageLoader.display(ivCoverImg, itemData.course_cover)

        // 课程名
        val tvClass = itemView.findViewById<TextView>(R.id.tvLearningNewClassName)
        tvClass.text = itemData.course_name

        // 标签
        val tvLabel = itemView.findViewById<TextView>(R.id.labLearningNewClass)
        // An empty tag string hides the label so it takes no space; any other value shows it.
        tvLabel.setVisibleOrGone(itemData.course_tag.isNotEmpty())
        itemView.findViewById<TextView>(R.id.labLearningNewClass).text = itemData.course_tag

        // 费用 直接是分，改成元 100 = 1元
        val tvClassPrice = itemView.findViewById<TextView>(R.id.tvLearningNewClassPrice)
        // amount is in fen and integer division turns it into whole yuan, so 1500 shows as 15 and
        // any remainder below 100 is dropped.
        tvClassPrice.text = (itemData.amount / 100).toString()
        // The price row appears only when amount is above zero, so courses with zero amount show
        // no price.
        itemView.findViewById<LinearLayout>(R.id.containerLearningNewClassPrice).setVisibleOrGone(
            itemData.amount > 0
        )

        // 点击事件
        itemView.findViewById<ImageView>(R.id.ivLearningNewClassCoverImg).onDebouncedClick {
            // The listener is read when the tap happens, so one set after binding still gets the
            // click; while it is null the tap is ignored.
            onClickListener?.onClick(itemData, itemView.findViewById<ImageView>(R.id.ivLearningNewClassCoverImg))
        }

    }

    fun setOnClickListener(onClick: OnItemClickListener) {
        // Replaces any earlier listener; only one is held at a time.
        onClickListener = onClick
    }

}
