/*
 * Room entity for one row of "collect_table" that also serves as a Serializable bean. Two fields
 * carry explicit column names, and Room maps the rest under their field names. Every field is read
 * and written only through plain getters and setters, with no checks or derived values.
 */
package com.calnovio.lib.collect.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.calnovio.lib.collect.model.BaseModel;

import java.io.Serializable;

@Entity(tableName = "collect_table")
public class CollectInfo extends BaseModel implements Serializable {

    /**
     * With autoGenerate, inserting a row whose id is 0 lets Room assign the next key, so new
     * records should leave setId unset.
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;

    @ColumnInfo(name = "collect_body")
    private String collectBody;

    @ColumnInfo(name = "user_name")
    private String userName;


    /**
     * Fields without ColumnInfo become columns named after the field, so renaming any of them
     * changes the table layout and needs a schema version change in CollectInfoDatabase.
     */
    private int encrypt;
    private String key;
    private String data;
    private String ab;
    private String ac;
    private String type;
    private String mid;
    private long t;
    private String uid;
    private String token;
    // 渠道
    private String channel;
    public CollectInfo() {
    }

    public String getCollectBody() {
        return collectBody;
    }

    public void setCollectBody(String collectBody) {
        this.collectBody = collectBody;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAb() {
        return ab;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getId() {
        return _id;
    }

    public void setId(final long id) {
        this._id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Only collectBody is printed, so log output shows none of the token, uid or other fields.
     */
    @Override
    public String toString() {
        return "CollectInfo{" +
                "collectBody='" + collectBody + '\'' +
                '}';
    }
}
