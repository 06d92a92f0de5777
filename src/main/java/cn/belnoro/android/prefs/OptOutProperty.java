/*
 * Stores a boolean opt-out flag under "optOutFlag", loading false when the key is absent and
 * saving through apply, which updates memory at once and disk asynchronously.
 */
package cn.belnoro.android.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class OptOutProperty extends PrefProperty {
	public OptOutProperty(Future<SharedPreferences> loadStoredPreferences) {
		super(loadStoredPreferences, "optOutFlag");
	}

	@Override
	protected void loadValue(SharedPreferences storedPreferences) {
		this.value = storedPreferences.getBoolean(this.key, false);
	}

	@Override
	protected void saveValue(SharedPreferences.Editor editor, Object value){
		editor.putBoolean(this.key, (boolean)value);
		editor.apply();
	}
}
