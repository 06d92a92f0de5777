/*
 * Adapter for the guide's dot indicator. It binds one image per GuideSimpleData, using
 * shape_point_true when isSelected is set and shape_point_false2 otherwise. NewGuideActivity6
 * refreshes it by calling replaceAll with the whole list after each page change.
 */
package com.calnovio.mainapp.launcher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.calnovio.mainapp.data.model.GuideSimpleData
import com.calnovio.mainapp.main.R
import javax.inject.Inject

class NewGuidePointAdapter6 @Inject constructor(host: Context) : RecyclerAdapter<GuideSimpleData, KtViewHolder>(host) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.adapter_guide_point, parent, false)
        return KtViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        with(viewHolder) {
            // Every bind stores the position as the row's tag, so a recycled row always carries
            // its current index.
            this.itemView.tag = position

            val model = getItem(position) as GuideSimpleData

            this.itemView.findViewById<ImageView>(R.id.ivPoint).apply {
                setImageResource(if (model.isSelected) R.drawable.shape_point_true else R.drawable.shape_point_false2)
            }
        }
    }
}
