/*
 * Reads and writes the SDK's values in a private shared-preferences file: the user's tid, and
 * flags marking that the app-install interaction went out for a site and server. Reads go through
 * query, which turns any exception into a logged null, so callers map null to a default. Writes
 * use apply, so they are queued to disk without blocking the caller. loadEditorNonBlocking reads
 * the whole file on one shared background thread and reports whether that read succeeded.
 */
package com.quatato.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatato.android.domain.configuration.SiteKey;
import com.quatato.android.domain.configuration.Thinstance;
import com.quatato.android.domain.functional.Action;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.sdk.logging.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * The SDK's values in the app's shared preferences ("quatato"): the user's tid, and whether the
 * app-install interaction was sent for a site and server.
 */
public class PreferenceManagerImpl implements PreferenceManager {
    /**
     * Because it is static, all instances share this one thread, and loads run one at a time in
     * the order they were submitted.
     */
    private static final ExecutorService EDITOR_EXECUTOR = Executors.newSingleThreadExecutor();

    protected final Logger logger;
    private final SharedPreferences preferences;

    /** A read of the preferences. */
    protected interface Query<T> {
        T run(SharedPreferences preferences);
    }

    public PreferenceManagerImpl(Context context, Logger logger) {
        this.logger = logger;
        this.preferences = context.getSharedPreferences(QUATATO_PREFERENCE, Context.MODE_PRIVATE);
    }

    /**
     * A failing read is logged and yields null, so every caller must treat null as unknown and
     * choose its own default.
     */
    protected <T> T query(Query<T> query) {
        try {
            return query.run(preferences);
        } catch (Exception e) {
            logger.error(e, null);
            return null;
        }
    }

    protected void setString(String value, String name) {
        preferences.edit().putString(name, value).apply();
    }

    protected void setBoolean(boolean value, String name) {
        preferences.edit().putBoolean(name, value).apply();
    }

    @Override
    public void setTid(String tid) {
        setString(tid, TID_PREFERENCE);
    }

    @Override
    public String getTid() {
        String tid = query(prefs -> prefs.getString(TID_PREFERENCE, ""));
        return tid == null ? "" : tid;
    }

    @Override
    public void clearTidPreferences() {
        preferences.edit().remove(TID_PREFERENCE).apply();
    }

    @Override
    public void deleteProperty(String name) {
        preferences.edit().remove(name).apply();
    }

    /**
     * Joins the prefix, site key and server with "|"; for example, site key k1 and host h1 give
     * prefix|k1|h1. A null part appears as "null" in the key.
     */
    private static String appInstallKey(String siteKey, String thinstance) {
        return SENT_ONE_APP_INSTALL_INTERACTION + "|" + siteKey + "|" + thinstance;
    }

    @Override
    public void appInstallInteractionSent(String siteKey, String thinstance) {
        setBoolean(true, appInstallKey(siteKey, thinstance));
    }

    @Override
    public boolean isAppInstallInteractionSent(SiteKey siteKey, Thinstance thinstance) {
        // The host is the authority of the server URI, so a saved flag is found only if the writer
        // passed that same authority as its thinstance string.
        String host = thinstance == null || thinstance.getUri() == null ? null : thinstance.getUri().getAuthority();
        Boolean sent = query(prefs -> prefs.getBoolean(appInstallKey(siteKey == null ? null : siteKey.getKey(), host), false));
        // A failed read (null) counts as not sent.
        return sent != null && sent;
    }

    @Override
    public void loadEditorNonBlocking(Action<Boolean> callback) {
        EDITOR_EXECUTOR.execute(() -> {
            // loaded is true only when getAll returned non-null; it is false when getAll returned
            // null or the read threw.
            boolean loaded = query(prefs -> prefs.getAll() != null) != null;
            if (callback != null) {
                callback.apply(loaded);
            }
        });
    }
}
