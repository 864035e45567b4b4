package com.quatato.utils;

import android.content.Context;
import android.content.Intent;

import com.quatato.WebViewActivity;

/**
 * Class for starting {@link WebViewActivity}.
 */
public final class NotificationWebViewHelper {

    private String targetUrl;

    /**
     * Creates the helper.
     *
     * @param targetUrl url that will be opened in {@link WebViewActivity}.
     */
    public NotificationWebViewHelper(final String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Method for start {@link WebViewActivity}.
     *
     * @param context {@link Context} to start activity from.
     */
    public void show(Context context) {
        final Intent intent = new Intent(context, WebViewActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TARGET_URL", targetUrl);

        context.startActivity(intent);
    }

    /**
     * Returns the target url.
     *
     * @return target url.
     */
    String getTargetUrl() {
        return targetUrl;
    }

}
