package com.cylano.official.utils;

import android.content.Context;

public class ResourcesUtils {

    /**
     * The id of the resource with this name and type in the package, or 0 when there is none.
     */
    public static int getResourceId(Context context, String name, String type, String packageName) {
        return context.getResources().getIdentifier(name, type, packageName);
    }
}
