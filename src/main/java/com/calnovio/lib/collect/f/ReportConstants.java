/*
 * Non-instantiable class whose class object AbTestListService uses as a lock.
 */
package com.calnovio.lib.collect.f;

public class ReportConstants {

    private ReportConstants() {
    }
}
