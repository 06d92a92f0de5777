/*
 * Rebuilds a multipart request before it is sent. handMultiPart copies each part with its
 * Content-Transfer-Encoding header removed, wraps every part that is not text/plain in
 * stripLength, and proceeds down the interceptor chain with longer per-call timeouts. stripLength
 * returns a body that forwards only contentType and writeTo, so it keeps RequestBody's default
 * unknown length of -1.
 */
@file:JvmName("CompatUtilKt")

package com.calnovio.library.net.utils

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.text.contains
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

/**
 * 重建multipart请求体后发送请求
 * */
@Throws(IOException::class)
fun handMultiPart(body: MultipartBody, chain: Interceptor.Chain, newBuilder: Request.Builder): Response {
    val builder: MultipartBody.Builder = MultipartBody.Builder()
    for (part in body.parts) {
        // A part with no content type fails this test and is wrapped like a binary part.
        if (part.body.contentType()?.toString()?.contains("text/plain") == true) {
            // Remove the `Content-Transfer-Encoding` header.
            builder.addPart(
                MultipartBody.Part.create(
                    part.headers?.newBuilder()?.removeAll("Content-Transfer-Encoding")?.build(), part.body)
            )
        } else {
            // Remove the `Content-Transfer-Encoding` header and wrap the body
            // so that it reports no content length.
            builder.addPart(
                MultipartBody.Part.create(
                    part.headers?.newBuilder()?.removeAll("Content-Transfer-Encoding")?.build(), stripLength(part.body))
            )
        }
    }
    // The new builder draws its own boundary. Copying the type keeps, for example, form-data
    // instead of the builder's default mixed type.
    builder.setType(body.type)
    // These timeouts apply only to this call: 30 s to connect, and 2 min each to read and write.
    val response: Response = chain
        .withConnectTimeout(30, TimeUnit.SECONDS)
        .withReadTimeout(2, TimeUnit.MINUTES)
        .withWriteTimeout(2, TimeUnit.MINUTES)
        .proceed(
            newBuilder
                .post(builder.build())
                .build()
        )
    return response
}

/**
 * 包装请求体，只转发contentType和writeTo，不提供长度
 * */
fun stripLength(delegate: RequestBody): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType? {
            return delegate.contentType()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            delegate.writeTo(sink)
        }
    }
}
