/*
 * Stores a boolean under "profileSetOnceProceed", loading false when the key is absent and writing
 * through apply.
 */
package cn.belnoro.android.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class ProfileSetOnceProperty extends PrefProperty {
	public ProfileSetOnceProperty(Future<SharedPreferences> loadStoredPreferences) {
		super(loadStoredPreferences, "profileSetOnceProceed");
	}

	@Override
	protected void loadValue(SharedPreferences storedPreferences) {
		this.value = storedPreferences.getBoolean(this.key, false);
	}

	@Override
	protected void saveValue(SharedPreferences.Editor editor, Object value){
		// A null value fails here when it is unboxed to boolean.
		editor.putBoolean(this.key, (boolean)value);
		editor.apply();
	}
}
