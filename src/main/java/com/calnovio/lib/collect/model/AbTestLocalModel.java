/*
 * Holds a string-to-string map of A/B experiment entries and carries it between components as a
 * Parcelable. The parcel holds an entry count followed by key and value strings in pairs.
 * writeToParcel writes that layout, and the Parcel constructor, reached through CREATOR, reads it
 * back in the same order.
 */
package com.calnovio.lib.collect.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The A/B experiments kept in local storage ("local_ab"), as the map attached to reports.
 */
public class AbTestLocalModel implements Parcelable {
    private final Map<String, String> reportAbMap;

    public AbTestLocalModel(Map<String, String> reportAbMap) {
        // Copies the given map, so later changes by the caller do not reach this model; null gives
        // an empty map.
        this.reportAbMap = reportAbMap == null ? new HashMap<>() : new HashMap<>(reportAbMap);
    }

    protected AbTestLocalModel(Parcel in) {
        reportAbMap = new HashMap<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // The key is read before the value, matching the order writeToParcel writes them; a
            // repeated key keeps the later value.
            reportAbMap.put(in.readString(), in.readString());
        }
    }

    public Map<String, String> getReportAbMap() {
        return reportAbMap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reportAbMap.size());
        for (Map.Entry<String, String> entry : reportAbMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbTestLocalModel> CREATOR = new Creator<AbTestLocalModel>() {
        @Override
        public AbTestLocalModel createFromParcel(Parcel in) {
            return new AbTestLocalModel(in);
        }

        @Override
        public AbTestLocalModel[] newArray(int size) {
            return new AbTestLocalModel[size];
        }
    };
}
