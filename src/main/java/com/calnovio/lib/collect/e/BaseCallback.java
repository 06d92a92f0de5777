package com.calnovio.lib.collect.e;

/**
 * callback marker interface
 */
public interface BaseCallback {
}
