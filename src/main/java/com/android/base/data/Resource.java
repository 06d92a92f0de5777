package com.android.base.data;

import androidx.annotation.Nullable;

/**
 * The result of a data operation delivered to the UI. The code only reports failures through it:
 * {@link #error(Throwable)} makes a failed resource carrying its cause.
 *
 * @param <T> the data type the operation would have produced
 */
public final class Resource<T> {

    @Nullable
    private final Throwable error;

    private Resource(@Nullable Throwable error) {
        this.error = error;
    }

    /** A failed resource with the given cause. */
    public static <T> Resource<T> error(@Nullable Throwable error) {
        return new Resource<>(error);
    }

    /** Whether the operation failed. */
    public boolean isError() {
        return error != null;
    }

    /** The cause of the failure, or null. */
    @Nullable
    public Throwable error() {
        return error;
    }
}
