/*
 * Keeps the activity's controls in step with the mosaic strokes. On each stroke-count change from
 * the DrawingView, ivLast is shown only while at least one stroke exists, and btnDraw switches
 * between the _main and _f1f1f1 background styles.
 */
package com.calnovio.mainapp.aidraw.presentation.edit

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.widget.mosaic.DrawingView
import com.calnovio.mainapp.main.R

internal class MosaicStateListener(
    private val activity: AIDrawImgLocalReDrawActivity,
    bitmap: Bitmap
) : DrawingView.OnStrokeCountChangeListener {

    override fun onStrokeCountChanged(strokeCount: Int) {
        activity.findViewById<ImageView>(R.id.ivLast).setVisibleOrGone(strokeCount > 0)
        // Only background and text colour change here, not whether btnDraw is clickable.
        val enable = strokeCount > 0
        activity.findViewById<TextView>(R.id.btnDraw)
            .setBackgroundResource(if (enable) R.drawable.common_btn_bg_radius_25_main else R.drawable.common_btn_bg_radius_25_f1f1f1)
        activity.findViewById<TextView>(R.id.btnDraw)
            .setTextColor(l.Z(activity, if (enable) R.color.white else R.color.font_f21))
    }
}
