package com.calnovio.lib.logupload.bean;

/**
 * Answer of the upload callback: success once the server has joined the parts; data.photo is
 * the stored material.
 */
public class LogCallbackBean extends UploadBaseBean<LogCallbackBean.DataBean> {

    public static class DataBean {
        private PhotoBean photo;

        public PhotoBean getPhoto() {
            return photo;
        }

        @Override
        public String toString() {
            return "DataBean{photo=" + photo + '}';
        }
    }
}
