/*
 * Bottom sheet showing the inputs behind a generated video: the start image, the end image and the
 * prompt text, all taken from the holder's data. Each of the three views is hidden when its value
 * is empty.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.main.R

class AIVideoPromptDetailDialog(builder: AIVideoItemHolder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    val builder = builder

    init {
        setContentView(R.layout.dialog_ai_video_prompt_detail)
        findViewById<ShapeableImageView>(R.id.ivVideoExtendPromptStartImg)!!.apply {
            setVisibleOrGone(builder.data.image_url.isNotEmpty())
            // The image load is still made when the URL is empty; only the visibility depends on
            // it.
            ImageLoader.getInstance().display(this, builder.data.image_url)
        }
        findViewById<ShapeableImageView>(R.id.ivVideoExtendPromptEndImg)!!.apply {
            setVisibleOrGone(builder.data.image_end_url.isNotEmpty())
            ImageLoader.getInstance().display(this, builder.data.image_end_url)
        }
        findViewById<TextView>(R.id.tvVideoExtendPromptText)!!.apply {
            setVisibleOrGone(builder.data.prompt.isNotEmpty())
            text = builder.data.prompt
            // Long-pressing the prompt text goes to PromptLongClickListener, which receives this
            // dialog.
            setOnLongClickListener(PromptLongClickListener(this@AIVideoPromptDetailDialog))
        }
    }
}
