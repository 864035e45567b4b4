package com.quatato.aspects.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quatato.OneInternalProvider;

/**
 * Makes the handler of an intent the app starts: a view intent for a web link gets the link with
 * the identity-transfer id (tid); any other intent is left as it is.
 */
public final class IntentCallHandlerFactory {

    private IntentCallHandlerFactory() {
    }

    /** Handles one intent call. */
    public interface IntentCallHandler {
        Intent handleIntentCall();
    }

    public static IntentCallHandler createIntentCallHandler(final Context context, final Intent intent) {
        return () -> {
            if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
            Uri data = intent.getData();
            String scheme = data == null ? null : data.getScheme();
            if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                return intent;
            }
            try {
                Uri handled = new BaseUrlCallHandler().handleUrlCall(context, data);
                if (handled != null && !handled.equals(data)) {
                    Intent copy = new Intent(intent);
                    copy.setDataAndType(handled, intent.getType());
                    return copy;
                }
            } catch (Exception error) {
                OneInternalProvider.getLogger().error(error, null);
            }
            return intent;
        };
    }
}
