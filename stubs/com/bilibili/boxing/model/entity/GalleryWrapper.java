// Stand-in for the gallery hand-over of this app's Boxing fork (com.bilibili:boxing, not served):
// what the picker passes to the gallery - which medias to show (type 0 the loaded pictures, 1 the
// loaded videos, else the given list), the selection, the start position and the selection limit.
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bilibili.boxing.model.entity.impl.VideoMedia;

import java.util.ArrayList;
import java.util.List;

public class GalleryWrapper implements Parcelable {
    private int type;
    private int position;
    private int maxSelectCnt;
    private List<BaseMedia> medias = new ArrayList<>();
    private List<BaseMedia> selected = new ArrayList<>();

    public GalleryWrapper(int type, int position, int maxSelectCnt, List<BaseMedia> medias, List<BaseMedia> selected) {
        this.type = type;
        this.position = position;
        this.maxSelectCnt = maxSelectCnt;
        if (medias != null) this.medias.addAll(medias);
        if (selected != null) this.selected.addAll(selected);
    }

    protected GalleryWrapper(Parcel in) {
        type = in.readInt();
        position = in.readInt();
        maxSelectCnt = in.readInt();
        readList(in, medias);
        readList(in, selected);
    }

    public int getType() { return type; }
    public int getPosition() { return position; }
    public int getMaxSelectCnt() { return maxSelectCnt; }
    public List<BaseMedia> getMedias() { return medias; }
    public List<BaseMedia> getSelected() { return selected; }

    private static void readList(Parcel in, List<BaseMedia> out) {
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            boolean video = in.readByte() != 0;
            out.add(video ? VideoMedia.CREATOR.createFromParcel(in) : BaseMedia.CREATOR.createFromParcel(in));
        }
    }

    private static void writeList(Parcel dest, List<BaseMedia> list, int flags) {
        dest.writeInt(list.size());
        for (BaseMedia m : list) {
            dest.writeByte((byte) (m instanceof VideoMedia ? 1 : 0));
            m.writeToParcel(dest, flags);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(position);
        dest.writeInt(maxSelectCnt);
        writeList(dest, medias, flags);
        writeList(dest, selected, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GalleryWrapper> CREATOR = new Creator<GalleryWrapper>() {
        @Override
        public GalleryWrapper createFromParcel(Parcel in) {
            return new GalleryWrapper(in);
        }

        @Override
        public GalleryWrapper[] newArray(int size) {
            return new GalleryWrapper[size];
        }
    };
}
