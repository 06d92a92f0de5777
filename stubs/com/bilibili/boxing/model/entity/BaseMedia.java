// Stand-in for Boxing's media entity (com.bilibili:boxing, not served; this app's fork adds the
// content uri): one picture or video of the device's media store. Two medias are equal when they
// name the same content.
package com.bilibili.boxing.model.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BaseMedia implements Parcelable {
    protected String id;
    protected String path;
    protected Uri uri;
    protected long size;
    protected boolean selected;

    public BaseMedia(String id, String path, Uri uri, long size) {
        this.id = id;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    protected BaseMedia(Parcel in) {
        id = in.readString();
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        selected = in.readByte() != 0;
    }

    public String getId() { return id; }
    public String getPath() { return path; }
    public Uri getUri() { return uri; }
    public long getSize() { return size; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseMedia)) return false;
        BaseMedia other = (BaseMedia) o;
        return Objects.equals(uri, other.uri) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, path);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseMedia> CREATOR = new Creator<BaseMedia>() {
        @Override
        public BaseMedia createFromParcel(Parcel in) {
            return new BaseMedia(in);
        }

        @Override
        public BaseMedia[] newArray(int size) {
            return new BaseMedia[size];
        }
    };
}
