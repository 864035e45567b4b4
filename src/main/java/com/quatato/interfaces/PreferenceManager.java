/*
 * Persistence contract for the tid, the app-install interaction flag and related settings; the
 * string constants name the preferences and keys.
 */
package com.quatato.interfaces;

import com.quatato.android.domain.configuration.SiteKey;
import com.quatato.android.domain.configuration.Thinstance;
import com.quatato.android.domain.functional.Action;

public interface PreferenceManager {

    String TID_PREFERENCE = "tid-preference";
    String QUATATO_PREFERENCE = "quatato";
    String NOTIFICATION_TOKEN = "notification-token";
    String REMEMBER_ME_PREFERENCE = "remember-me-preference";
    String ONE_USERNAME_PREFERENCE = "one-username-preference";
    String ONE_PASSWORD_PREFERENCE = "one-password-preference";
    String ONE_CREDENTIALS_LIST_PREFERENCE = "one-credentials-list-preference";
    String SENT_ONE_APP_INSTALL_INTERACTION = "one-sent-install-interaction";

    void setTid(String tid);

    String getTid();

    void clearTidPreferences();

    void deleteProperty(String name);

    /**
     * Records with plain strings, while isAppInstallInteractionSent queries with SiteKey and
     * Thinstance objects.
     */
    void appInstallInteractionSent(String siteKey, String thinstance);

    boolean isAppInstallInteractionSent(SiteKey siteKey, Thinstance thinstance);

    /**
     * The Boolean result is delivered through the callback instead of being returned.
     */
    void loadEditorNonBlocking(Action<Boolean> callback);
}
