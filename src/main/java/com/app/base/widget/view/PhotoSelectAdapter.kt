/*
 * Backs a photo picker grid with one list of URIs, where an empty-URI entry stands for the add
 * button. Binding turns that entry into the add tile and every other entry into a photo with a
 * delete badge. Each photo's position is stored in its views' tags for the shared click listeners.
 * Deleting removes the entry by that tag, appends the add entry again if the list holds none,
 * refreshes the rows and reports the removed URI.
 */
package com.app.base.widget.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.android.views.setInvisible
import com.android.base.utils.android.views.setVisible
import com.app.base.R
import kotlinx.android.synthetic.main.widget_select_photo_item_photo.*

private class PhotoSelectAdapter(
    private val context: Context,
    private val maxCount: Int,
    onAddImageListener: ((Int) -> Unit),
    onClickImageListener: ((View, List<Uri>, Int) -> Unit),
    var selectionListener: ((List<Uri>) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val imageLoader: ImageLoader = ImageLoader.getInstance()
    // Holds the chosen URIs plus the EMPTY_URI entry seeded by the init block, so a fresh adapter
    // shows a single add tile.
    private val photoUris = mutableListOf<Uri>()
    private val addClickListener = View.OnClickListener {
        // Passes the number of free slots, counting the add entry as one of the list's items: with
        // maxCount 9 and three photos plus the entry, size is 4 and 9 - 3 gives 6.
        onAddImageListener.invoke(maxCount - (photoUris.size - 1))
    }
    private val deleteClickListener = View.OnClickListener { v ->
        val index = v.tag as Int
        // The index comes from the tag written at bind time, which is why both branches below make
        // the affected rows bind again.
        val removeImage = photoUris.removeAt(index)

        // 如果列表中不存在占位图，直接追加在末尾
        if (!photoUris.contains(EMPTY_URI)) {
            photoUris.add(EMPTY_URI)
            // The list got a new last item as well as losing one, so the whole list is redrawn
            // instead of signalling a single removal.
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(index)
            // 后续条目的位置已改变，需要重新绑定以更新 tag 中的索引
            notifyItemRangeChanged(index, photoUris.size - index)
        }
        // The listener gets only the URI just removed, wrapped in a one-element list.
        selectionListener?.invoke(listOf(removeImage))
    }
    // Hands over the whole list, add entry included, together with the tapped position.
    private val imageClickListener = View.OnClickListener { v ->
        onClickImageListener.invoke(v, photoUris, v.tag as Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context).inflate(R.layout.widget_select_photo_item_photo, parent, false))
    }

    override fun getItemCount(): Int {
        return photoUris.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KtViewHolder

        val photoUri = photoUris[position]

        if (photoUri == EMPTY_URI) {
            holder.widgetSelectingIvPhoto.setImageResource(R.drawable.img_add_photo)
            // The add tile gets no tag, since addClickListener does not read one.
            holder.widgetSelectingIvPhoto.setOnClickListener(addClickListener)
            holder.widgetSelectingIvDelete.setInvisible()
        } else {
            imageLoader.display(holder.widgetSelectingIvPhoto, ImageRequest.ofUri(photoUri))
            // adapterPosition is read at bind time and becomes the index both the image and delete
            // listeners use.
            holder.widgetSelectingIvPhoto.tag = holder.adapterPosition
            holder.widgetSelectingIvPhoto.setOnClickListener(imageClickListener)

            holder.widgetSelectingIvDelete.setOnClickListener(deleteClickListener)
            holder.widgetSelectingIvDelete.tag = holder.adapterPosition
            holder.widgetSelectingIvDelete.setVisible()
        }
    }

    companion object {
        private val EMPTY_URI = Uri.EMPTY
    }

    init {
        photoUris.add(EMPTY_URI)
    }
}
