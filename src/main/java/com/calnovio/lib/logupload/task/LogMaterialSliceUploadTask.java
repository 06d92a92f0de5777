package com.calnovio.lib.logupload.task;

import com.calnovio.lib.logupload.bean.LogChunkInfoBean;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one slice's bytes to the storage address of its voucher, with the voucher's method and
 * signed headers (a client without the app's own headers, so the signature stays valid). The
 * model is the part with the etag the storage answered.
 */
public class LogMaterialSliceUploadTask extends LogUploadTask<LogChunkInfoBean.PartBean> {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build();

    private final String url;

    public LogMaterialSliceUploadTask(String url) {
        this.url = url;
    }

    @Override
    protected String path() {
        return url;
    }

    @Override
    protected Map<String, Object> params() {
        return Collections.emptyMap();
    }

    @Override
    protected Class<LogChunkInfoBean.PartBean> modelClass() {
        return LogChunkInfoBean.PartBean.class;
    }

    /** Sends the bytes; null on success, else the error map. */
    public Map<String, String> runByteSyncUpload(String method, byte[] bytes, Map<String, String> headers) {
        setProcessModelJM(null);
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        builder.header(header.getKey(), header.getValue());
                    }
                }
            }
            String httpMethod = method == null || method.isEmpty() ? "PUT" : method.toUpperCase();
            builder.method(httpMethod, RequestBody.create(bytes == null ? new byte[0] : bytes, null));
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) {
                    return fail(response.code(), response.message());
                }
                String etag = response.header("ETag");
                if (etag != null) {
                    etag = etag.replace("\"", "");
                }
                setProcessModelJM(new LogChunkInfoBean.PartBean(etag));
                return null;
            }
        } catch (Exception e) {
            return fail(-1, e.toString());
        }
    }
}
