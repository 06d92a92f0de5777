/*
 * Stores a string identifier under "randomDeviceID", reading and writing it as a plain string
 * through apply.
 */
package cn.belnoro.android.prefs;

import android.content.SharedPreferences;

import cn.belnoro.android.utils.RandomUtils;

import java.util.concurrent.Future;

public class RandomDeviceIdProperty extends PrefProperty {
	public RandomDeviceIdProperty(Future<SharedPreferences> loadStoredPreferences) {
		super(loadStoredPreferences, "randomDeviceID");
	}

	@Override
	public void loadValue(SharedPreferences storedPreferences) {
		// An absent key loads as an empty string, not as the random default below.
		this.value = storedPreferences.getString(this.key, "");
	}

	@Override
	public void saveValue(SharedPreferences.Editor editor, Object value){
		editor.putString(this.key, (String)value);
		editor.apply();
	}

	@Override
	public Object getDefaultValue() {
		// Each call invokes RandomUtils.randomString(16) anew.
		return RandomUtils.randomString(16);
	}
}
