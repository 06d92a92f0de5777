/*
 * Binds each ButtonData into the AIDrawBtnCard inside an adapter_no_regular_btn row. Each bind
 * gives the card a new NoRegularBtnClickListener holding that row's position. A tap therefore
 * reaches this adapter's btnClickListener through onClickAt, together with the position.
 */
package com.calnovio.mainapp.aidraw.card.btn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R

class NoRegularBtnAreaAdapter(context: Context, val btnClickListener: BtnClickListener)
    : RecyclerAdapter<ButtonData, RecyclerView.ViewHolder>(context) {


    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as KtViewHolder)

        // A row whose item is null is left as it was.
        val item: ButtonData? = getItem(position) as ButtonData?
        if (item != null) {
            viewHolder.itemView.findViewById<AIDrawBtnCard>(R.id.card1_1).run {
                setClickListener(NoRegularBtnClickListener(this@NoRegularBtnAreaAdapter, position))
                bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_no_regular_btn, parent, false)
        return KtViewHolder(view)
    }
}
