package com.quatato.identitytransfer;

/** Whether the app ships the AndroidX browser (custom tabs) library. */
final class CustomTabsApiChecker {

    private CustomTabsApiChecker() {
    }

    static boolean hasCustomTabsDependency() {
        try {
            Class.forName("androidx.browser.customtabs.CustomTabsIntent");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
