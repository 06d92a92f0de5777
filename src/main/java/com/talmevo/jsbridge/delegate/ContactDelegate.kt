package com.talmevo.jsbridge.delegate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.bean.H5ContactResult
import com.talmevo.jsbridge.bean.H5ContactResult.ResponseData
import com.talmevo.jsbridge.bean.H5ContactResult.ResponseData.Contact
import com.talmevo.jsbridge.utils.Utils

class ContactDelegate constructor(private val activity: Activity, private val uiBehavior: UiBehavior) {

    private val permissionRequestCode = 2000
    private var responseId: String = ""
    private val pickRequestCode = 2001
    private var contactType = ""

    private fun sendResult(results: List<Contact>, code: Int) {

        val responseData = ResponseData().also {
            it.code = code
            it.message = "成功"
            it.contacts = results
        }
        val h5ContactResult = H5ContactResult().also {
            it.responseID = responseId
            it.responseData = responseData
        }
        val toJson = Gson().toJson(h5ContactResult)
        val format = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", toJson)
        uiBehavior.handleJsResult(format)
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode != pickRequestCode) return

        if (data != null) {
            val contactByUri = Utils.getContactByUri(data.data, activity)
            contactByUri?.let { sendResult(listOf(contactByUri), 0) }
        } else {
            sendResult(emptyList(), 2)
        }

    }

    // type为"0"时读取全部联系人，为"1"时选择单个联系人
    fun requestContacts(type: String, responseID: String) {
        contactType = type
        responseId = responseID
        if (type == "0") {
            val hasReadContactsPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
            if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED) {
                val contacts = Utils.loadPhoneContacts(activity)
                sendResult(contacts, 0)
            } else {
                ActivityCompat.requestPermissions(activity,
                    arrayOf(android.Manifest.permission.READ_CONTACTS),
                    permissionRequestCode
                )
            }
        } else if (contactType == "1") {
            val hasReadContactsPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
            if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                activity.startActivityForResult(intent, pickRequestCode)
            } else {
                ActivityCompat.requestPermissions(activity,
                    arrayOf(android.Manifest.permission.READ_CONTACTS),
                    permissionRequestCode
                )
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode != permissionRequestCode) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestContacts(contactType, responseId)
        } else {
            sendResult(emptyList(), 1)
        }

    }


}
