/*
 * Work that RxTaskUtils runs on the Android main thread by calling execute.
 */
package com.calnovio.common.rx;

public interface UiTask {

    void execute();
}
