/*
 * Stores two opt-out flags through a SimplePreferenceManager and tells listeners when the main
 * flag changes. Reads and writes of the main flag share one lock with the listener list. The
 * city/country flag has its own lock. The listener list is static, so every instance shares it,
 * and opt on any instance notifies all of them.
 */
package com.quatato.android.infrastructure.features.optout;

import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.functional.Unit;
import com.quatato.android.services.features.optout.OptOut;
import com.quatato.interfaces.SimplePreferenceManager;

import java.util.LinkedList;
import java.util.List;

public final class SharedPreferenceOptOut implements OptOut {
    private final static String KEY_OPT_OUT = "KEY_OPT_OUT";
    private final static String KEY_OPT_OUT_CITY_COUNTRY = "KEY_OPT_OUT_CITY_COUNTRY";
    /**
     * Static, so it is shared by all instances; it is guarded by lock.
     */
    private final static List<Action<Boolean>> onChanges = new LinkedList<>();

    private final static Object lock = new Object();
    private final static Object cityCountryLock = new Object();

    private final SimplePreferenceManager preferenceManager;

    public SharedPreferenceOptOut(
            final SimplePreferenceManager preferenceManager
    ) {
        this.preferenceManager = preferenceManager;
    }

    @Override
    public boolean isTrue() {
        synchronized (lock){
            return preferenceManager.getBooleanProperty(KEY_OPT_OUT);
        }
    }

    @Override
    public boolean isCityCountryTrue() {
        synchronized (cityCountryLock){
            // True when either flag is set, so opt(true) followed by cityCountry(false) still
            // reports true.
            return preferenceManager.getBooleanProperty(KEY_OPT_OUT) || preferenceManager.getBooleanProperty(KEY_OPT_OUT_CITY_COUNTRY);
        }
    }

    @Override
    public void opt(final boolean out) {
        synchronized (lock){
            preferenceManager.putBooleanProperty(KEY_OPT_OUT, out);
            // Listeners run after the value is stored, in subscription order, while the lock is
            // still held.
            for(final Action<Boolean> action : onChanges) action.apply(out);
        }
    }

    @Override
    public void cityCountry(boolean out) {
        synchronized (cityCountryLock){
            // Only stores the value; subscribers are never notified for this flag.
            preferenceManager.putBooleanProperty(KEY_OPT_OUT_CITY_COUNTRY, out);
        }
    }

    @Override
    public Unit subscribe(final Action<Boolean> onChange, final boolean invokeOnSubscribe) {
        // This first call runs outside the lock with the current main flag, before the listener is
        // registered.
        if (invokeOnSubscribe) {
            onChange.apply(isTrue());
        }
        synchronized (lock){
            onChanges.add(onChange);

            return new Unit() {
                @Override
                public void apply() {
                    synchronized (lock){
                        // Removes the last matching registration, so an action subscribed twice
                        // needs two unsubscribe calls.
                        final int lastIndexOf = onChanges.lastIndexOf(onChange);
                        onChanges.remove(lastIndexOf);
                    }
                }
            };
        }
    }
}
