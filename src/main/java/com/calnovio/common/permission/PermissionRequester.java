/*
 * Asks for Android runtime permissions through RxPermissions, from either a fragment or an
 * activity, and turns the outcome into one Boolean for a ResultCallback. Each request subscribes
 * an anonymous Observer that remembers the emitted value and hands it over in onComplete, while
 * onError reports false instead. RxJava never calls both, so the callback runs at most once. A
 * null callback simply drops the outcome.
 */
package com.calnovio.common.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PermissionRequester {


	public static void requestFromFragment(Fragment fragment, String[] permissions, final ResultCallback callback) {
		new RxPermissions(fragment)
				.request(permissions)
				.subscribe(new Observer() {
					// Stays false if the stream completes without emitting anything, so that case
					// is reported as denied.
					boolean granted = false;
					@Override
					public void onSubscribe(Disposable disposable) {

					}

					@Override
					public void onNext(Object value) {
						granted = (Boolean) value;
					}

					@Override
					public void onError(Throwable e) {
						if (callback != null) {
							callback.result(Boolean.valueOf(false));
						}
					}

					@Override
					public void onComplete() {
						if (callback!= null){
							callback.result(granted);
						}
					}
				});
	}

	/**
	 * Same flow as requestFromFragment, but RxPermissions is bound to the activity.
	 */
	public static void requestFromActivity(FragmentActivity activity, String[] permissions, final PermissionRequester.ResultCallback callback) {
		new RxPermissions(activity)
				.request(permissions)
				.subscribe(new Observer() {
					boolean granted = false;
					@Override
					public void onSubscribe(Disposable disposable) {

					}

					@Override
					public void onNext(Object value) {
						granted = (Boolean) value;
					}

					@Override
					public void onError(Throwable e) {
						if (callback != null) {
							callback.result(Boolean.valueOf(false));
						}
					}

					@Override
					public void onComplete() {
						if (callback!= null){
							callback.result(granted);
						}
					}
				});
	}


	/**
	 * to get the result by requesting permission
	 */
	public interface ResultCallback {
		void result(Boolean granted);
	}
}
