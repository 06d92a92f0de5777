/*
 * Gson fills this record of a material on the upload server: its id, its address and the qetag it
 * was stored under, as returned when a file already exists.
 */
package com.calnovio.lib.logupload.bean;

/**
 * A material the server already holds.
 */
public class PhotoBean {
    private String id;
    private String url;
    private String qetag;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getQetag() {
        return qetag;
    }

    @Override
    public String toString() {
        return "PhotoBean{id='" + id + "', url='" + url + "', qetag='" + qetag + "'}";
    }
}
