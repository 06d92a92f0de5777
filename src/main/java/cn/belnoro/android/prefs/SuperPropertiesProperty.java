/*
 * Persists a JSONObject under "superProperties" as its JSON text and parses it back on load.
 */
package cn.belnoro.android.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperPropertiesProperty extends PrefProperty {
	public SuperPropertiesProperty(Future<SharedPreferences> storedPreferences) {
		super(storedPreferences, "superProperties");
	}

	@Override
	Object getDefaultValue() {
		return new JSONObject();
	}

	@Override
	void saveValue(SharedPreferences.Editor editor, Object value) {
		JSONObject json = (JSONObject) value;
		// A null value is written as a null string, which a later load reads as absent and
		// replaces with an empty object.
		String jsonString = json == null ? null : json.toString();
		editor.putString(this.key, jsonString);
		editor.apply();
	}

	@Override
	void loadValue(SharedPreferences storedPreferences) {
		String props = storedPreferences.getString(this.key, null);

		if(props == null) {
			// An absent key hands a new empty JSONObject to put.
			put((JSONObject) this.getDefaultValue());
		} else {
			try {
				this.value = new JSONObject(props);
			} catch (JSONException e) {
				// On malformed text the stack trace is printed and this.value keeps whatever it
				// held before.
				e.printStackTrace();
			}
		}
	}
}
