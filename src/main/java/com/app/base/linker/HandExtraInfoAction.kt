/*
 * Unpacks a Data payload into caller-owned Ref holders: the decoded page URL, the prompt and the
 * query values hurl, route and uid. For the imConversation route it also builds an IMPushData. The
 * caller passes in the Refs, invokes once, then reads each element; only mIMPushData may be left
 * untouched.
 */
package com.app.base.linker

import android.net.UrlQuerySanitizer
import cn.belnoro.android.l0
import com.app.base.data.models.IMPushData
import com.app.base.data.utils.JsonUtils
import util.log.Logger
import java.net.URLDecoder
import kotlin.jvm.internal.Ref

internal class HandExtraInfoAction(
    private val mSourceUrl: Ref.ObjectRef<String>,
    private val mPrompt: Ref.ObjectRef<String>,
    private val hurl: Ref.ObjectRef<String>,
    private val pageRote: Ref.ObjectRef<String>,
    private val mUid: Ref.ObjectRef<String>,
    private val mIMPushData: Ref.ObjectRef<IMPushData>
) : (Data) -> Unit {
    override fun invoke(data: Data) {
        Logger.debug("handExtraInfo  page url  %s", data.page_url)
        // URLDecoder.decode throws on a malformed percent escape, and nothing catches it here, so
        // invoke would stop before any later holder is set.
        mSourceUrl.element = URLDecoder.decode(data.page_url, "utf-8")
        val navigatePrompt = data.nagtive_prompt
        mPrompt.element = data.prompt
        try {
            // An exception from this block is only logged, and mPrompt keeps its current value.
            navigatePrompt.l0 {
                mPrompt.element = mPrompt.element + " " + this
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

        val sanitizer = UrlQuerySanitizer()
        sanitizer.setAllowUnregisteredParamaters(true)
        // Parameters not registered with the sanitizer are accepted, and their values keep every
        // character except nul.
        sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal())
        sanitizer.parseUrl(URLDecoder.decode(data.page_url, "utf-8"))
        hurl.element = sanitizer.getValue("hurl") ?: ""
        pageRote.element = sanitizer.getValue("apppage") ?: ""
        // A non-empty apppage wins, so page is read only when apppage is absent or empty.
        if (pageRote.element.isEmpty()) {
            pageRote.element = sanitizer.getValue("page") ?: ""
        }

        mUid.element = sanitizer.getValue("uid") ?: ""
        if (pageRote.element == "imConversation") {
            val fromUid = sanitizer.getValue("fromUid") ?: ""
            val fromNickName = sanitizer.getValue("fromNickName") ?: ""
            // Numeric fields default to "0" so parsing succeeds when absent; seq=abc would throw
            // NumberFormatException, and the catch stores an empty IMPushData().
            val seq = sanitizer.getValue("seq") ?: "0"
            val clientMsgID = sanitizer.getValue("clientMsgID") ?: ""
            val conversationType = sanitizer.getValue("conversationType") ?: "0"
            val toUid = sanitizer.getValue("toUid") ?: ""
            val sendTime = sanitizer.getValue("sendTime") ?: "0"
            mIMPushData.element = try {
                IMPushData(
                    fromUid,
                    toUid,
                    fromNickName,
                    seq.toInt(),
                    clientMsgID,
                    conversationType.toInt(),
                    sendTime.toLong()
                )
            } catch (e: Exception) {
                Logger.error("im push exception:$e")
                IMPushData()
            }
            Logger.error("im push mIMPushData:" + JsonUtils.toJson(mIMPushData.element))
        }
    }
}
