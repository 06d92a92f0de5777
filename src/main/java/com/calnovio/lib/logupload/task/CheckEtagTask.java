/*
 * Posts one etag to resource_by_qetag through LogUploadTask and parses the answer as
 * EtagQueryBean, whose data.photo tells whether the server already holds that file.
 */
package com.calnovio.lib.logupload.task;

import com.calnovio.lib.logupload.bean.EtagQueryBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether the server already holds a material with this etag (resource_by_qetag).
 */
public class CheckEtagTask extends LogUploadTask<EtagQueryBean> {
    private final String etag;

    public CheckEtagTask(String etag) {
        this.etag = etag;
    }

    @Override
    protected String path() {
        return "resource_by_qetag";
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        // The etag goes under the key qetag, the name the server compares against.
        params.put("qetag", etag);
        return params;
    }

    @Override
    protected Class<EtagQueryBean> modelClass() {
        return EtagQueryBean.class;
    }
}
