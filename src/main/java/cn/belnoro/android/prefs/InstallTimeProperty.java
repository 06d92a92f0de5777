/*
 * Persists a long under "lastInstallTime" in SharedPreferences, reading 0 when the key is absent
 * and writing through apply, which saves to disk asynchronously.
 */
package cn.belnoro.android.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class InstallTimeProperty extends PrefProperty {
	public InstallTimeProperty(Future<SharedPreferences> loadStoredPreferences) {
		super(loadStoredPreferences, "lastInstallTime");
	}

	@Override
	public void loadValue(SharedPreferences storedPreferences) {
		this.value = storedPreferences.getLong(this.key, (Long) getDefaultValue());
	}

	@Override
	public void saveValue(SharedPreferences.Editor editor, Object value){
		// The cast unboxes value, so it must be a non-null Long, or a NullPointerException is
		// thrown.
		editor.putLong(this.key, (Long)value);
		editor.apply();
	}

	@Override
	public Object getDefaultValue() {
		return 0L;
	}
}
