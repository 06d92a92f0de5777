/*
 * Loads home data through HomeRepository, subscribing on the io scheduler, delivering on the main
 * thread and binding the subscription to the view model through autoDispose.
 */
package com.calnovio.mainapp.home.presentation.home

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.app.AppDataSource
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.home.data.HomeRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: HomeRepository
) : RxViewModel() {

    /**
     * Loads the home data; an empty result or an error yields an empty [HomeDataNew].
     */
    fun loadHomeInfo(onResponse: (HomeDataNew) -> Unit) {
        repository.loadHomeInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(HomeDataNew()))
            }, {
                // The callback gets the same empty HomeDataNew for an error as for an empty
                // result, so callers cannot tell the two apart.
                onResponse(HomeDataNew())
            })
    }
}
