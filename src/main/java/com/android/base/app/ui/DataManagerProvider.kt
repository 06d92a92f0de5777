package com.android.base.app.ui

/**
 * Marks a page that shows a list of T items it loads itself.
 */
interface DataManagerProvider<T>
