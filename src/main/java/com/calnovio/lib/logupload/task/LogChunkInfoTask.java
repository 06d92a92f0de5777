/*
 * Builds the chunk_info request for LogUploadTask. The file's etag, its PhotoType material type
 * and its byte size are posted. The answer is read into LogChunkInfoBean, which carries either the
 * slice plan or, with ret 8, the existing material.
 */
package com.calnovio.lib.logupload.task;

import com.calnovio.lib.logupload.bean.LogChunkInfoBean;
import com.calnovio.lib.logupload.bean.PhotoType;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the upload plan of a file (chunk_info): its etag, material type and size.
 */
public class LogChunkInfoTask extends LogUploadTask<LogChunkInfoBean> {
    private final String etag;
    private final int materialType;
    private final long fileSize;

    public LogChunkInfoTask(String etag, @PhotoType.Type int materialType, long fileSize) {
        this.etag = etag;
        this.materialType = materialType;
        this.fileSize = fileSize;
    }

    @Override
    protected String path() {
        return "chunk_info";
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("qetag", etag);
        params.put("type", materialType);
        // The file length in bytes, sent as a JSON number.
        params.put("size", fileSize);
        return params;
    }

    @Override
    protected Class<LogChunkInfoBean> modelClass() {
        return LogChunkInfoBean.class;
    }
}
