/*
 * Builds the chunk_voucher request: the key and upload_id identify the upload, and the slice's
 * number, size and hash ask the server for a signed address, method and headers, parsed into
 * LogChunkVoucherBean.
 */
package com.calnovio.lib.logupload.task;

import com.calnovio.lib.logupload.bean.LogChunkVoucherBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks how to send one slice (chunk_voucher): the upload key and id, the slice's md5, number
 * and size.
 */
public class LogGetChunkVoucherTask extends LogUploadTask<LogChunkVoucherBean> {
    private final String key;
    private final String uploadId;
    private final String etag;
    private final int chunkNum;
    private final long chunkSize;

    /**
     * key and uploadId are the values of the same names in the chunk_info answer, and chunkNum and
     * chunkSize describe the one slice this voucher is for.
     */
    public LogGetChunkVoucherTask(String key, String uploadId, String etag, int chunkNum, long chunkSize) {
        this.key = key;
        this.uploadId = uploadId;
        this.etag = etag;
        this.chunkNum = chunkNum;
        this.chunkSize = chunkSize;
    }

    @Override
    protected String path() {
        return "chunk_voucher";
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("upload_id", uploadId);
        // The etag field is sent under the key md5, not qetag, so the server reads it as the
        // slice's digest.
        params.put("md5", etag);
        params.put("chunk_num", chunkNum);
        params.put("chunk_size", chunkSize);
        return params;
    }

    @Override
    protected Class<LogChunkVoucherBean> modelClass() {
        return LogChunkVoucherBean.class;
    }
}
