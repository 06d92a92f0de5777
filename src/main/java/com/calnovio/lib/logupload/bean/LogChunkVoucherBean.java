package com.calnovio.lib.logupload.bean;

import java.util.Map;

/**
 * Answer of chunk_voucher: how to send one slice (address, HTTP method, signed headers).
 */
public class LogChunkVoucherBean extends UploadBaseBean<LogChunkVoucherBean.DataBean> {

    public static class DataBean {
        private String url;
        private String method;
        private Map<String, String> headers;

        public String getUrl() {
            return url;
        }

        public String getMethod() {
            return method;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }
}
