package com.calnovio.lib.collect.e;

/**
 * methods return data callback
 */
public interface DataCallback<T> {
}
