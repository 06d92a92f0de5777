/*
 * Vertical row view for one environment category. It inflates base_debug_environment_item into
 * itself, shows the category name and its selected entry as name：value, and opens a single-choice
 * dialog when its switch button is tapped. bind must run before refresh or the dialog, because
 * both read the lateinit categoryName and list. Picks go through ItemSelectListener, which updates
 * the text and persists the choice in EnvironmentRegistry.
 */
package com.app.base.debug

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import cn.belnoro.android.Q
import com.app.base.R

class EnvironmentItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Memoizes findViewById results per id. A null result is stored but looked up again on the
     * next call, because null counts as a miss.
     */
    private val viewCache: MutableMap<Int, View?> = hashMapOf()

    init {
        orientation = VERTICAL
        val padding = 10.Q()
        setPadding(padding, padding, padding, padding)
        View.inflate(context, R.layout.base_debug_environment_item, this)
    }

    /**
     * The cast is unchecked, so the caller's type argument must match the view that has this id.
     */
    fun <T : View> findCachedViewById(@IdRes resId: Int): T {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<T>(resId)
            viewCache[resId] = view
        }
        return view as T
    }

    @SuppressLint("SetTextI18n")
    internal fun showValue(selected: EnvironmentEntry) {
        findCachedViewById<TextView>(R.id.baseTvDebugHostValue).text =
            selected.name + "：" + selected.value
    }

    internal lateinit var categoryName: String
    internal lateinit var list: List<EnvironmentEntry>
    fun bind(categoryName: String, list: List<EnvironmentEntry>) {
        // item的属类的名字
        this.categoryName = categoryName
        // item的可选值
        this.list = list
        // item的名字
        findCachedViewById<TextView>(R.id.baseTvDebugHostName).text = categoryName
        // item的默认选中值
        showValue(EnvironmentRegistry.getSelected(categoryName))
        // item的选择按钮

        findCachedViewById<Button>(R.id.baseBtnDebugSwitch).setOnClickListener {
            showSelectDialog(this)
        }
    }

    @SuppressLint("SetTextI18n")
    fun refresh() {
        // Re-reads the stored selection, for example after OneKeySwitchListener has changed every
        // category at once.
        showValue(EnvironmentRegistry.getSelected(categoryName))
    }

    companion object {
        fun showSelectDialog(layout: EnvironmentItemLayout) {
            // EnvironmentEntry does not override equals, so indexOf finds the registry's own
            // instance by reference; this works because bind receives the registry's lists. A miss
            // gives -1, which leaves no item checked.
            val index = layout.list.indexOf(EnvironmentRegistry.getSelected(layout.categoryName))
            AlertDialog.Builder(layout.context)
                .setSingleChoiceItems(
                    layout.list.map { it.name }.toTypedArray(),
                    index,
                    ItemSelectListener(layout)
                )
                .show()
        }
    }
}
