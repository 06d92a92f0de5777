// Stand-in for the picker presenter of this app's Boxing fork (com.bilibili:boxing, not served):
// the device's pictures (type 0) or videos (type 1) from the media store, newest first.
package com.bilibili.boxing.presenter;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.bilibili.boxing.utils.BoxingLog;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public final class PickerPresenter {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    private PickerPresenter() {
    }

    public static List<BaseMedia> getLoadedMedia(int type) {
        List<BaseMedia> out = new ArrayList<>();
        boolean video = type == TYPE_VIDEO;
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        ContentResolver resolver = Utils.getApp().getContentResolver();
        try (Cursor c = resolver.query(collection, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (c == null) {
                return out;
            }
            while (c.moveToNext()) {
                long id = c.getLong(0);
                String path = c.getString(1);
                long size = c.getLong(2);
                Uri uri = ContentUris.withAppendedId(collection, id);
                out.add(video ? new VideoMedia(String.valueOf(id), path, uri, size, c.getLong(3))
                        : new BaseMedia(String.valueOf(id), path, uri, size));
            }
        } catch (SecurityException e) {
            BoxingLog.d("no permission to read the media store: " + e.getMessage());
        }
        return out;
    }
}
