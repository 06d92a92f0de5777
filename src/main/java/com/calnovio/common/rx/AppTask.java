/*
 * Background work that RxTaskUtils runs by calling execute on an io thread.
 */
package com.calnovio.common.rx;

public interface AppTask {

    void execute();
}
