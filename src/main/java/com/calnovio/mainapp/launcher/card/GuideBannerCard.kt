/*
 * Fills a guide banner from a NewGuideIntroduceConfig in one of two layouts, chosen by its
 * introduce_type. The "draw" type sets a title and loads an image from url. Any other type sets
 * the chat title and description from title and question. Other data types are ignored, and
 * exceptions are logged.
 */
package com.calnovio.mainapp.launcher.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.card.BaseCard
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.data.model.NewGuideIntroduceConfig
import com.calnovio.mainapp.main.R
import logging.util.loge

class GuideBannerCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        ViewGroup.inflate(context, R.layout.card_guide_banner, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        try {
            if (data is NewGuideIntroduceConfig) {
                if (data.introduce_type == "draw") {
                    findViewById<TextView>(R.id.tvDrawTitle).text = data.title
                    ImageLoader.getInstance().display(findViewById<ShapeableImageView>(R.id.ivDrawImg), data.url)
                } else {
                    findViewById<TextView>(R.id.tvChatTitle).text = data.title
                    findViewById<TextView>(R.id.tvChatDesc).text = data.question
                }
                // Visibility is decided separately from the fill above, so a type that is neither
                // "chat" nor "draw" fills the chat texts yet hides both containers.
                findViewById<LinearLayout>(R.id.containerGuideChat).setVisibleOrGone(data.introduce_type == "chat")
                findViewById<LinearLayout>(R.id.containerGuideDraw).setVisibleOrGone(data.introduce_type == "draw")
            }
        } catch (e: Exception) {
            loge("error: " + e)
        }
    }
}
