package com.quatato.android.services.features.optout;

import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.functional.Unit;

/** The stored opt-out choice of the user. */
public interface OptOut {

    boolean isTrue();

    boolean isCityCountryTrue();

    void opt(boolean out);

    void cityCountry(boolean out);

    /** Calls onChange on each change (and at once when invokeOnSubscribe); the Unit unsubscribes. */
    Unit subscribe(Action<Boolean> onChange, boolean invokeOnSubscribe);
}
