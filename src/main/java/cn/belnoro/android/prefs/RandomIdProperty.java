/*
 * Keeps an identifier under "randomID" and overrides only the default, which is a new 36-character
 * hyphenated UUID string on every call.
 */
package cn.belnoro.android.prefs;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Future;

public class RandomIdProperty extends PrefProperty {
	public RandomIdProperty(Future<SharedPreferences> loadStoredPreferences) {
		super(loadStoredPreferences, "randomID");
	}

	@Override
	Object getDefaultValue() {
		return UUID.randomUUID().toString();
	}
}
