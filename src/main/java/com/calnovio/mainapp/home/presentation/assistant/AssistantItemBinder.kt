/*
 * Binds CardData rows in a multitype list, showing avatar, title and hot count, and sends taps to
 * one Callback2: row taps to onFailure, delete taps to onSuccess and edit-mode long presses to
 * onComplete. The editMode and deletable flags are shared by all rows and apply only when a row is
 * next bound.
 */
package com.calnovio.mainapp.home.presentation.assistant

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.R as AppBaseR
import com.drakeet.multitype.ItemViewBinder
import com.calnovio.mainapp.callback.Callback2
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_assistant.*

class AssistantItemBinder @Inject constructor() : ItemViewBinder<CardData, KtViewHolder>() {
    // AssistantLongClickListener reads this at long-press time, so a callback set after binding is
    // still used.
    internal var callback: Callback2? = null
        private set
    private var editMode = false
    private var deletable = false

    fun isDeletable(): Boolean = deletable

    fun setCallback(callback: Callback2) {
        this.callback = callback
    }

    // This only changes later binds, so rows already on screen keep their old state until they are
    // rebound.
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setDeletable(deletable: Boolean) {
        this.deletable = deletable
        // Leaving delete mode stops the shaking delete icons
        if (!this.deletable) {
            Util.Shakes.cancelAll()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val view = inflater.inflate(R.layout.item_assistant, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(holder: KtViewHolder, item: CardData) {
        // A thumbnail that fails to load falls back to the default assistant icon.
        ImageLoader.getInstance().display(
            holder.ivAvatar,
            item.thumbUrl,
            DisplayConfig.create()
                    .setErrorPlaceholder(AppBaseR.drawable.icon_assistant_default)
        )
        holder.tvTitle.text = item.title
        holder.itemView.onClick { dispatchItemClick(item) }
        if (editMode) {
            holder.itemView.setOnLongClickListener(AssistantLongClickListener(this, item))
        }

        holder.ivDelete.onClick { callback?.onSuccess(item) }
        // The delete icon is shown and shaken only while deletable; a later setDeletable(false)
        // stops the shaking on all icons at once.
        holder.ivDelete.setVisibleOrGone(deletable)
        if (deletable) {
            Util.Shakes.shake(holder.ivDelete)
        }

        if (editMode) {
            holder.hotCard.setGone()
        } else {
            holder.hotCard.setVisible()
            holder.hotCard.setHotCount(item.hotCount)
        }

    }

    // A plain tap on a row is reported through onFailure with the tapped item.
    private fun dispatchItemClick(item: CardData) {
        callback?.onFailure(item)
    }
}
