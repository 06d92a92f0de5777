/*
 * An empty class whose Class object serves as the router initialization monitor.
 */
package cn.belnoro.android.router;

final class RouterLock {

}
