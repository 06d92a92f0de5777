/*
 * Guards router setup with a static flag: the first init call takes the RouterLock and
 * RouterConfig monitors, calls RouterLoader.load(), logs progress, then marks itself initialized.
 */
package cn.belnoro.android.router;

import android.content.Context;

import cn.belnoro.android.utils.GELog;

public final class TRouterInitializer {
	/**
	 * volatile makes the true written after loading visible to other threads' unlocked check.
	 */
	private static volatile boolean initialized = false;

	public static void init(Context context) {
		if(!initialized) {
			GELog.i("GravityEngine.TRouter", "TRouter init start.");
			context = context.getApplicationContext();

			synchronized (RouterLock.class) {
				// reading the field forces RouterConfig's static initialization
				int routerNum = RouterConfig.DEFAULT_VALUE;
				synchronized (RouterConfig.class) {
					RouterLoader.load();
				}
				GELog.i("GravityEngine.TRouter", "TRouter init success!");
			}
			// Set only after the locked block finishes, so a failed load leaves the flag false.
			initialized = true;
			GELog.i("GravityEngine.TRouter", "ARouter init over.");
		}
	}
}
