/*
 * Declares an adapter for creator tag rows. Its one working member inflates creator_tag_item into
 * a plain KtViewHolder subclass, and it passes nulls to the RecyclerAdapter constructor.
 */
package com.calnovio.mainapp.home.presentation.creator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.calnovio.mainapp.main.R

class CreatorTagItemAdapter protected constructor() : RecyclerAdapter<Any, RecyclerView.ViewHolder>(null, null) {
    // Unsupported: always throws.
    override fun getItem(position: Int): Any? {
        throw NullPointerException()
    }

    // Unsupported: always throws.
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    // Unsupported: always throws after the holder cast.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KtViewHolder)
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the adapter's own context and attachToRoot false, because RecyclerView
        // adds the returned row to parent itself.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.creator_tag_item, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Adds nothing to KtViewHolder; it gives rows a concrete holder type.
     */
    class ItemViewHolder(view: View) : KtViewHolder(view)
}
