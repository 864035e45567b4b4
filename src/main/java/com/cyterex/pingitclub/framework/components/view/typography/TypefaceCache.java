/*
 * Process-wide map from font asset path to Typeface, so each font file is loaded from assets once.
 * Both lookups check the map, load on a miss and store the result. If loading throws, they return
 * null without caching, so a failing name is retried on every call. One lookup takes the path
 * directly; the other resolves it from a Style's string resource.
 */
package com.cyterex.pingitclub.framework.components.view.typography;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

class TypefaceCache {

    private static final Map<String, Typeface> mFontCache = new HashMap<>();

    public static Typeface getTypeface(String fontName, Context context) {
        if (mFontCache.containsKey(fontName)) {
            return mFontCache.get(fontName);
        }
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), fontName);
            mFontCache.put(fontName, tf);
            return tf;
        } catch (Exception e) {
            return null;
        }
    }

    public static Typeface getTypeface(Style style, Context context) {
        String fontPath = context.getString(style.getFontName());
        Typeface tf = mFontCache.get(fontPath);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (Exception e) {
                return null;
            }
            mFontCache.put(fontPath, tf);
        }
        return tf;
    }
}
