/*
 * Wraps one private SharedPreferences file, so callers read the two counters with their defaults
 * and can write any key as a string.
 */
package preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, kept as strings: the points balance under "spKn" (5 on a new install)
 * and the check-press count under "coUn" (0 at first).
 */
public class PrefManager {
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("cekpajak", Context.MODE_PRIVATE);
    }

    public String getPoints() {
        return preferences.getString("spKn", "5");
    }

    public String getClickCount() {
        return preferences.getString("coUn", "0");
    }

    public void save(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so an immediate
        // read sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
