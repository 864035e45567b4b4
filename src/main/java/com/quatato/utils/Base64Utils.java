/*
 * Turns a Base64 string into an OptimizationActions object by decoding it as UTF-8 JSON and
 * parsing it with the shared Gson instance.
 */
package com.quatato.utils;

import android.util.Base64;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.server.entitys.OptimizationActions;

import java.nio.charset.StandardCharsets;

public final class Base64Utils {
    private Base64Utils() {}

    public static OptimizationActions decode(final String value) {
        try {
            final byte[] decodedBytes = Base64.decode(value, Base64.DEFAULT);
            final String message = new String(decodedBytes, StandardCharsets.UTF_8);
            return OneInternalProvider.getGson().fromJson(message, OptimizationActions.class);

        } catch (Exception e) {
            // A decoding or parsing failure is logged, and a new OptimizationActions is returned
            // instead of an exception.
            OneInternalProvider.getLogger().error(e,null);
            return new OptimizationActions();
        }
    }
}
