package com.cylano.official.webview;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabActivityHelper {

  public static void openCustomTab(final Context context, final CustomTabsIntent customTabsIntent,
      String url,
      final String title,
      final CustomTabFallback fallback) {

    String packageName = CustomTabsHelper.getPackageNameToUse(context);
    //If we cant find a package name, it means theres no browser that supports
    //Chrome CustomTabs installed. So, we use the fallback
    if (packageName == null) {
      // With a null fallback, nothing opens and no error is raised.
      if (fallback != null)
        fallback.openUri(context, url, title);
    } else {
      // Pinning the package makes the URL open in that custom-tabs browser rather than any other
      // handler.
      customTabsIntent.intent.setPackage(packageName);
      customTabsIntent.launchUrl(context, Uri.parse(url));
    }
  }

  public interface CustomTabFallback {
    void openUri(Context context, String url, String title);
  }
}
