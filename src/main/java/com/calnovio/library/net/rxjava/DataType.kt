/*
 * Marks whether a combined result came from remote or disk.
 */
package com.calnovio.library.net.rxjava

enum class DataType {
    Remote,
    Disk
}
