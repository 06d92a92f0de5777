// Stand-in for Boxing's video entity (com.bilibili:boxing, not served): a media with a duration.
package com.bilibili.boxing.model.entity.impl;

import android.net.Uri;
import android.os.Parcel;

import com.bilibili.boxing.model.entity.BaseMedia;

public class VideoMedia extends BaseMedia {
    private long durationLong;

    public VideoMedia(String id, String path, Uri uri, long size, long durationMillis) {
        super(id, path, uri, size);
        this.durationLong = durationMillis;
    }

    protected VideoMedia(Parcel in) {
        super(in);
        durationLong = in.readLong();
    }

    /** Duration in ms. */
    public long getDurationLong() {
        return durationLong;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(durationLong);
    }

    public static final Creator<VideoMedia> CREATOR = new Creator<VideoMedia>() {
        @Override
        public VideoMedia createFromParcel(Parcel in) {
            return new VideoMedia(in);
        }

        @Override
        public VideoMedia[] newArray(int size) {
            return new VideoMedia[size];
        }
    };
}
