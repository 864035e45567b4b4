package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyterex.android.fergusoncontainer.api.Environment;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.HashingUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

/**
 * The container's plain key/value store (not secret data: that goes to {@link SecureVault}).
 * The device id "did" is its safe key/value data: {@link #clearAll} keeps it, {@link #clear}
 * removes it too.
 */
public final class LocalStorage {

    private static final String FILE = "ferguson_local_storage";
    private static final Collection<String> SAFE_KEYS = Arrays.asList("did");

    private LocalStorage() {
    }

    private static SharedPreferences preferences() {
        Context context = Environment.getContext();
        if (context == null) {
            throw new IllegalStateException("No context: the container environment is not set");
        }
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getValue(final String key) {
        return preferences().getString(key, null);
    }

    public static void putValue(final String key, final String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static void remove(final String key) {
        preferences().edit().remove(key).commit();
    }

    /** A stable id of the app that holds the container: SHA-256 hex of its package name. */
    public static String getContextId(final Context context) {
        return HashingUtil.getSHA256HashString(context.getPackageName().getBytes(StandardCharsets.UTF_8));
    }

    /** Removes everything but the safe key/value data and the keys given (null: none). */
    public static void clearAll(final Collection<String> keep) {
        SharedPreferences preferences = preferences();
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!SAFE_KEYS.contains(key) && (keep == null || !keep.contains(key))) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    public static void clear() {
        preferences().edit().clear().commit();
    }
}
