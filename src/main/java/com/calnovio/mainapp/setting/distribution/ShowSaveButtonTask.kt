/*
 * A delayed task that makes the fragment's save button visible when the fragment has an image URL.
 */
package com.calnovio.mainapp.setting.distribution

import android.widget.TextView
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.main.R

public class ShowSaveButtonTask(private val frament: DistributionIntroduceFragment) :Runnable{

    override fun run() {
        if(frament.imgUrl.length>0) {
            // Uses view? rather than requireView, so a destroyed view is skipped.
            frament.view?.findViewById<TextView>(R.id.tvSave)?.let { it.setVisible() }
        }
    }
}
