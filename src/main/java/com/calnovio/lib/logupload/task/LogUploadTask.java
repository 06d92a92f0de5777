package com.calnovio.lib.logupload.task;

import com.app.base.data.DataContext;
import com.calnovio.library.net.HttpClientUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One blocking request of the log upload to the app's API server: the params are posted as JSON
 * to the API address plus {@link #path()}, and the answer is parsed into the model. runPostSync
 * returns null on success (then {@link #getProcessModelJM()} holds the model) and otherwise a
 * map with "code" and "msg" (also kept in {@link #getOkError()}).
 */
public abstract class LogUploadTask<T> {
    static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private T processModelJM;
    private String okError;

    /** The endpoint, relative to the API address. */
    protected abstract String path();

    protected abstract Map<String, Object> params();

    protected abstract Class<T> modelClass();

    public T getProcessModelJM() {
        return processModelJM;
    }

    public String getOkError() {
        return okError;
    }

    protected void setProcessModelJM(T model) {
        this.processModelJM = model;
    }

    protected Map<String, String> fail(int code, String message) {
        okError = "code=" + code + " msg=" + message;
        Map<String, String> error = new HashMap<>();
        error.put("code", String.valueOf(code));
        error.put("msg", message == null ? "" : message);
        return error;
    }

    public Map<String, String> runPostSync() {
        processModelJM = null;
        okError = null;
        try {
            Request request = new Request.Builder()
                    .url(DataContext.baseApiUrl() + path())
                    .post(RequestBody.create(GSON.toJson(params()), JSON))
                    .build();
            try (Response response = HttpClientUtil.getHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return fail(response.code(), response.message());
                }
                T model = GSON.fromJson(body.string(), modelClass());
                if (model == null) {
                    return fail(-2, "empty body");
                }
                processModelJM = model;
                return null;
            }
        } catch (Exception e) {
            return fail(-1, e.toString());
        }
    }
}
