package e.b.a.c;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the obfuscated utility library's preferences helper: the app's default
 * SharedPreferences store.
 */
public final class w {

    private final SharedPreferences preferences;

    private w(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static w a() {
        return new w(PreferenceManager.getDefaultSharedPreferences(e0.a()));
    }

    public void b(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void b(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int a(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String a(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
