/*
 * Displays a vertical list of class outline images passed in through the fragment arguments under
 * the "class_outline" key. When the view is ready, the title bar is made transparent and
 * title-less, and its left button pops the navigation back stack. An AIClassAdapter is then
 * attached to the list and filled with the argument list.
 */
package com.calnovio.mainapp.subscription

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_class_outline.*

@AndroidEntryPoint
class ClassOutlineFragment : Hilt_ClassOutlineFragment() {
    // Nullable, so a missing list leaves the adapter with no items.
    private val classList: List<String>? by FragmentArgumentProperty<List<String>>("class_outline")
    private var adapter: AIClassAdapter? = null
    override fun getContentLayout(): Any = R.layout.fragment_class_outline
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val nbTitle = NbTitle
        nbTitle.setBarBackgroundColor(Color.TRANSPARENT)
        nbTitle.setTitle("")
        nbTitle.setArrowVisible(false)
        nbTitle.setLeftVisible(true)
        nbTitle.setLeftClickListener {
            findNavController().popBackStack()
        }
        // Set up RecyclerView
        val rv = rvImages
        // A new adapter is built each time the view is prepared, so the items are loaded again
        // whenever the view is rebuilt.
        adapter = AIClassAdapter(rv.context)
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = adapter
        // Skipped when the argument is null, so the list simply stays empty.
        classList?.let {
            adapter?.replaceAll(it)
        }
    }
}
