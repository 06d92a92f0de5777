package com.calnovio.lib.logupload.bean;

/**
 * Answer of resource_by_qetag: data.photo is set when the server already holds a material with
 * this etag.
 */
public class EtagQueryBean extends UploadBaseBean<EtagQueryBean.DataBean> {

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
