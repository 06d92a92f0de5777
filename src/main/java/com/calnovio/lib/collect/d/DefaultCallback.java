package com.calnovio.lib.collect.d;

import com.calnovio.lib.collect.e.BaseCallback;

/**
 * A no-op callback
 */
public class DefaultCallback implements BaseCallback {
}
