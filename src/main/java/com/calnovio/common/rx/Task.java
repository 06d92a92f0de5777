/*
 * Empty generic base type accepted by RxTaskUtils.doOnThread2Ui.
 */
package com.calnovio.common.rx;

public abstract class Task<T> {
}
