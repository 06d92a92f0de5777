/*
 * Shows a list of text rows for a bottom-sheet dialog and reports taps through the constructor's
 * callback. Styling that every row shares comes from the DialogBuilder when a holder is created,
 * and per-row state is set at bind time. One shared click listener finds the tapped row through
 * the RecyclerView stored on attach.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.AppContextHolder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrInvisible
import com.app.base.R
import kotlinx.android.synthetic.main.dialog_bottom_sheet_item.*

class BottomSheetDialogAdapter(
	context: Context, items: List<CharSequence>,
	private val builder: DialogBuilder, onItemClickedListener: (Int, CharSequence) -> Unit
) : RecyclerAdapter<CharSequence, KtViewHolder>(context, items) {
	private lateinit var recyclerView: RecyclerView
	// One listener serves every row: the position comes from the attached RecyclerView and the
	// text from the tag set in onBindViewHolder, so a tap before onAttachedToRecyclerView would
	// hit the uninitialised lateinit and throw.
	private val itemClickListener = View.OnClickListener { view ->
		onItemClickedListener(recyclerView.getChildAdapterPosition(view), view.tag as CharSequence)
	}
	
	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}
	
	override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
		// If getItem gives null, the holder is left exactly as it was last bound.
		val item: CharSequence = getItem(position) ?: return
		// Destructive actions (delete, remove, report ...) are shown in the warning colour.
		BottomSheetDialogAdapterOnBindViewHolder1(this, viewHolder).invoke(item)
		// The last item has no divider below it
		if (position == dataSize - 1) {
			// Both branches are needed because holders are recycled; with 3 items, only position 2
			// hides the line.
			viewHolder.vBtmLine.setGone()
		} else {
			viewHolder.vBtmLine.setVisible()
		}
		
		viewHolder.dialogBottomSheetTvItem.text = item
		viewHolder.itemView.tag = item
		viewHolder.itemView.setOnClickListener(itemClickListener)
		// The selection marker is visible only where the position equals builder.itemColor, and is
		// invisible rather than gone everywhere else.
		viewHolder.dialogBottomSheetTvItemSelection
			.setVisibleOrInvisible(position == builder.itemColor)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
		val inflater = LayoutInflater.from(context)
		val inflaterView = inflater.inflate(R.layout.dialog_bottom_sheet_item, parent, false)
		return KtViewHolder(inflaterView).apply {
			// Gravity and text colour are the same for every row, so they are set once per holder
			// here and not on each bind.
			dialogBottomSheetTvItem.gravity = builder.gravity
			dialogBottomSheetTvItem.setTextColor(builder.textColor)
		}
	}
}
