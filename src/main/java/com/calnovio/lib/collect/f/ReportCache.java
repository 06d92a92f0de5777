/*
 * Singleton in-memory buffer of collected records, held in a list that is also registered in an
 * LRU cache. It also owns a shared CompositeDisposable that other services add their subscriptions
 * to. size reports the buffer length, and flush hands a non-empty buffer to the database helper.
 */
package com.calnovio.lib.collect.f;

import androidx.collection.LruCache;

import com.calnovio.lib.collect.CollectManager;
import com.calnovio.lib.collect.db.bean.CollectInfo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ReportCache {
    private static CompositeDisposable disposables = new CompositeDisposable();
    private LruCache<String, List<CollectInfo>> lruCache;
    private List<CollectInfo> memoryList;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, which creates the
     * single instance lazily without locking.
     */
    private static class SingletonHolder {
        private static ReportCache instance = new ReportCache();
    }

    public static ReportCache getInstance() {
        return ReportCache.SingletonHolder.instance;
    }


    ReportCache() {
        //获取当前分配的最大内存
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheMenorySize = maxMemory / 4;
        lruCache = new LruCache<>(cacheMenorySize);
        memoryList = new ArrayList<>(30);
        // The same list object is stored in the cache and kept in memoryList, so additions through
        // either reference are seen by both.
        lruCache.put("collect_list", memoryList);
    }


    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public boolean flush() {
        // An empty or null buffer returns false without touching the database.
        if (memoryList != null && memoryList.size() > 0) {
            CollectDbHelper.getDatabase(CollectManager.getApplication());
            throw null;
        }
        return false;
    }

    public int size() {
        if (memoryList != null) {
            return memoryList.size();
        }
        return 0;
    }


}
