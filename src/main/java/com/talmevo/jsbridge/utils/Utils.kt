/*
 * Shared helpers for the JS bridge. They classify handler names by prefix, wrap reply JSON in a
 * javascript: call, read contacts through the ContentResolver, and convert bitmaps to and from
 * Base64.
 */
package com.talmevo.jsbridge.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.util.Base64
import com.talmevo.jsbridge.bean.H5ContactResult.ResponseData.Contact
import java.io.ByteArrayOutputStream

object Utils {

    /**
     * Each protocol family is chosen by one of these case-sensitive prefixes; for example
     * public_title matches public_, but Public_title matches nothing.
     */
    private const val PREFIX_PUBLIC = "public_"
    private const val PREFIX_FUNC = "func_"
    private const val PREFIX_BUSINESS = "bus_"
    private const val PREFIX_APPLICATION = "application_"

    /** 原生调用 H5 的方法名以 register_ 开头，H5 的应答也带着这个名字 */
    private const val PREFIX_NATIVE_INVOKE = "register_"

    /**
     * 把回给 H5 的 JSON 包装成 JS 调用
     */
    fun buildInvokeJSCodeStr(json: String): String =
        String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", json)

    /** 是否为 H5 主动调用原生的消息（原生调用 H5 的应答除外） */
    fun isH5InvokeNative(handlerName: String?): Boolean =
        !handlerName.isNullOrEmpty() && !handlerName.startsWith(PREFIX_NATIVE_INVOKE)

    /**
     * A null name makes the safe call yield null, which is not true, so null never matches any
     * family.
     */
    fun isPublicProtocol(handlerName: String?): Boolean =
        handlerName?.startsWith(PREFIX_PUBLIC) == true

    fun isFuncProtocol(handlerName: String?): Boolean =
        handlerName?.startsWith(PREFIX_FUNC) == true

    fun isBusinessProtocol(handlerName: String?): Boolean =
        handlerName?.startsWith(PREFIX_BUSINESS) == true

    fun isApplicationProtocol(handlerName: String?): Boolean =
        handlerName?.startsWith(PREFIX_APPLICATION) == true

    /**
     * 读取通讯录选择页返回的联系人（名字和第一个号码）
     */
    fun getContactByUri(uri: Uri?, activity: Activity): Contact? {
        // A null uri returns null without querying.
        if (uri == null) return null
        val resolver = activity.contentResolver
        // The first query reads the picked contact's id and display name. A null cursor or an
        // empty result gives null.
        resolver.query(
            uri,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null, null, null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            // Columns are read by index in projection order: 0 is _ID and 1 is DISPLAY_NAME.
            val contactId = cursor.getString(0)
            val contact = Contact()
            contact.name = cursor.getString(1)
            // The second query lists phone numbers for that contact id. Only the first row is
            // kept, so a contact with several numbers reports one, and a contact with none keeps
            // phoneNum null.
            resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(contactId), null
            )?.use { phones ->
                if (phones.moveToFirst()) {
                    contact.phoneNum = phones.getString(0)
                }
            }
            // Returning from inside use still closes both cursors.
            return contact
        }
        return null
    }

    /**
     * 读取手机里的全部联系人，一个号码一条
     */
    fun loadPhoneContacts(activity: Activity): List<Contact> {
        // Each phone row becomes its own Contact, so someone with two numbers appears twice and
        // someone without a number does not appear.
        val contacts = ArrayList<Contact>()
        // A null cursor leaves the list empty.
        activity.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val contact = Contact()
                contact.name = cursor.getString(0)
                contact.phoneNum = cursor.getString(1)
                contacts.add(contact)
            }
        }
        return contacts
    }

    /** 图片转 base64（PNG） */
    fun bitmaptoString(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        // Base64.DEFAULT wraps lines every 76 characters, so the result can contain newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    /** base64 转图片，无法解码时为 null */
    fun stringToBitmap(base64: String): Bitmap? {
        return try {
            // Invalid Base64 throws IllegalArgumentException, caught below. Valid Base64 that is
            // not an image makes decodeByteArray return null instead.
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
