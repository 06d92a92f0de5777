/*
 * Shows countries and their dialing codes in a RecyclerView and reports taps back through a
 * listener. setCountries copies the given list into the adapter's own list and rebinds every row.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills in the name and a "+code"
 * label and attaches a click handler for that row. A row whose code is 0 shows no number and no
 * divider, and ignores taps. setClickListener must be called before any row with a nonzero code is
 * tapped, because the listener is lateinit.
 */
package com.calnovio.mainapp.bindPhone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.calnovio.mainapp.bindPhone.R
import com.calnovio.mainapp.bindPhone.data.Country
import kotlinx.android.synthetic.main.bind_phone_item_region_layout.*

class PhoneRegionAdapter(
  context: Context,
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

  private val inflater: LayoutInflater = LayoutInflater.from(context)
  // The adapter owns this list, so later changes to the caller's list don't appear until
  // setCountries is called again.
  private var countries: ArrayList<Country> = ArrayList()
  private lateinit var clickListener: OnItemClickListener

  override fun getItemCount(): Int {
    return countries.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only creates ItemViewHolder, which extends
    // KtViewHolder.
    val itemViewHolder = holder as KtViewHolder
    val item = countries[position]
    itemViewHolder.itemPhoneRegionTitleTv.text = item.name
    // A code of 44 shows "+44" with the divider visible. The else branch must reset both the text
    // and the visibility, or a recycled row would keep the previous row's values.
    if (0 != item.code) {
      itemViewHolder.itemPhoneRegionNumberTv.text = "+" + item.code
      itemViewHolder.itemPhoneRegionLineView.visibility = View.VISIBLE
    }
    else {
      itemViewHolder.itemPhoneRegionNumberTv.text = ""
      itemViewHolder.itemPhoneRegionLineView.visibility = View.GONE
    }
    // Each bind attaches a new listener that captures this row's Country.
    itemViewHolder.itemView.setOnClickListener(RegionItemClickListener(itemViewHolder, item))
  }

  // 只有带区号的条目才回调点击
  internal inner class RegionItemClickListener(private val holder: KtViewHolder,
    private val itemRef: Country) : View.OnClickListener {
    override fun onClick(v: View?) {
      if (0 != itemRef.code) {
        // adapterPosition is read at click time, so it gives the row's current position. It is
        // NO_POSITION (-1) while the row is being removed.
        clickListener.onItemClick(itemRef, holder.adapterPosition)
      }
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = inflater.inflate(R.layout.bind_phone_item_region_layout, parent, false)
    return ItemViewHolder(view)
  }

  fun setCountries(countries: List<Country>) {
    this.countries.clear()
    this.countries.addAll(countries)
    notifyDataSetChanged()
  }

  fun setClickListener(listener: OnItemClickListener) {
    this.clickListener = listener
  }

  interface OnItemClickListener {
    fun onItemClick(item: Country, position: Int)
  }

  class ItemViewHolder(containerView: View) : KtViewHolder(containerView)

}
