/*
 * Binds share-platform entries to recycler rows, each showing the item's name and icon and calling
 * onSelectedPlatform with that item when tapped. Each bind also applies the theme's selectable
 * background for touch feedback and sets the icon margins by position. Rows whose icon is -1 are
 * made invisible but keep their space.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.SimpleRecyclerAdapter
import com.android.base.utils.android.views.setVisibleOrInvisible
import com.app.base.R

internal class ShareAdapter(context: Context, list: List<MenuItem2>, private val onSelectedPlatform: (MenuItem2) -> Unit) :
    SimpleRecyclerAdapter<MenuItem2>(context, list) {
    override fun provideLayout(parent: ViewGroup, viewType: Int): Any {
        return R.layout.app_base_layout_share_item
    }

    override fun bindItem(viewHolder: KtViewHolder, item: MenuItem2) {
        viewHolder.findView<TextView>(R.id.tvShareText)!!.text = item.name
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        viewHolder.itemView!!.setOnClickListener {
            onSelectedPlatform(item)
        }
        viewHolder.findView<ImageView>(R.id.ivShareIcon)!!.setImageResource(item.icon)
        // If resolving the attribute throws, 0 is used, and setBackgroundResource(0) removes the
        // background.
        val resourceId = try {
            val value = TypedValue()
            context.theme
                .resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            value.resourceId
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        viewHolder.itemView!!.setBackgroundResource(resourceId)
        val params =
            viewHolder.findView<ImageView>(R.id.ivShareIcon)!!.layoutParams as ConstraintLayout.LayoutParams
        // Only the first row gets a different left margin, 16 instead of 18, before both are
        // passed through Q.
        if (viewHolder.adapterPosition == 0) {
            params.leftMargin = cn.belnoro.android.l.Q(16)
            params.rightMargin = cn.belnoro.android.l.Q(18)
        } else {
            params.leftMargin = cn.belnoro.android.l.Q(18)
            params.rightMargin = cn.belnoro.android.l.Q(18)
        }
        // Invisible rather than gone, so hidden entries still take up their place in the list.
        viewHolder.itemView.setVisibleOrInvisible(item.icon != -1)
    }
}
