/*
 * Adapter for the style-button row. Each row shows a ButtonData's name and a leading divider on
 * the first position only. A debounced click hands the item to the optional ButtonClickListener.
 * Names containing the marker text take the app_main color and show icon_music_create_random.
 * Other names use font_f19 and hide the icon.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R

class AIMusicCreateStyleSingleCardAdapter(
    context: Context,
    private val itemClickListener: ButtonClickListener?
) : RecyclerAdapter<ButtonData, KtViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_card_music_style_single, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(holder: KtViewHolder, position: Int) {
        holder.itemView.tag = position
        // When getItem yields null, nothing in the row is rebound, so the row keeps what its
        // recycled view last held.
        getItem(position)?.let { itemData ->

            holder.itemView.findViewById<View>(R.id.lineMusicStyleSingleStart).setVisibleOrGone(position == 0)

            holder.itemView.findViewById<TextView>(R.id.tvMusicStyleSingleText).apply {
                text = itemData.button_name
                // buttons whose name contains "随机" get the highlight color and the random icon
                setTextColor(
                    l.Z(
                        if (itemData.button_name.contains("随机")) {
                            this@AIMusicCreateStyleSingleCardAdapter.context
                        } else {
                            this@AIMusicCreateStyleSingleCardAdapter.context
                        },
                        if (itemData.button_name.contains("随机")) {
                            // For example, "随机风格" matches the contains check and gets app_main,
                            // while "流行" gets font_f19.
                            R.color.app_main
                        } else {
                            R.color.font_f19
                        }
                    )
                )

                // Both branches set the icon's visibility because views are recycled. A row reused
                // for a plain name must hide an icon that a marked name showed.
                if (itemData.button_name.contains("随机")) {
                    holder.itemView.findViewById<ImageView>(R.id.ivMusicStyleSingleIcon).apply {
                        setVisible()
                        setImageResource(R.drawable.icon_music_create_random)
                    }
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.ivMusicStyleSingleIcon).setGone()
                }
            }

            // The click handler is replaced on each bind, so a recycled row reports its current
            // item. With a null listener, taps do nothing.
            holder.itemView.onDebouncedClick {
                itemClickListener?.onButtonClick(itemData)
            }
        }
    }

}
