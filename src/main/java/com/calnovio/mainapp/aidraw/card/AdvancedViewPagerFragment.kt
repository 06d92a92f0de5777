/*
 * Shows the advanced parameter tabs and hides any parameter whose preconditions do not match the
 * current choices on depend_on basic parameters. The arguments supply both the advanced list and
 * those basic parameters. Their default items seed selectedItems, and later choices arrive on the
 * depend-on bus channel. After each change selectedItems is updated, filterVisibleParams rebuilds
 * visibleParams, and setupTabs is called with it again.
 */
package com.calnovio.mainapp.aidraw.card

import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.data.ParamsData
import com.calnovio.mainapp.aidraw.data.PreconditionData
import com.calnovio.mainapp.main.R

class AdvancedViewPagerFragment : TopViewPagerFragment() {

    private var dependOnBasicParams: List<ParamsData> = emptyList()
    private val visibleParams = mutableListOf<ParamsData>()
    /**
     * Holds one chosen item id per basic param id, and a later value for the same param replaces
     * the earlier one.
     */
    private val selectedItems = ArrayMap<Int, Int>() // Map<paramId, selectedItemId>

    override fun getContentLayout(): Any {
        return R.layout.fragment_top_view_pager
    }

    fun provideLayoutId(): Int {
        return R.layout.fragment_top_view_pager
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        this.paramsList = arguments?.getParcelableArrayList("AdvancedViewPagerData") ?: emptyList()
        this.dependOnBasicParams =
            arguments?.getParcelableArrayList("ADVANCEDViewPagerDependOnBasicParams") ?: emptyList()
        // Seeds selections from defaults: a basic param 5 whose item 2 has default set gives
        // selectedItems[5] = 2. This must come before filterVisibleParams, which reads the map.
        dependOnBasicParams.forEach {
            it.items?.forEach { subItem ->
                if (subItem.default) {
                    selectedItems[it.id] = subItem.id
                }
            }
        }

        filterVisibleParams()
        setupTabs(visibleParams)
    }

    override fun onViewReady() {
        AIDrawLiveBus.channel("receiver_ai_draw_params_depend_on_change")
            .observe(this, Observer<Any?> {
                // SecondViewPagerFragment's button listener posts this when a depend_on param is
                // tapped, and a payload of any other type makes this cast throw.
                val preconditionData = it as PreconditionData
                selectedItems[preconditionData.param_id] = preconditionData.item_id
                filterVisibleParams()
                setupTabs(visibleParams)
            })
    }

    // A param is shown when it has no precondition or when one of its preconditions matches the selected item.
    private fun filterVisibleParams() {
        visibleParams.clear()
        paramsList.forEach { param ->
            val preconditions = param.precondition
            if (preconditions.isNullOrEmpty()) {
                visibleParams.add(param)
            } else {
                for (condition in preconditions) {
                    val targetItemId = condition.item_id
                    val currentSelectedId = selectedItems[condition.param_id]
                    // Example: the precondition (param_id 5, item_id 2) passes only while
                    // selectedItems[5] is 2, and a param with no selection never passes.
                    if (currentSelectedId != null && targetItemId == currentSelectedId) {
                        visibleParams.add(param)
                    }
                }
            }
        }
    }
}
