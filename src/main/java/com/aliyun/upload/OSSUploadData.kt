/*
 * Carries credentials, bucket, endpoint and key prefix for an upload.
 */
package com.aliyun.upload

/**
 * Every field has a default, and only expiration_data can change after construction.
 */
data class OSSUploadData(
    val type: String = "",
    val access_key_id: String = "",
    val access_key_secret: String = "",
    val security_token: String = "",
    val bucket_name: String = "",
    val endpoint: String = "",
    val object_key_prefix: String = "",
    val expiration_seconds: String = "",
    var expiration_data: Long = 0,

    val base_url: String = ""
)
