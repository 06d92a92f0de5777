/*
 * Debug screen that lists every category in EnvironmentRegistry, one EnvironmentItemLayout row
 * each, inside baseLlDebugHostContent. Each row switches only its own category. The one-key button
 * instead opens a dialog built from the first category's entry names. Through
 * OneKeySwitchListener, it applies the chosen position to every category at once. The registry
 * must already be filled through endAdding, because getSelected throws when a category has no
 * stored match.
 */
package com.app.base.debug

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.R

class EnvironmentConfigFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getContentLayout(): Any {
        return R.layout.base_debug_environment
    }

    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewPrepared(view, savedInstanceState)

        val toolBar = requireView().findViewById<Toolbar>(R.id.baseToolbarDebug)

        // The toolbar shows only when the arguments carry show_title set to true; missing
        // arguments or a missing key hide it.
        toolBar.setVisibleOrGone(arguments?.getBoolean("show_title", false) ?: false)

        requireView().findViewById<Button>(R.id.baseBtnDebugOneKeySwitch).setOnClickListener {
            val index = DEFAULT_INDEX
            // Categories keep insertion order because the registry map is a LinkedHashMap, so
            // index 0 is the first category registered; an empty registry makes this lookup throw.
            val key = EnvironmentRegistry.getEnvironments().keys.toList()[index]
            val values =
                EnvironmentRegistry.getEnvironments().getValue(key).map { it.name }.toTypedArray()

            // The checked item is the position of the first category's current selection; the
            // listener receives the chosen position, not the name.
            AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(
                    values,
                    values.indexOf(EnvironmentRegistry.getSelected(key).name),
                    OneKeySwitchListener(this)
                )
                .show()
        }

        // Rows are added each time the view is prepared, and each row reads its initial value from
        // the registry inside bind.
        EnvironmentRegistry.getEnvironments().forEach { (key, values) ->
            val item = EnvironmentItemLayout(requireContext())
            item.bind(key, values)
            requireView().findViewById<LinearLayoutCompat>(R.id.baseLlDebugHostContent)
                .addView(
                    item, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
