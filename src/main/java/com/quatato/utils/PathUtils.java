/*
 * Helpers for view paths in which * marks a repeated numeric index.
 */
package com.quatato.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PathUtils {

    private static final String WILDCARD_MARK              = "*";
    private static final String WILDCARD_REPLACEMENT       = "\\d+";
    private static final String PARENT_COLLECTION_PATTER   = "(.+?)(?=/\\w+\\*).*";

    public static boolean containsWildCard (String path) {
        return path.contains(WILDCARD_MARK);
    }

    private PathUtils(){}

    private static final Pattern PARENT_COLLECTION_EXTRACT_PATTERN  = Pattern.compile(PARENT_COLLECTION_PATTER);

    public static String extractParentCollectionViewPath(String wildcardedPath) {
        Matcher matcher  = PARENT_COLLECTION_EXTRACT_PATTERN.matcher(wildcardedPath);
        if (!matcher.matches()) {
            return wildcardedPath;
        }
        return matcher.group(1);
    }

    public static Pattern buildRepeatingPatternBasedOnPath(String path) {
        return Pattern.compile(path.replace(WILDCARD_MARK, WILDCARD_REPLACEMENT));
    }
}
