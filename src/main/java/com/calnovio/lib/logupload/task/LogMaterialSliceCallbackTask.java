/*
 * Builds the final callback request after the slices are sent. The upload key, upload id and parts
 * come from the chunk_info DataBean, and the file's etag, type, size and name are added.
 * LogUploadTask then posts them and parses LogCallbackBean.
 */
package com.calnovio.lib.logupload.task;

import com.calnovio.lib.logupload.bean.LogCallbackBean;
import com.calnovio.lib.logupload.bean.LogChunkInfoBean;
import com.calnovio.lib.logupload.bean.PhotoType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Tells the server that every slice has arrived (callback), with the parts to join, the
 * file's etag, type, size and name.
 */
public class LogMaterialSliceCallbackTask extends LogUploadTask<LogCallbackBean> {
    private final LogChunkInfoBean.DataBean dataBean;
    private final String reqEtag;
    private final int materialType;
    private final File file;

    public LogMaterialSliceCallbackTask(LogChunkInfoBean.DataBean dataBean, String reqEtag,
                                        @PhotoType.Type int materialType, File file) {
        // The DataBean is kept by reference, so parts set on it after construction still go into
        // the request when params() runs.
        this.dataBean = dataBean;
        this.reqEtag = reqEtag;
        this.materialType = materialType;
        this.file = file;
    }

    @Override
    protected String path() {
        return "callback";
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", dataBean.getKey());
        params.put("upload_id", dataBean.getUpload_id());
        // Gson writes the PartBean list as an array in which each part becomes an object with num
        // and etag.
        params.put("parts", dataBean.getParts());
        params.put("qetag", reqEtag);
        params.put("type", materialType);
        // Size and name are read from the file when params() runs, not at construction; a file
        // that no longer exists gives length 0.
        params.put("size", file.length());
        params.put("name", file.getName());
        return params;
    }

    @Override
    protected Class<LogCallbackBean> modelClass() {
        return LogCallbackBean.class;
    }
}
