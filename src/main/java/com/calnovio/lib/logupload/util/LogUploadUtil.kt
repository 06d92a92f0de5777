/*
 * Uploads a local file to the server in chunks and reports the outcome as a Boolean.
 * uploadMaterial runs the whole flow inside one Rx map step: it checks the path, computes an etag
 * with EtagUtils and asks CheckEtagTask whether the server already holds that file. If it does
 * not, startUpload asks LogChunkInfoTask for the chunk plan and hands it to sliceUpload.
 * sliceUpload reads each chunk from disk, gets a voucher for it, uploads the bytes and records the
 * returned part. When the number of parts matches chunk_cnt, it calls the callback task. Every
 * network task runs synchronously, so the order of steps is the order of the code.
 */
package com.calnovio.lib.logupload.util

import android.text.TextUtils
import com.calnovio.common.xlog.XngLogger
import com.calnovio.lib.logupload.bean.EtagQueryBean
import com.calnovio.lib.logupload.bean.LogChunkInfoBean
import com.calnovio.lib.logupload.bean.PhotoType
import com.calnovio.lib.logupload.task.CheckEtagTask
import com.calnovio.lib.logupload.task.LogChunkInfoTask
import com.calnovio.lib.logupload.task.LogGetChunkVoucherTask
import com.calnovio.lib.logupload.task.LogMaterialSliceCallbackTask
import com.calnovio.lib.logupload.task.LogMaterialSliceUploadTask
import com.calnovio.library.net.utils.StringEncrypt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.RandomAccessFile

/**
 * Holds no state between calls apart from TAG, so each upload depends only on its arguments and
 * the server replies.
 */
