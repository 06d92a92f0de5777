/*
 * Shows one AI drawing taken from the fragment arguments: its prompt titles a transparent
 * navigation bar, a text view shows its size string, and its result images fill a two-column grid.
 * The nested adapter sizes each cell from the screen width and the ratio parsed from that size,
 * prefers thumbnails, and reports taps through a listener. interceptBackPress pops the activity's
 * fragment back stack and returns true.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belnoro.android.l

import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.home.presentation.creator.data.AIDrawImageData
import com.calnovio.mainapp.home.presentation.creator.data.ImageData
import com.calnovio.mainapp.main.R

import app.log.Logger

class AIDrawDetailFragment: BaseFragment() {

    /**
     * Reads the AIDrawImageData stored under "ai_draw_image_data". The code treats it as possibly
     * null and then skips the title, text and grid setup.
     */
    private val imageDataDelegate = FragmentArgumentProperty<AIDrawImageData>("ai_draw_image_data")
    private val imageData by imageDataDelegate

    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached.
     */
    private val imageItemAdapter by lazy { ImageItemAdapter(requireContext()) }

    override fun getContentLayout(): Any? = R.layout.fragment_ai_draw_detail

    public override fun interceptBackPress(): Boolean {
        val fm = requireActivity().supportFragmentManager
        fm.popBackStack()
        return true
    }


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val imageData = imageData

        val navigationBar: AppNavigationBar = requireView().findViewById(R.id.drawDetailNavBar)
        navigationBar.setLeftVisible(true)
        imageData?.run {
            navigationBar.setTitle(prompt)
        }
        navigationBar.setBarBackgroundColor(Color.TRANSPARENT)
        navigationBar.setLeftClickListener(DetailBackClickListener(this))



        imageData?.run {
            val tvPrompt = requireView().findViewById<TextView>(R.id.tvPrompt)
            tvPrompt.text = size

            val rvImages = requireView().findViewById<RecyclerView>(R.id.rvImages)
            rvImages.layoutManager = GridLayoutManager(requireContext(), 2)
            rvImages.adapter = getImageItemAdapter()

            // The ratio is set before the items because setItems triggers notifyDataSetChanged,
            // and the rebind then reads the new ratio.
            getImageItemAdapter().apply {
                setSizeRatio(size)
                setItems(res_rel)
            }
        }

        getImageItemAdapter().setOnItemClickListener(DetailImageClickListener(this))
    }

    internal fun getImageItemAdapter(): ImageItemAdapter = imageItemAdapter

    class ImageItemAdapter(context: Context): RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

        /**
         * Unset until setOnItemClickListener runs; a tap before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var onItemClickListener: OnItemClickListener

        private val spanCount = 2
        private val sideMargin = l.Q(12)
        private val gap = l.Q(6)
        /**
         * Computed once per adapter from the current screen width, using integer division. If
         * sideMargin were 36 and gap 18, a 1080 px screen gives (1080 - 36 - 71) / 2 = 486.
         */
        private val itemWidth = (ScreenUtils.getScreenWidth() - gap * 2 - (sideMargin * 2 - 1)) / 2

        /**
         * Stays 1.0, giving square cells, until setSizeRatio parses a size.
         */
        private var aspectRatio = 1.0f

        private val items: MutableList<ImageData> = mutableListOf()

        fun setItems(list: List<ImageData>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        // Parses a "widthxheight" size into the item aspect ratio.
        fun setSizeRatio(size: String) {
            // For "1024x768" the ratio is 1024 / 768 ≈ 1.333. A missing part or a non-number
            // throws, is logged and leaves the previous ratio. A zero height gives Infinity or NaN
            // without throwing.
            val list: List<String> = size.split("x")
            try {
                aspectRatio = list[0].toInt() * 1.0f / list[1].toInt()
            } catch (e: Exception) {
                Logger.log("error: $e")
            }
        }

        override fun getItemCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItems(): List<ImageData> = items

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_image_detail, parent, false)
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as KtViewHolder
            val data = items[position]
            val ivImage = holder.itemView.findViewById<ShapeableImageView>(R.id.ivImage)

            // Overwrites the inflated layout params in place and copies the pixel size into the
            // ImageData, so the click listener sees the shown size. With width 486 and ratio 1.333
            // the height is 364.
            ivImage.layoutParams.apply {
                width = itemWidth
                height = (itemWidth / aspectRatio).toInt()
                data.width = width
                data.height = height
            }
            // Prefers the thumbnail; a null or empty thumb_url falls back to the full url.
            val url = if (!TextUtils.isEmpty(data.thumb_url)) {
                data.thumb_url
            } else {
                data.url
            }
            ImageLoader.getInstance().display(holder.itemView.findViewById<ShapeableImageView>(R.id.ivImage), url)
            holder.itemView.findViewById<ShapeableImageView>(R.id.ivImage).onDebouncedClick{
                onItemClickListener.onItemClick(position, data)
            }
        }

        class ItemViewHolder(view: View): KtViewHolder(view)

        fun setOnItemClickListener(listener: OnItemClickListener) {
            onItemClickListener = listener
        }

        interface OnItemClickListener{
            fun onItemClick(position: Int, item: ImageData)
        }
    }
}
