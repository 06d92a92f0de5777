/*
 * Wires an extend-list dialog state so that picking an item plays it through
 * ExtendItemSelectedAction.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.ExtendListState

class ExtendListSetup(val outer: ExtendListAction) : Function1<ExtendListState, Unit>{
    override fun invoke(state: ExtendListState) {
        state.onItemSelected = ExtendItemSelectedAction(this)
    }
}
