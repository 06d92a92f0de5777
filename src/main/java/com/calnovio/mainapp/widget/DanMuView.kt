/*
 * Shows one entry built from DanMuData: an avatar loaded by URL and one line joining the nickname
 * and the danMu text.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.ImageLoader
import com.calnovio.mainapp.data.model.DanMuData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.dan_mu_view.view.*

class DanMuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var displayText: String = ""
    init { View.inflate(context,R.layout.dan_mu_view,this) }

    fun bind(data: DanMuData) {
        // Joins the nick and the vip danMu text with two spaces, so nick "Ann" and danMu "hi" give
        // "Ann  hi".
        displayText = StringBuilder().append(data.nick).append("  ").append(data.vip?.danMu)
            .toString()
        // Avatar loading is handed to the shared ImageLoader instance.
        ImageLoader.getInstance().display(ivAvatar,data.hurl)
        tvUserName.text = displayText
    }
}
