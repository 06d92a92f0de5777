/*
 * Renders the drawing chat as a RecyclerView list in which each DrawMessage is drawn either as a
 * user bubble (text plus attached images) or as a generated reply. A reply's visible parts follow
 * from its draw_type, its message_subtype and its status code, where 1 is queued, 2 is generating,
 * 3 is done and 4 is failed. getItemViewType turns is_user_message into a view type,
 * onCreateViewHolder inflates the matching layout and refreshes the shared drawTip text from
 * stored config, and onBindViewHolder switches each part on or off. Every tap is passed to the
 * optional DrawItemClickListener.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.presentation.draw.DrawMsgViewHolder.Companion.bindSelectText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.log.Logger
import cn.belnoro.android.avatarDisplayConfig
import cn.belnoro.android.corner
import cn.belnoro.android.dp
import cn.belnoro.android.dpF
import cn.belnoro.android.glideWith
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.aidraw.card.AIDrawSendImg
import com.calnovio.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.DanMuTextView
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

/**
 * requireContext() runs at construction, so the host fragment must already be attached when the
 * adapter is built; host is also passed to every view holder created.
 */
class AIDrawAdapter @Inject constructor(
    private val host: Fragment
) : RecyclerAdapter<DrawMessage, KtViewHolder>(
    host.requireContext()
) {

    /**
     * While null, every click handler below does nothing because each one calls it through a safe
     * call.
     */
    internal var clickListener: DrawItemClickListener? = null
    /**
     * Written by onCreateViewHolder from the stored config and shown in tvAITips for finished
     * replies; it keeps its last value if the config cannot be read.
     */
    private var drawTip = ""

    /**
     * Glide starts the animated loading GIF for every dot view on each bind, whether or not its
     * loading container is visible.
     */
    private fun showLoadingGif(iv: ImageView) {
        glideWith(context).asGif().load(R.drawable.gif_ai_draw_loading).into(iv)
    }
    /**
     * User messages get 200 and all other messages get 100; onCreateViewHolder maps these codes to
     * the send and receive layouts.
     */
    override fun getItemViewType(position: Int): Int {
        val type: Int
        when (getItem(position)) {
            is DrawMessage -> {
                type = if ((getItem(position) as DrawMessage).is_user_message) {
                    200
                } else {
                    100
                }
            }
            else -> {
                type = 1
            }
        }
        return type
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, i: Int) {
        val ktViewHolder = viewHolder
        // The adapter position is stored as the item view's tag.
        ktViewHolder.itemView.setTag(i)
        val message = getItem(i) as DrawMessage

        if (message.is_user_message) {
            ImageLoader.getInstance().display(
                ktViewHolder.itemView.findViewById<CircleImageView>(R.id.ivHeadSend),
                AppContext.accessor.appDataSource.user().hurl,
                avatarDisplayConfig()
            )
            ktViewHolder.itemView.findViewById<TextView>(R.id.tvSendDrawMsgText).text =
                message.content?.text ?: ""
            // The text view collapses when the message has no text, so an image-only send shows
            // just the image list.
            ktViewHolder.itemView.findViewById<TextView>(R.id.tvSendDrawMsgText)
                .setVisibleOrGone(
                    !message.content?.text.isNullOrEmpty()
                )
            // The image card is bound only when the content has at least one URL; otherwise it is
            // hidden and keeps whatever it showed before.
            ktViewHolder.itemView.findViewById<AIDrawSendImg>(R.id.cardSendImgList)
                .apply {
                    val hasUrls = !message.content?.urls.isNullOrEmpty()
                    setVisibleOrGone(hasUrls)
                    if (hasUrls) {
                        message.content?.let { bind(it) }
                    }
                }

            // Every holder made by onCreateViewHolder is a DrawMsgViewHolder, so holders from this
            // adapter always reach this text-selection binding.
            if(ktViewHolder is DrawMsgViewHolder){
                ktViewHolder.bindSelectText(ktViewHolder.itemView.findViewById(R.id.tvSendDrawMsgText), ktViewHolder.itemView.findViewById(R.id.containerSendDrawMsg), message)
            }
        }else{

            // The image area is hidden for ImgToText replies, which return text, and for failed
            // replies (status 4); it is shown in every other case.
            ktViewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerImg)?.let {
                when {
                    message.draw_type == "ImgToText" -> {
                        it.setGone()
                    }
                    message.status == 4 -> {
                        it.setGone()
                    }
                    else -> {
                        it.setVisible()
                    }
                }
            }
            if (message.draw_type == "ImgToText") {
                if (message.status == 3){
                    ktViewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerDesc).setVisible()
                    // Descriptions are joined with a blank line between them and none after the
                    // last, so three entries give "d1\n\nd2\n\nd3".
                    var desc = ""
                    message.content?.descs?.forEachIndexed { i, descData ->
                        desc += descData.desc_cn
                        if (i < (message.content?.descs?.size ?: 0) - 1){
                            desc += "\n\n"
                        }
                    }
                    ktViewHolder.itemView.findViewById<TextView>(R.id.tvDrawDesc).setText(desc)
                }else{
                    ktViewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerDesc).setGone()
                }
            }else{
                ktViewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerDesc).setGone()
            }
            // The loading placeholders and GIFs apply only to replies that produce images.
            if (message.draw_type != "ImgToText") {
                ktViewHolder.itemView.findViewById<QMUIConstraintLayout>(R.id.gridLoading)
                    ?.apply {
                        // The grid loader shows while a robot_draft reply is neither done nor
                        // failed and its first image URL is not yet known (no URLs, or an empty
                        // first url).
                        setVisibleOrGone(
                            (message.status != 3) && (message.status != 4) && (message.message_subtype == "robot_draft" && (message.content?.urls
                                .isNullOrEmpty()
                                    || message.content?.urls?.get(0)?.url.isNullOrEmpty())
                                    )
                        )
                    }

                // The single-image loader shows for a robot_bigimg reply until it is done or
                // failed.
                ktViewHolder.itemView.findViewById<QMUIConstraintLayout>(R.id.singLoading)
                    ?.setVisibleOrGone(((message.status != 3) && (message.status != 4) &&message.message_subtype == "robot_bigimg"))

                showLoadingGif(ktViewHolder.itemView.findViewById(R.id.ivSingLoadingPoint))
                showLoadingGif(ktViewHolder.itemView.findViewById(R.id.ivLoadingPoint1))
                showLoadingGif(ktViewHolder.itemView.findViewById(R.id.ivLoadingPoint2))
                showLoadingGif(ktViewHolder.itemView.findViewById(R.id.ivLoadingPoint3))
                showLoadingGif(ktViewHolder.itemView.findViewById(R.id.ivLoadingPoint4))
            }

            ktViewHolder.itemView.findViewById<TextView>(R.id.tvDrawState)
                .apply {
                    setVisibleOrGone(message.status != 3)
                    // The failure reason goes in full-width parentheses after the status label, so
                    // status 4 with reason "x" gives "失败（x）".
                    val failReason = if (message.fail_reason.isNullOrEmpty()) {
                        ""
                    } else {
                        "（${message.fail_reason}）"
                    }
                    // Progress is shown only while generating (status 2); an empty progress string
                    // shows as "0%", giving "( 0% ) 生成中...".
                    val progress = if (message.status == 2) {
                        message.progress.ifEmpty { "0%" }
                    } else {
                       ""
                    }
                    text = buildString {
                        append(if (progress.isNotEmpty()) "( $progress ) " else "")
                        append(
                            when (message.status) {
                                1 -> "排队中..."
                                2 -> "生成中..."
                                3 -> "完成"
                                4 -> "失败"
                                else -> "排队中..."
                            }
                        )
                    } + failReason
                }


            // The divider above the status line follows the status text and is hidden once the
            // reply is done.
            ktViewHolder.itemView.findViewById<View>(R.id.topLineDrawState)?.apply {

                setVisibleOrGone(message.status != 3)

            }


            val  ivSingImg = ktViewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivSingImg)
            ivSingImg?.run {
                if (message.draw_type != "ImgToText") {
                    // The main image shows when the reply is done, or while a robot_draft reply is
                    // still generating and its draft image can already be shown.
                    if ( (message.status == 3) || (message.status == 2 && message.message_subtype == "robot_draft")
                    ) {
                        setVisible()
                        // The ratio is width divided by height from the first URL; a missing size
                        // counts as 1 and a zero width or height gives 1, so a square box is used.
                        val ratio = if (message.content?.urls.isNullOrEmpty()) {
                            1f
                        } else {
                            val imgWidth = (message.content?.urls?.get(0)?.width ?: 1).toFloat()
                            val imgHeight = message.content?.urls?.get(0)?.height ?: 1
                            if (imgWidth != 0f && imgHeight != 0) {
                                imgWidth / imgHeight
                            } else {
                                1f
                            }
                        }

                        // This cast requires the image view's parent to be a ConstraintLayout.
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // With a 1080 px screen and 68.dp = 204 px, globalLine is 876; a
                            // 512x768 image (ratio 0.67) gets height 876 and width 584, and a
                            // 1024x512 image (ratio 2) gets width 876 and height 438.
                            val globalLine = (ScreenUtils.getAppScreenWidth() - 68.dp)
                            if (ratio < 1) {
                                height = globalLine
                                width = (globalLine * ratio).toInt()
                            } else {
                                width = globalLine
                                height = (globalLine / ratio).toInt()
                            }
                        }
                        // The view already shows this message: keep its current image as placeholder while reloading
                        if (!message.content?.urls.isNullOrEmpty()) {
                            // A finished reply shows the thumbnail and asks the loader to preload
                            // the full-size url in the background.
                            if(message.status ==3 ) {
                                if( drawable != null && ivSingImg.tag == message.message_id) {
                                    ImageLoader.getInstance().display(
                                        ivSingImg,
                                        message.content?.urls?.get(0)?.thumb_url,
                                        DisplayConfig.create().setLoadingDrawable(drawable)
                                    )
                                }else{
                                    ImageLoader.getInstance().display(
                                        ivSingImg,
                                        message.content?.urls?.get(0)?.thumb_url ?: ""
                                    )
                                }
                                ImageLoader.getInstance().preload(ivSingImg.context.applicationContext,
                                    ImageRequest.ofUrl(
                                        message.content?.urls?.get(0)?.url))
                            } else {
                                // Before completion the full url is shown directly, since a draft
                                // has no thumbnail step here.
                                if( drawable != null && ivSingImg.tag== message.message_id) {
                                    ImageLoader.getInstance().display(
                                        ivSingImg,
                                        message.content?.urls?.get(0)?.url,
                                        DisplayConfig.create().setLoadingDrawable(drawable)
                                    )
                                }else{
                                    ImageLoader.getInstance().display(
                                        ivSingImg,
                                        message.content?.urls?.get(0)?.url ?: ""
                                    )
                                }
                            }
                            // The tag is set only after loading, so the next bind can tell whether
                            // the current drawable already belongs to this message.
                            ivSingImg.tag = message.message_id
                        }
                    } else {
                        setGone()
                    }
                    // The image click is wired only for image-producing replies and hands the
                    // whole message to the listener.
                    ivSingImg.onDebouncedClick {
                        clickListener?.onImageClick(message)
                    }
                }
            }

            ktViewHolder.itemView.setTag(i)
            ktViewHolder.itemView.findViewById<AIDrawOperateBntArea>(R.id.cardOperateBntArea)
                ?.apply {
                    // Action buttons appear only on finished replies that have buttons; a
                    // non-empty buttons list implies content is non-null, which makes the !! below
                    // hold.
                    if (!message.content?.buttons.isNullOrEmpty() && message.status == 3) {
                        setPaddingHorizontal(2.dp)
                        // The listener receives this adapter, the position and the message, so a
                        // button tap can be reported with its context.
                        setBtnClickListener(ButtonClickListener(this@AIDrawAdapter, i, message))
                        this.bind(message.content!!)
                        setVisible()
                    } else {
                        setGone()
                    }
                }

            ktViewHolder.itemView.findViewById<TextView>(R.id.tvAITips)
                .apply {
                    setVisibleOrGone(message.status == 3)
                    text = drawTip
                }
            // Any exception in this block, including a missing danMuTipView reaching !!, is logged
            // and binding continues with the rest of the views.
            try {
                // The rolling wait tips show only while queued or generating and only when the
                // message carries at least one tip.
                if ((message.status == 2 || message.status == 1) && message.bottomWaitTipList.isNotEmpty()) {
                    ktViewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipView)!!.setVisible()
                    // The flipper is filled only when it has no children, so later binds of the
                    // same view leave its existing tip views and flipping in place.
                    if (ktViewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipView)!!.childCount == 0) {
                        ktViewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipView)!!.removeAllViews()
                        for (bottomWaitTip in message.bottomWaitTipList) {
                            val view = DanMuTextView(context)
                            view.setContent(bottomWaitTip)
                            ktViewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipView)!!.addView(view)
                        }
                        ktViewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipView)!!.startFlipping()
                    }
                } else {
                    ktViewHolder.itemView.findViewById<ViewFlipper>(R.id.danMuTipView)!!.setGone()
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }

            ktViewHolder.itemView.findViewById<TextView>(R.id.tvDrawSpeed)
                .apply {

                    // The speed-up entry shows only while the message is waiting, showSpeed is set
                    // and it is queued or generating; a tap reports the message through
                    // onSpeedClick.
                    setVisibleOrGone(
                        (message.waiting
                                && message.showSpeed
                                && (message.status == 2 || message.status == 1))
                    )

                    onDebouncedClick {
                        clickListener?.onSpeedClick(message)
                    }
                }

              ktViewHolder.itemView.findViewById<TextView>(R.id.tvDrawSpeeding)
                .apply {
                    // speed is compared with true, so a null value counts as not speeding.
                    setVisibleOrGone(
                        (message.speed == true
                                && (message.status == 2 || message.status == 1))
                    )
                }

            // This gives text selection to the description text for receive layouts.
            if(ktViewHolder is DrawMsgViewHolder){
                ktViewHolder.bindSelectText(ktViewHolder.itemView.findViewById(R.id.tvDrawDesc), ktViewHolder.itemView.findViewById(R.id.containerDesc), message)
            }
        }
        // Both user and reply rows report a tap on the whole row through onItemClick, with no item
        // details.
        ktViewHolder.itemView.onDebouncedClick {
            clickListener?.onItemClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): KtViewHolder {
        val ktViewHolder: KtViewHolder
        // The common config is read with Gson under the "common_config" key each time a holder is
        // created; a null result leaves drawTip unchanged.
        val configData: ConfigData? = AppContext.accessor.storageManager.stableStorage()
            .get("common_config", object : TypeToken<ConfigData>() {}.type)
        if (configData != null) {
            drawTip = configData.modelShowTip.draw
        }
        when (i) {
            100 -> {
                ktViewHolder = DrawMsgViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.adapter_ai_draw_receive, parent, false)
                , host)

                // The rounded corners are applied once here at creation, so binds only change the
                // image's size and content.
                ktViewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivSingImg)
                    .apply {
                        corner(8.0f.dpF)
                    }
            }

            200 -> {
                ktViewHolder = DrawMsgViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.adapter_ai_draw_send, parent, false)
                , host)
            }
            else -> {
                // Any other view type falls back to the send layout.
                ktViewHolder = DrawMsgViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.adapter_ai_draw_send, parent, false)
                , host)
            }
        }
        return ktViewHolder
    }

    /**
     * Same effect as assigning clickListener directly; replaces any listener set before.
     */
    fun setClickListener(onClick: DrawItemClickListener) {
        clickListener = onClick
    }

    /**
     * Callbacks used by the rows; onButtonClick also receives the position and the clicked view.
     */
    interface DrawItemClickListener {

        fun onImageClick(message: DrawMessage)

        fun onItemClick()

        fun onSpeedClick(message: DrawMessage)
        fun onButtonClick(buttonData: ButtonData, i: Int, message: DrawMessage, view: View)

        fun onTextClick(text: String)
    }
}
