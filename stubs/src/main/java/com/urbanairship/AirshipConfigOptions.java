/*
 * Stand-in for Urban Airship (urbanairship-sdk, not served by any registry here): the take-off
 * options. There is no Airship server here, so loadDefaultOptions only names the app.
 */
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {
    public String appName;

    public static AirshipConfigOptions loadDefaultOptions(Context context) {
        AirshipConfigOptions options = new AirshipConfigOptions();
        options.appName = context.getPackageName();
        return options;
    }
}
