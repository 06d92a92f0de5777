/*
 * Assembles an immutable Result through chained setters. create() yields a builder holding the
 * defaults: not successful, code -1 and no message. Each setter overwrites one field and returns
 * the same builder. build() copies the current fields into a private read-only implementation.
 */
package ad.params;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

@SuppressWarnings("unused")
public class ResultBuilder {

    private boolean success = false;
    private int code = -1;
    private String message = null;
    private ValueSet values = null;

    private ResultBuilder() {
    }

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    /**
     * When no values were set, a fresh empty ValueSet from ValueSetBuilder is supplied, so
     * values() on a built result never returns null, even after setValues(null).
     */
    public Result build() {
        return new ResultImpl(success,
                code, message,
                values != null ? values : ValueSetBuilder.create().build());
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    /**
     * Holds final copies of the fields as they stood when build() ran, so later setter calls on
     * the builder do not alter a result already built.
     */
    private static final class ResultImpl implements Result {

        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        ResultImpl(boolean success,
                   int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }

        public int code() {
            return code;
        }

        public boolean isSuccess() {
            return success;
        }

        public String message() {
            return message;
        }

        public ValueSet values() {
            return values;
        }
    }
}
