/*
 * Turns the query parameters of the Uri that launched an activity into properties and sends them
 * through One, unless the shared state marks identity transfer as disabled. The constructor
 * subscribes updateState to the state store, so the flag follows state changes. onActivityCreated
 * drops recreated activities and intents without data before calling handleUriDeepLink.
 */
package com.quatato;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferSelectors;
import com.quatato.android.state.StateStoreUtils;
import com.quatato.android.state.QuatatoState;
import com.quatato.mobile.interactions.OneRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public class DeepLinkCallHandler {
    /**
     * Written only by updateState and read on each activity creation; while it is true, launch
     * Uris are ignored.
     */
    private boolean isIdentityTransferDisabled = false;

    public DeepLinkCallHandler() {
        StateStoreUtils.subscribeAndInvoke(OneInternalProvider.getStateStore(), this::updateState);
    }

    private Unit updateState(QuatatoState newState) {
        isIdentityTransferDisabled = IdentityTransferSelectors.getIsIdentityTransferDisabled(newState);

        return null;
    }

    void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isIdentityTransferDisabled) {
            return;
        }
        // A saved state means the activity is being recreated, for example after rotation, so the
        // launch Uri was already handled and is not sent again.
        if (savedInstanceState != null) {
            return;
        }

        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        handleUriDeepLink(uri);
    }

    public void handleUriDeepLink(Uri uri) {
        try {
            HashMap<String, String> uriParameters = parseUriForParameters(uri);

            OneRequest request = new OneRequest.Builder()
                .properties(uriParameters)
                .build();

            // API 24 (N) and above use sendProperties; older devices go through the legacy
            // variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                com.quatato.mobile.One.sendProperties(request);
            } else {
                com.quatato.mobile.One.sendPropertiesLegacySupport(request);
            }
        } catch (Exception e) {
            OneInternalProvider.getLogger().error(e, () -> "Error handling deep link uri: " + uri.toString());
        }
    }

    protected HashMap<String, String> parseUriForParameters(Uri uri) {
        Set<String> paramNames = uri.getQueryParameterNames();

        HashMap<String, String> parameters = new HashMap<>();

        // Only the first value of a repeated parameter is kept, so "?a=1&a=2" gives {a=1}; names
        // with an empty value list are skipped.
        for (String name : paramNames) {
            List<String> values = uri.getQueryParameters(name);
            if (values.size() > 0) {
                parameters.put(name, values.get(0));
            }
        }
        return parameters;
    }
}
