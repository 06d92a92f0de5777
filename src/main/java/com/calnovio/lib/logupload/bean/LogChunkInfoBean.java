/*
 * Gson maps the chunk_info answer onto these nested types. DataBean holds the upload key and id,
 * the chunk count, the chunk list and the received parts, or the existing photo. Each chunk's
 * offset and size give the byte range of the file it covers, and its ready flag tells whether it
 * still needs sending. LogMaterialSliceCallbackTask posts getParts() as the parts to join, and
 * setParts lets the client replace that list first. PartBean compares by number and etag, so equal
 * parts can be found in lists or sets.
 */
package com.calnovio.lib.logupload.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Answer of chunk_info: the upload plan of a file (upload key and id, the chunks to send and
 * the parts already received), or with ret 8 the material that already exists (data.photo).
 */
public class LogChunkInfoBean extends UploadBaseBean<LogChunkInfoBean.DataBean> {

    public static class DataBean {
        private String key;
        private String upload_id;
        /**
         * The count as reported by the server; it is not checked against the size of chunks.
         */
        private int chunk_cnt;
        private List<ChunkBean> chunks;
        private List<PartBean> parts;
        private PhotoBean photo;

        public String getKey() {
            return key;
        }

        public String getUpload_id() {
            return upload_id;
        }

        public int getChunk_cnt() {
            return chunk_cnt;
        }

        public List<ChunkBean> getChunks() {
            return chunks;
        }

        public List<PartBean> getParts() {
            return parts;
        }

        /**
         * Replaces the list that LogMaterialSliceCallbackTask later sends; the list is stored by
         * reference.
         */
        public void setParts(List<PartBean> parts) {
            this.parts = parts;
        }

        public PhotoBean getPhoto() {
            return photo;
        }

        @Override
        public String toString() {
            return "DataBean{key='" + key + "', upload_id='" + upload_id + "', chunk_cnt=" + chunk_cnt
                    + ", chunks=" + chunks + ", parts=" + parts + ", photo=" + photo + '}';
        }
    }

    /** One slice of the file: its number, byte offset and size, and whether it has arrived. */
    public static class ChunkBean {
        private int chunk_num;
        /**
         * Position of the chunk's first byte in the file, e.g. offset 4194304 with chunk_size
         * 1048576 covers bytes 4194304 to 5242879.
         */
        private long offset;
        private long chunk_size;
        /**
         * Gson reads this field from the JSON key is_ready; without the annotation it would look
         * for "ready".
         */
        @SerializedName("is_ready")
        private boolean ready;

        public int getChunk_num() {
            return chunk_num;
        }

        public long getOffset() {
            return offset;
        }

        public long getChunk_size() {
            return chunk_size;
        }

        public boolean isReady() {
            return ready;
        }

        @Override
        public String toString() {
            return "ChunkBean{chunk_num=" + chunk_num + ", offset=" + offset + ", chunk_size=" + chunk_size
                    + ", ready=" + ready + '}';
        }
    }

    /** A received slice: its number and the etag the storage answered for it. */
    public static class PartBean {
        private int num;
        private String etag;

        /**
         * Gson uses this constructor when it parses parts from JSON.
         */
        public PartBean() {
        }

        /**
         * Built from the storage's ETag answer; num stays 0 until setNum assigns the slice number.
         */
        public PartBean(String etag) {
            this.etag = etag;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getEtag() {
            return etag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PartBean)) return false;
            PartBean other = (PartBean) o;
            // Two parts are equal only with the same number and the same etag; two null etags
            // count as equal through Objects.equals.
            return num == other.num && Objects.equals(etag, other.etag);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields as equals, so equal parts always give the same hash.
            return Objects.hash(num, etag);
        }

        @Override
        public String toString() {
            return "PartBean{num=" + num + ", etag='" + etag + "'}";
        }
    }
}