object LogUploadUtil {
    /**
     * Simple class name, passed as the log tag to each XngLogger call in this object.
     */
    var TAG: String? = LogUploadUtil::class.java.simpleName
    /**
     * 正式上传分片的操作
     * 包括上传凭证获取，分片的上传，以及全部分片上传后的callback
     *
     * 参数
     * chunkInfoBean chunk_info接口返回的数据
     * localUrl      文件的绝对路径
     *
     * @return boolean true上传成功
     */
    private fun sliceUpload(
        chunkInfoBean: LogChunkInfoBean?,
        localUrl: String,
        reqEtag: String,
        @PhotoType.Type materialType: Int,
        saveToAlbum: Boolean
    ): Boolean {
        // The safe call makes this check cover both a null bean and a bean without data.
        if (chunkInfoBean?.data == null) {
            XngLogger.e("lib_log_upload", TAG, String.format("资源上传失败---> sliceUpload  chunkinfo data is null ->%s", chunkInfoBean.toString()))
            return false
        }
        val dataBean = chunkInfoBean.data
        // Creates the parts list when it is missing, because the loop below indexes into it and
        // appends to it.
        if (dataBean?.parts == null) {
            dataBean?.parts = ArrayList()
        }
        // This is the same list object that dataBean holds, so parts collected here stay in
        // dataBean, which is later passed to the callback task.
        val partBeanList = dataBean?.parts
        val count: Int = dataBean.chunks.size
        val file = File(localUrl)
        try {
            run {
                var i = 0
                while (i < count) {
                    val beanC = dataBean.chunks[i]
                    // 当前分片已经上传过则跳过
                    if ((beanC == null || beanC.isReady) && partBeanList!![i] != null) {
                        XngLogger.e(
                            "lib_log_upload", TAG, String.format(
                                "资源正式上传---> 分片上传: 当前分片已经上传 ->%s",
                                beanC.toString()
                            )
                        )
                        i++
                        continue
                    }
                    // A chunk with no offset or size falls back to 0, which gives an empty buffer
                    // read from the start of the file.
                    val offset = beanC?.offset ?: 0L
                    val chunkSize = beanC?.chunk_size ?: 0L

                    val buffer = ByteArray(chunkSize.toInt())
                    // The file is opened again for each chunk, and use closes it before any
                    // network call is made.
                    RandomAccessFile(file, "r").use { raf ->
                        raf.seek(offset)
                        raf.read(buffer)
                    }

                    // 获取分片内容的md5
                    val etag = StringEncrypt.byteMd5(buffer)

                    //  获取分片上传的凭证
                    val voucherTask: LogGetChunkVoucherTask = LogGetChunkVoucherTask(
                        dataBean.key,
                        dataBean.upload_id,
                        etag,
                        beanC?.chunk_num ?: 0,
                        beanC?.chunk_size ?: 0L
                    )
                    // The code treats a null error map from runPostSync as success and reads
                    // processModelJM only in that case.
                    val voucherErrorMap = voucherTask.runPostSync()
                    val voucherBean = if (voucherErrorMap == null) voucherTask.processModelJM else null
                    // A missing voucher or missing headers ends the whole upload with false, so no
                    // later chunk is attempted.
                    if (voucherBean?.data == null || voucherBean.data.headers == null) {
                        XngLogger.e(
                            "lib_log_upload", TAG, String.format(
                                "资源正式上传---> 分片上传: index:%d chunk_voucher net error ->%s",
                                i, voucherTask.okError
                            )
                        )
                        return false
                    }
                    val sliceUploadTask =
                        LogMaterialSliceUploadTask(voucherBean.data.url)
                    // The raw chunk bytes are sent to the voucher's URL, using the HTTP method and
                    // headers the voucher supplies.
                    val sliceUploadErrorMap = sliceUploadTask.runByteSyncUpload(
                        voucherBean.data.method,
                        buffer,
                        voucherBean.data.headers
                    )
                    // If a chunk upload fails, nothing is recorded and the loop moves on, so the
                    // size check below then fails. For example, 3 chunks with one failure leave 2
                    // parts when chunk_cnt is 3.
                    if (sliceUploadErrorMap == null) {
                        val sliceBean = sliceUploadTask.processModelJM
                        sliceBean?.num = beanC?.chunk_num ?: 0
                        // contains relies on equals, so an equal part replaces the entry at index
                        // i. Otherwise the part is appended, which is how an empty list grows to
                        // 1, 2, 3 entries for 3 chunks.
                        if (partBeanList!!.contains(sliceBean)) {
                            partBeanList[i] = sliceBean
                        } else {
                            partBeanList.add(sliceBean)
                        }
                    }
                    XngLogger.e(
                        "lib_log_upload",
                        TAG,
                        String.format("资源正式上传---> 分片上传完成: index:%d", i)
                    )
                    i++
                }
            }
            // Completion is judged by comparing the part count with chunk_cnt, not with the size
            // of the chunks list.
            if (partBeanList!!.size == dataBean.chunk_cnt) {
                XngLogger.e("lib_log_upload", TAG, "资源正式上传---> 全部分片信息上传成功 执行callback方法")
                val callbackTask =
                    LogMaterialSliceCallbackTask(dataBean, reqEtag, materialType, file)
                val callbackErrorMap = callbackTask.runPostSync()
                if (callbackErrorMap == null) {
                    val callbackBean = callbackTask.processModelJM
                    if (callbackBean != null) {
                        if (callbackBean.isSuccess) {
                            XngLogger.e(
                                "lib_log_upload",
                                TAG,
                                "资源正式上传---> 文件已经成功上传"
                            )
                            return true
                        } else {
                            XngLogger.e(
                                "lib_log_upload",
                                TAG,
                                java.lang.String.format(
                                    "资源正式上传---> callback  reqetag=%s callback ret is not success -> %s",
                                    reqEtag,
                                    callbackBean.toString()
                                )
                            )
                            return false
                        }
                    } else {
                        XngLogger.e(
                            "lib_log_upload", TAG, java.lang.String.format(
                                "资源正式上传---> callback  reqetag=%s callback 数据gson格式化错误",
                                reqEtag
                            )
                        )
                        return false
                    }
                } else {
                    XngLogger.e(
                        "lib_log_upload", TAG, java.lang.String.format(
                            "资源正式上传---> callback  reqetag=%s net error ->%s",
                            reqEtag,
                            callbackTask.okError
                        )
                    )
                    return false
                }
            } else {
                XngLogger.e("lib_log_upload", TAG, "资源正式上传---> 部分切片未上传成功")
                return false
            }
        } catch (e: Exception) {
            XngLogger.e(
                "lib_log_upload",
                TAG,
                String.format("资源正式上传---> 分片上传异常 error:%s", e.toString())
            )
            return false
        }
    }

