/*
 * Runs AppTask and UiTask callbacks through RxJava, either on the io scheduler or on the Android
 * main thread, optionally after a delay. The doOnApp* methods add their subscriptions to one
 * shared static CompositeDisposable, so clearDisposable cancels any that are still pending. The
 * Lifecycle overloads instead bind each subscription to that lifecycle with AutoDispose.
 * Exceptions thrown by execute reach one of the ErrorLogConsumer singletons, which only logs them.
 * A null task or lifecycle makes a method schedule nothing.
 */
package com.calnovio.common.rx;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxTaskUtils {

	private static final String TAG = "ThreadUtils";

	public static final int ZERO = 0;

	/**
	 * clear disposes every stored subscription but keeps the container usable, so later doOnApp*
	 * calls can still add to it.
	 */
	public static void clearDisposable() {
		compositeDisposable.clear();
	}

	public static void doOnAppThread(AppTask task) {
		if (task == null) {
			return;
		}
		// Both the emission and execute happen on io threads, so this call returns at once;
		// storing the Disposable lets clearDisposable cancel the task before it runs.
		compositeDisposable.add(Observable.just(task)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(AppTask::execute, ErrorLogConsumer3.INSTANCE));

	}


	public static void doOnAppThreadDelay(AppTask task, long delay, TimeUnit unit) {
		if (task == null) {
			return;
		}

		// By default delay waits on the computation scheduler, so observeOn(io) moves execute back
		// to an io thread. For example, 500 MILLISECONDS runs the task about half a second later
		// unless the container is cleared first.
		compositeDisposable.add(Observable.just(task)
				.delay(delay, unit)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(AppTask::execute, ErrorLogConsumer4.INSTANCE));


	}

	public static void doOnAppUiThreadDelay(UiTask uiTask, long delay, TimeUnit unit) {
		if (uiTask == null) {
			return;
		}
		// The delay timer fires on computation, and observeOn on the main thread brings execute
		// back to the UI thread.
		compositeDisposable.add(Observable.just(uiTask)
				.delay(delay, unit)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(UiTask::execute, ErrorLogConsumer7.INSTANCE));
	}

	public static void doOnThread(Lifecycle lifecycle, AppTask task) {
		// ZERO SECONDS means no wait, yet execute still runs asynchronously on io rather than
		// inside this call.
		doOnThreadDelay(lifecycle, task, ZERO, TimeUnit.SECONDS);
	}

	public static <T> void doOnThread2Ui(Lifecycle lifecycle, Task<T> task) {
		if (task != null && lifecycle != null) {
			ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) Observable.create(new TaskOnSubscribe())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)));
			// Always ends in a NullPointerException.
			throw null;
		}
	}

	public static void doOnThreadDelay(Lifecycle lifecycle, AppTask task, long delay, TimeUnit unit) {
		// No Disposable is kept here; AutoDispose disposes the subscription when the lifecycle
		// reaches its matching end event, so a task whose delay has not elapsed by then never
		// runs.
		if (task != null && lifecycle != null)


			Observable.just(task)
					.delay(delay, unit)
					.subscribeOn(Schedulers.io())
					.observeOn(Schedulers.io())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
					.subscribe(AppTask::execute, ErrorLogConsumer.INSTANCE);
		}



	public static void doOnUiThread(Lifecycle lifecycle, UiTask uiTask) {
		// A zero delay still posts execute to a later main-thread turn instead of running it
		// inline.
		doOnUiThreadDelay(lifecycle, uiTask, ZERO, TimeUnit.SECONDS);
	}

	public static void doOnUiThreadDelay(Lifecycle lifecycle, UiTask uiTask, long delay, TimeUnit unit) {

		if (uiTask != null && lifecycle != null)
			Observable.just(uiTask)
					.delay(delay, unit)
					.subscribeOn(AndroidSchedulers.mainThread())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
					.subscribe(UiTask::execute, ErrorLogConsumer6.INSTANCE);




	}





	/**
	 * Gives callers the same container that clearDisposable empties, so they can add their own
	 * subscriptions to it.
	 */
	public static CompositeDisposable getCompositeDisposable() {
		return compositeDisposable;
	}

	/**
	 * Being declared below its users is fine: static initialisation finishes before any static
	 * method of the class runs.
	 */
	private static CompositeDisposable compositeDisposable = new CompositeDisposable();


	public static void doOnThread(AppTask task) {
		if (task == null) {
			return;
		}
		// This subscription is neither stored nor lifecycle-bound, so nothing here can cancel it
		// once started.
		Observable.just(task)
				.delay(0, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(AppTask::execute, ErrorLogConsumer5.INSTANCE);
	}

	/**
	 * Same scheduling as the four-argument overload, but it returns the lifecycle-bound Disposable
	 * so the caller can cancel early.
	 */
	public static Disposable doOnUiThreadDelay(Lifecycle lifecycle, UiTask uiTask, long delay, TimeUnit unit, int i) {


		if (uiTask != null && lifecycle != null) {
			Disposable subscribe = Observable.just(uiTask)
					.delay(delay, unit)

					.subscribeOn(AndroidSchedulers.mainThread())
					.observeOn(AndroidSchedulers.mainThread())

					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
					.subscribe(UiTask::execute, ErrorLogConsumer2.INSTANCE);


			return subscribe;

		}


		// Returned when the task or lifecycle is null, so callers must check before disposing.
		return null;
	}


}
