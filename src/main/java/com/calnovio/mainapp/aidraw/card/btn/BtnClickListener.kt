/*
 * Receives button taps; onClickAt also carries the tapped item's list position.
 */
package com.calnovio.mainapp.aidraw.card.btn

import android.view.View
import com.calnovio.mainapp.aidraw.data.ButtonData

interface BtnClickListener {
    fun onClick(data: ButtonData, view: View)
    fun onClickAt(data: ButtonData, position: Int, view: View)
}