    /**
     * 开始上传
     *
     * 参数
     * reqEtag    本地计算出来的etag
     * materialType 素材类型
     * fileSize 文件大小
     * localPath 资源本地绝对路径
     *
     *
     * 返回
     * boolean true 上传成功
     */
    internal fun startUpload(
        reqEtag: String,
        @PhotoType.Type materialType: Int,
        fileSize: Long,
        localPath: String,
        saveToAlbum: Boolean
    ): Boolean {
        // Asks the server for the chunk plan for this etag, material type and file size.
        val chunkInfoTask = LogChunkInfoTask(reqEtag, materialType, fileSize)
        val chunkInfoErrorMap = chunkInfoTask.runPostSync()
        if (chunkInfoErrorMap == null) {
            val chunkInfoBean = chunkInfoTask.processModelJM
            if (chunkInfoBean != null) {
                // Only a successful reply that carries data goes on to the real chunk upload.
                if (chunkInfoBean.isSuccess && chunkInfoBean.data != null) {
                    // 请求返回的resource数据的data里边字段有值
                    return sliceUpload(
                        chunkInfoBean,
                        localPath,
                        reqEtag,
                        materialType,
                        saveToAlbum
                    )
                } else if (chunkInfoBean.ret == 8 && chunkInfoBean.data != null && chunkInfoBean.data.photo != null) {
                    // 素材已经在服务器上存在
                    XngLogger.e(
                        "lib_log_upload", TAG, java.lang.String.format(
                            "资源上传已经存在---> chunk_info  reqetag=%s voucher is exist -> %s",
                            reqEtag,
                            chunkInfoBean.toString()
                        )
                    )
                    // A reply with ret 8 that carries a photo counts as success without uploading
                    // anything.
                    return true
                } else {
                    XngLogger.e(
                        "lib_log_upload", TAG, java.lang.String.format(
                            "资源上传失败---> chunk_info  reqetag=%s voucher ret is not success -> %s",
                            reqEtag,
                            chunkInfoBean.toString()
                        )
                    )
                }
            } else {
                XngLogger.e(
                    "lib_log_upload",
                    TAG,
                    java.lang.String.format(
                        "资源上传失败---> chunk_info  reqetag=%s voucher 数据gson格式化错误",
                        reqEtag
                    )
                )
            }
        } else {
            XngLogger.e(
                "lib_log_upload", TAG, java.lang.String.format(
                    "资源上传失败---> chunk_info  reqetag=%s net error ->%s",
                    reqEtag,
                    chunkInfoTask.okError
                )
            )
        }
        // Every failure branch above only logs and then falls through to this false.
        return false
    }
    /**
     * 上传素材文件到server
     *
     * 参数 materialPath 素材文件绝对路径 materialType 素材文件类型
     *
     * 返回 true上传成功 false 上传不成功
     */
    fun uploadMaterial(
        @PhotoType.Type materialType: Int,
        materialPath: String?,
        saveToAlbum: Boolean
    ): Observable<Boolean>? {
        // The chain is cold, so no work happens until someone subscribes. The map body, including
        // every blocking network call, runs on the io scheduler, and the Boolean is delivered on
        // the main thread. A null path becomes an empty string and yields false.
        return Observable
            .just(materialPath ?: "")
            .map(Function<String, Boolean> { s: String ->
                if (TextUtils.isEmpty(s)) return@Function false
                val file = File(s)
                if (!file.exists()) return@Function false
                // An empty etag stops the flow before any network request is made.
                val etag = EtagUtils.file(s)
                if (TextUtils.isEmpty(etag)) return@Function false

                // 查询服务器上是否存在相同的素材
                val etagCheckTask = CheckEtagTask(etag)
                // A network error here is only logged, and the bean stays null.
                val etagCheckErrorMap = etagCheckTask.runPostSync()
                val etagCheckBean: EtagQueryBean?
                etagCheckBean = if (etagCheckErrorMap == null) {
                    etagCheckTask.processModelJM
                } else {
                    XngLogger.e(
                        "lib_log_upload", TAG, String.format(
                            "资源上传失败: %s --> net error : %s",
                            etag, etagCheckTask.okError
                        )
                    )
                    null
                }
                if (etagCheckBean != null) {
                    if (etagCheckBean.isSuccess) {
                        // 判断服务器上是否存在相同的资源
                        if (etagCheckBean.data != null) {
                            // A successful query that reports a photo already on the server emits
                            // false and skips the upload. This differs from startUpload, where a
                            // ret 8 reply returns true.
                            if (etagCheckBean.data.photo != null) {
                                return@Function false
                            }
                        }
                    } else {
                        // A failed or unparsable etag query is only logged, and the flow still
                        // continues to startUpload below.
                        XngLogger.e(
                            "lib_log_upload", TAG, String.format(
                                "资源上传失败---> resource_by_qetag %s --> ret is not success ->%s",
                                etag, etagCheckBean.toString()
                            )
                        )
                    }
                } else {
                    XngLogger.e(
                        "lib_log_upload", TAG, String.format(
                            "资源上传失败---> resource_by_qetag %s --> 数据gson格式化错误", etag
                        )
                    )
                }

                //资源上传
                startUpload(etag, materialType, file.length(), s, saveToAlbum)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
