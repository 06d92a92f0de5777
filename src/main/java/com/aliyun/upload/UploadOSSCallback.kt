/*
 * Upload type constants plus a callback whose empty default methods let implementers override only
 * what they need.
 */
package com.aliyun.upload

const val UPLOAD_TYPE_ALI = "ali"
const val UPLOAD_TYPE_AWS = "aws"

interface UploadOSSCallback {

    fun initCallback(isSuc: Boolean) {}
    fun checkTokenExpired(isExpired: Boolean) {}


    fun uploadImgOnSuccess(data: UploadCallbackData) {}
    fun uploadImgOnFailure(errorMsg: String) {}

}
