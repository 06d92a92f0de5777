/*
 * Contacts reply to H5: responseID echoes the callbackID, and responseData holds a status code, a
 * message and a contact list that defaults to empty.
 */
package com.talmevo.jsbridge.bean

/**
 * 回给 H5 的通讯录
 */
class H5ContactResult {
    var responseID: String? = null
    var responseData: ResponseData? = null

    class ResponseData {
        /** 0 成功，1 无权限，2 未选择 */
        var code: Int = 0
        var message: String? = null
        var contacts: List<Contact> = emptyList()

        class Contact {
            var name: String? = null
            var phoneNum: String? = null
        }
    }
}
