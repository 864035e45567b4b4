/*
 * Checks and normalizes values passed into the SDK: keys, user ID, hostname, touchpoint URIs,
 * interaction paths, element names and property maps. Each rejection is logged through
 * OneInternalProvider's logger and returned as null or false, so callers must check the result.
 * The hostname and touchpoint checks add a default scheme when none is given. The
 * OneInteractionPath overload reads the configured touchpoint from the current state store to
 * resolve bare paths and reports failures to an optional callback.
 */
package com.quatato.utils;

import android.net.Uri;

import com.quatato.OneInternalProvider;
import com.quatato.android.api.interactions.OneCallback;
import com.quatato.android.api.interactions.OneInteractionPath;
import com.quatato.android.api.responsetypes.OneSDKError;
import com.quatato.android.domain.systemcodes.InteractionCode;
import com.quatato.android.domain.systemcodes.NetworkCode;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.infrastructure.util.SystemCodeUtilsKt;
import com.quatato.android.state.QuatatoState;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Validator {

    private static final String HTTPS_PREFIX = "https://";
    private static final String ANDROID_PREFIX = "android://";
    /**
     * Matched against the whole string, so it needs a slash and then at least one non-whitespace
     * character, as in "/login"; a lone "/" is allowed by a separate check.
     */
    private static final String INTERACTION_PATH_PATTERN = "/\\S+";
    public static final String OTHER_TOUCHPOINT_INTERACTION_PATH_PATTERN = ".+://\\S+/\\S+";

    /**
     * Longer interaction paths are not rejected but cut to this many characters.
     */
    static final int INTERACTION_PATH_MAX_LENGTH = 2000;

    private Validator() {
    }

    public static String getValidTouchpointUri(final String uri) {
        if (uri == null || uri.trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Touchpoint Uri equal null or empty");
            return null;
        }
        final Uri parsedUri = Uri.parse(uri);
        if (parsedUri.getScheme() == null || parsedUri.getScheme().isEmpty()) {
            if (checkValidTouchpointUri(uri)) {
                return ANDROID_PREFIX + uri;
            }
        } else {
            if (checkValidTouchpointUri(uri.replace(parsedUri.getScheme() + "://", ""))) {
                return uri;
            }
        }
        return null;
    }

    /**
     * Whitespace-only counts as empty; the API key, shared secret, user ID and element name checks
     * use the same rule, each with its own message.
     */
    public static boolean validateSiteKey(String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Site key equal null or empty");
            return false;
        }
        return true;
    }

    private static boolean checkValidTouchpointUri(final String uri) {
        if (!uri.matches(".*[\\[:/\u2116].*")
                && !(uri.length() == 1 && uri.matches(".*[#?@*].*"))) {
            return true;
        }
        OneInternalProvider.getLogger().error(null, () -> "Touchpoint Uri contains unavailable characters");
        return false;
    }

    public static boolean validateApiKey(String apiKey) {
        if (apiKey == null || apiKey.trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "API key equal null or empty");
            return false;
        }
        return true;
    }

    public static boolean validateSharedSecret(String sharedSecret) {
        if (sharedSecret == null || sharedSecret.trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Shared secret equal null or empty");
            return false;
        }
        return true;
    }

    public static boolean validateUserID(String userID) {
        if (userID == null || userID.trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "User ID equal null or empty");
            return false;
        }
        return true;
    }

    /**
     * Removes plain spaces only, not tabs, then prepends HTTPS_PREFIX if Uri.parse finds no
     * scheme; an existing scheme is kept. So "my host" becomes "myhost" with the https prefix.
     */
    public static String getValidHostname(String hostname) {
        if (hostname == null || hostname.trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Hostname equal null or empty");
            return null;
        }
        String validHostname = hostname.replaceAll(" ", "");
        Uri uri = Uri.parse(validHostname);
        if (uri.getScheme() == null || uri.getScheme().isEmpty()) {
            validHostname = HTTPS_PREFIX + validHostname;
        }
        return validHostname;
    }

    /**
     * A null path is logged and reported. A path without host or scheme takes the touchpoint's
     * scheme and host and keeps its own path and fragment. A host without a scheme gives an
     * invalid-URI error. Any other partial value is kept only if it has both scheme and host,
     * otherwise null with no callback. An empty value becomes a copy of the touchpoint, or error
     * code 3 when none is configured.
     */
    public static URI getValidInteractionPath(OneInteractionPath interactionPath, OneCallback callback) {
        URI returnPath = null;
        if (interactionPath == null) {
            OneInternalProvider.getLogger().log(InteractionCode.ERROR_MISSING_INTERACTION_PATH, null);
            if (callback != null) {
                callback.onError(SystemCodeUtilsKt.toOneSdkError(InteractionCode.ERROR_MISSING_INTERACTION_PATH));
            }
            return null;
        } else {
            URI interPath = interactionPath.getValue();
            final QuatatoState state = OneInternalProvider.getStateStore().getState();
            boolean isScheme = interPath.getScheme() != null && !interPath.getScheme().isEmpty();
            boolean isHost = interPath.getHost() != null && !interPath.getHost().isEmpty();
            boolean isPath = interPath.getPath() != null && !interPath.getPath().isEmpty();
            final URI touchpointUri = ConfigurationSelectors.getTouchpointWithAndroidScheme().invoke(state);
            try {
                if (isPath && !isHost && !isScheme && touchpointUri != null) {
                    returnPath = new URI(touchpointUri.getScheme(), touchpointUri.getHost(), interPath.getPath(), interPath.getFragment());
                } else if (isPath && isHost && !isScheme) {
                    if (callback != null) {
                        callback.onError(new OneSDKError(InteractionCode.ERROR_INVALID_INTERACTION_URI.getNumber(), InteractionCode.ERROR_INVALID_INTERACTION_URI.getMessage()));
                    }
                    return null;
                } else if (isScheme || isHost || isPath) {
                    if (isScheme && isHost) {
                        returnPath = interPath;
                    }
                } else if (touchpointUri == null) {
                    if (callback != null) {
                        callback.onError(new OneSDKError(3, "Quatato SDK has not been initialized yet"));
                    }
                    return null;
                } else {
                    returnPath = new URI(touchpointUri.toString());
                }
            } catch (URISyntaxException e) {
                OneInternalProvider.getLogger().error(e, null);
            }
        }

        return returnPath;
    }

    public static String getValidInteractionPath(String interactionPath) {
        if (interactionPath == null || interactionPath.trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Interaction path should not null or empty");
            return null;
        }
        String returnPath = interactionPath.trim();
        if (returnPath.matches(INTERACTION_PATH_PATTERN) || returnPath.matches(OTHER_TOUCHPOINT_INTERACTION_PATH_PATTERN) || returnPath.equals("/")) {
            if (returnPath.length() > INTERACTION_PATH_MAX_LENGTH) {
                OneInternalProvider.getLogger().log(NetworkCode.GENERIC, null, "Interaction path should be up to " + INTERACTION_PATH_MAX_LENGTH + " characters length.");
                returnPath = returnPath.substring(0, INTERACTION_PATH_MAX_LENGTH);
            }
        } else {
            // returnPath is assigned twice above, so the lambda needs this effectively final copy.
            final String invalidPath = returnPath;
            OneInternalProvider.getLogger().error(null, () -> "Interaction path should be in a valid format \"/loginInteraction\" or \"android://testTouchpoint/loginInteraction\". Yours: " + invalidPath);
            return null;
        }
        return returnPath;
    }

    public static boolean validateElementName(String elementName) {
        if (elementName == null || elementName.trim().isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Element path is null or empty");
            return false;
        }
        return true;
    }

    /**
     * Removes null or blank keys from the caller's map in place, so the map must support remove.
     * Returns true only if entries remain: keys "" and "k" leave "k" and return true, while a map
     * whose only key is " " ends empty and returns false.
     */
    public static boolean validatePropertiesMap(Map<String, String> propertiesMap) {
        if (propertiesMap == null || propertiesMap.isEmpty()) {
            OneInternalProvider.getLogger().error(null, () -> "Properties map is null or empty");
            return false;
        }
        // Bad keys are removed only after the loop, because removing while iterating keySet would
        // throw ConcurrentModificationException; the set is created only when one is found.
        Set<String> missingKeys = null;
        for (String key : propertiesMap.keySet()) {
            if (key == null || key.trim().isEmpty()) {
                if (missingKeys == null) {
                    missingKeys = new HashSet<>();
                }
                missingKeys.add(key);
            }
        }
        if (missingKeys != null) {
            OneInternalProvider.getLogger().error(null, () -> "Provided properties map contains null or empty keys. These keys will be ignored and won't be sent to a server.");
            for (String missingKey : missingKeys) {
                propertiesMap.remove(missingKey);
            }
        }
        return !propertiesMap.isEmpty();
    }

    /**
     * Same null-or-blank test as the validators, without logging.
     */
    public static boolean isStringEmpty(String string) {
        return string == null || string.trim().isEmpty();
    }
}
