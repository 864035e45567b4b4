package com.quatato.utils;

/**
 * Helper class for touchpoint interaction paths
 */
public final class InteractionPathUtils {

    /**
     * Disable constructor
     */
    private InteractionPathUtils() {
    }

    /**
     * Returns true if @param interactionPath is not a URL-like path,
     * or if @param touchpointUri is a root part of @param interactionPath,<br>
     * returns false otherwise
     *
     * @param interactionPath checking variable
     * @param touchpointUri root part of touchpoint path
     *
     * @return true if @param interactionPath is not URL-like or starts with @param touchpointUri,<br>
     *          false otherwise
     */
    public static boolean isPathAnInteractionPath(String interactionPath, String touchpointUri) {
        return !interactionPath.matches(".+://\\S+/\\S+") || interactionPath.startsWith(touchpointUri);
    }

}
