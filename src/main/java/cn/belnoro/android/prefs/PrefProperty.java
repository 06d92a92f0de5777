package cn.belnoro.android.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * One value of the SDK kept in SharedPreferences under {@link #key}. The preferences arrive
 * through a Future (opened in the background); the value is read on first {@link #get} and
 * written through on {@link #put}. Subclasses override loadValue/saveValue for non-string types
 * and getDefaultValue for the value created when none is stored.
 */
public abstract class PrefProperty {
    private final Future<SharedPreferences> loadStoredPreferences;
    protected final String key;
    protected Object value;
    private boolean loaded;

    protected PrefProperty(Future<SharedPreferences> loadStoredPreferences, String key) {
        this.loadStoredPreferences = loadStoredPreferences;
        this.key = key;
    }

    /** The value created when none is stored; null means none. */
    Object getDefaultValue() {
        return null;
    }

    void loadValue(SharedPreferences storedPreferences) {
        String stored = storedPreferences.getString(this.key, null);
        if (stored == null) {
            Object defaultValue = getDefaultValue();
            if (defaultValue != null) {
                put(defaultValue);
            }
        } else {
            this.value = stored;
        }
    }

    void saveValue(SharedPreferences.Editor editor, Object value) {
        editor.putString(this.key, (String) value);
        editor.apply();
    }

    private SharedPreferences preferences() {
        try {
            return loadStoredPreferences.get();
        } catch (Exception e) {
            return null;
        }
    }

    public Object get() {
        synchronized (this) {
            if (!loaded) {
                SharedPreferences preferences = preferences();
                if (preferences != null) {
                    loaded = true;
                    loadValue(preferences);
                    // A blank stored value counts as none: the default is created and kept.
                    if (value == null || "".equals(value)) {
                        Object defaultValue = getDefaultValue();
                        if (defaultValue != null) {
                            put(defaultValue);
                        }
                    }
                }
            }
            return value;
        }
    }

    public void put(Object newValue) {
        synchronized (this) {
            this.value = newValue;
            loaded = true;
            SharedPreferences preferences = preferences();
            if (preferences != null) {
                saveValue(preferences.edit(), newValue);
            }
        }
    }
}
