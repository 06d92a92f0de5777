/*
 * Reads the address JSON off the main thread, turns it into a node list and hands a copy to the
 * picker on the main thread. load keeps the subscription's Disposable so that cancel can stop it,
 * and setCallback must come before load for any result to be delivered.
 */
package com.app.base.widget.address;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

final class AddressLoader {
    private LoaderCallback callback;
    private Disposable disposable;

    void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    void setCallback(LoaderCallback callback) {
        this.callback = callback;
    }

    public void load() {
        // The callable and the mapper both run on the io scheduler, since observeOn comes after
        // map; only the subscriber runs on the main thread.
        disposable = Observable.fromCallable(new AddressLoadTask(this))
                .subscribeOn(Schedulers.io())
                .map(new JsonToListMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(nodes -> {
                    // The callback is cast to AddressPicker, so only that class can be registered
                    // here.
                    if (callback != null) {
                        // 拷贝一个新的列表，为本类中的列表赋新值做准备
                        List<AddressNode> copyList = new ArrayList<>(nodes);
                        ((AddressPicker) callback).showNodes(copyList);
                    }
                });
    }

    // 回调接口
    interface LoaderCallback {
    }
}
