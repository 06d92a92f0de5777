/*
 * Shows one InspirationDetailData as a card: onBind fills avatar, name, shortened time and prompt,
 * and afterBind makes the copy icon put the prompt on the clipboard; other data types are ignored.
 */
package com.calnovio.mainapp.home.presentation.inspiration.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.android.base.imageloader.ImageLoader
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtil
import com.android.base.utils.android.ClipboardUtils
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDetailData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick

import de.hdodenhof.circleimageview.CircleImageView

class InspirationPromptCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    init {
        // Inflates into this card itself, so findViewCached searches this layout.
        ViewGroup.inflate(context, R.layout.card_inspiration_prompt, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data is InspirationDetailData) {
            ImageLoader.getInstance().display(findViewCached(R.id.ivPhoto) as CircleImageView, data.user.user_img)
            (findViewCached(R.id.tvName) as TextView).text = data.user.user_name
            // Keeps at most 10 characters: a 19-character create_time shows only characters 0 to
            // 9.
            val sub = if (data.create_time.length > 10) data.create_time.subSequence(0, 10)
                    else data.create_time
            (findViewCached(R.id.tvTime) as TextView).text = "发布于" + sub
            (findViewCached(R.id.tvPrompt) as TextView).text = data.prompt_word
        }
    }

    override fun afterBind(data: Any) {
        if (data is InspirationDetailData) {
            (findViewCached(R.id.ivCopyPrompt) as ImageView?)?.let {
                // Copies the prompt_word of the data given to this afterBind call, then confirms
                // with a toast.
                it.onClick {
                    ClipboardUtils.copyText(data.prompt_word)
                    ToastUtil.show("复制成功")
                }
            }
        }
    }

    // Caches views looked up by id
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Creates the map on first use; a stored null reads back as null, so missing ids are searched
     * again each call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!!.get(id)
        if (view == null) {
            view = this.findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
