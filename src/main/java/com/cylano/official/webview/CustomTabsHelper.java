package com.cylano.official.webview;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

public class CustomTabsHelper {

  /**
   * The package of an installed browser that supports Custom Tabs, or null when there is none.
   */
  public static String getPackageNameToUse(Context context) {
    return CustomTabsClient.getPackageName(context, null);
  }
}
