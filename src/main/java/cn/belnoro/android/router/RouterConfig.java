/*
 * Holds a zero constant that is set in the class's static initializer.
 */
package cn.belnoro.android.router;

import java.util.HashMap;

public class RouterConfig {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
		new HashMap<>();
	}
}
