package com.cyterex.pingitclub.framework.components.webview;

/**
 * A Fragment that can handle the back key itself.
 */
public interface BackableFragment {
    boolean onBackPressed();
}
