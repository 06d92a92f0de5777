/*
 * Holds feedback-form texts, each with a default; since every parameter has one, Kotlin adds a
 * no-arg constructor, so fields absent from parsed JSON keep these values.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class ReportData(
    val title:String = "意见反馈",
    @SerializedName("content_hint")
    var contentHint:String = "您的反馈将会是我们改进产品前进的动力，我们会在2-5个工作日给与回复",
    @SerializedName("telephone_hint")
    var telephoneHint:String = "请留下您的联系方式",
    var description:String = """
        投诉举报处理流程与反馈时限规定：
            1.用户可在本表单发起投诉、举报、反馈信息。
            2.系统收到信息后由工作人员在2-5个工作日内处理，并对用户个人信息予以必要性的保密。
            3.工作人员对涉及重要事件的如BUG漏洞上报公司高层领导，必要的上报到有关部门如国家互联网应急中心。
            4.工作人员根据情况可能直接联系投诉举报用户和被投诉举报者，解决问题。
            5.通过用户留下的手机号码、邮箱等方式、最终将处理结果反馈给用户。
        """.trimIndent(),
    var message:String = "请填写您要反馈的内容",
    @SerializedName("submit_desc")
    var submitDesc:String = "审核结果将以消息的形式通知您",
    var btnText:String = "提交"
)
