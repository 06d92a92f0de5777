/*
 * Maps a bridge handler name to the action object that serves it, and hands each action the raw
 * JSON so it can parse its own bean. Names that share a group, such as the storage trio and the
 * cache trio, map to one class, which branches on handlerName again inside execute. Any name not
 * listed returns null, so the caller must handle an unknown command.
 */
package com.talmevo.jsbridge.action2

import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.ActionFactory
import com.talmevo.jsbridge.action.Action2
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

object DefaultActionFactory : ActionFactory {

    override fun create(
        handlerName: String,
        rawJsonStr: String,
        jsonObject: JSONObject,
        uiBehavior: UiBehavior,
        titleBarBehavior: WebViewTitleBar.TitleBarBehavior
    ): Action2<*>? {
        var action: Action2<*>? = null
        // Matching is exact string equality, so a name must appear here exactly as the page sends
        // it.
        when (handlerName) {
            // 通用功能操作webView缓存-写入缓存
            "func_setStorage",
            // 通用功能操作webView缓存-查询缓存
            "func_getStorage",
            // 通用功能操作webView缓存-删除缓存
            "func_deleteStorage" -> {
                action = StorageAction(rawJsonStr, uiBehavior)
            }
            // 读取通讯录
            "func_getAddressBook" -> {
                action = AddressBookAction(rawJsonStr, uiBehavior)
            }
            // 跳转第三方应用程序
            "func_openOtherAppsWithURL" -> {
                // OpenAppAction gets no uiBehavior and sends no result back to the page, like
                // OpenAppStoreAction and DialAction.
                action = OpenAppAction(rawJsonStr)
            }
            // 保存图片
            "func_savePhoto" -> {
                action = SavePhotoAction(rawJsonStr, uiBehavior)
            }
            // 通用功能操作webView缓存-写入缓存
            "func_cacheWrite",
            // 通用功能操作webView缓存-查询缓存
            "func_cacheRead",
            // 通用功能操作webView缓存-删除缓存
            "func_cacheDel" -> {
                // All three cache names build the same class. The difference between write, read
                // and delete is decided later from the bean's handlerName, not here.
                action = CacheAction(rawJsonStr, uiBehavior)
            }
            // 分享
            "func_share" -> {
                action = ShareAction(rawJsonStr, uiBehavior)
            }
            // 客服――在线客服、客服热线
            "func_help" -> {
                action = HelpAction(rawJsonStr, uiBehavior)
            }
            // 获取经纬度
            "func_getLocation" -> {
                action = LocationAction(rawJsonStr, uiBehavior)
            }
            // 跳转应用商店
            "func_appStore" -> {
                action = OpenAppStoreAction(rawJsonStr)
            }
            // 发送短信
            "func_sms" -> {
                action = SendSmsAction(rawJsonStr)
            }
            // 拨打电话
            "func_tel" -> {
                action = DialAction(rawJsonStr)
            }
            // 获取本地图片
            "func_getPhoto" -> {
                action = SelectPhotoAction(rawJsonStr, uiBehavior)
            }
        }
        return action
    }

}
