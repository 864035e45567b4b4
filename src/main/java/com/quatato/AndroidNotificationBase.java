package com.quatato;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.quatato.android.domain.systemcodes.NotificationCode;
import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferUriService;
import com.quatato.android.infrastructure.features.optimizations.OptimizationCode;
import com.quatato.sdk.logging.Logger;
import com.quatato.utils.NotificationWebViewHelper;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * The AndroidNotificationBase is an abstract base class that represents
 * the operations supported by all types of Android notifications.
 */
abstract class AndroidNotificationBase extends Notification {

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";
    private static final String EXTRA_APPLICATION_ID = "com.android.browser.application_id";
    private static final String CHROME_PACKAGE = "com.android.chrome";
    protected Bitmap bitmap;

    public interface OnNotificationConsumed {

        /**
         * Called when a notification consumed action occurs. The notification is then considered complete.
         */
        void onNotificationCompleted(AndroidNotificationBase notification);
    }

    protected WeakReference<Activity> weakContext;
    IdentityTransferUriService identityTransferUriService = OneInternalProvider.getIdentityTransferUriService();
    /**
     * volatile so that a callback set or cleared on one thread is seen by the thread calling
     * consume().
     */
    private volatile OnNotificationConsumed consumedCallback;
    protected Logger logger = OneInternalProvider.getLogger();

    @Override
    boolean decodeImageStream(InputStream stream) {
        // decodeStream yields null when the stream cannot be decoded, which is reported as false.
        bitmap = BitmapFactory.decodeStream(stream);
        return bitmap != null;
    }

    /**
     * Uses the response containing the target url to open it in an external browser or in an in-app web view.
     *
     * @param response the response containing the targetUrl
     */
    protected void openTargetUrl(final OptimizationResponse response) {
        // Any failure below is logged and never propagated to the caller.
        try {
            if (response == null) {
                logger.log(OptimizationCode.OPEN_URL_NULL_RESPONSE, null);
                return;
            }
            String url = response.getTargetUrl();
            if (url == null || url.trim().isEmpty()) {
                logger.log(OptimizationCode.MISSING_TARGET_URL, null, response.getSentiment());
                return;
            }
            // weakContext is null until show() is called, and its referent may already have been
            // collected.
            if (weakContext == null || weakContext.get() == null) {
                logger.log(OptimizationCode.NULL_CONTEXT, null);
                return;
            }
            final String urlLowerCase = url.toLowerCase();
            // Only http and https URLs are passed through the identity transfer service. Other
            // schemes are used unchanged.
            boolean isItalyIdentityUrl = urlLowerCase.startsWith(HTTP_PREFIX) || urlLowerCase.startsWith(HTTPS_PREFIX);

            // Targets other than EXTERNAL and IN_APP open nothing.
            if (OptimizationResponse.TARGET.EXTERNAL.toString().equals(response.getTarget())) {

                Uri rowUrl = Uri.parse(url);

                if (isItalyIdentityUrl) {
                    Uri generatedRowUri = identityTransferUriService.generateIdentityTransferUri(rowUrl);
                    // Falls back to the plain URL when no identity transfer URI is produced.
                    if (generatedRowUri != null) {
                        rowUrl = generatedRowUri;
                    }
                }

                final Intent notificationIntent = new Intent(Intent.ACTION_VIEW, rowUrl);
                // Tags the intent with this app's package as the browser application id.
                notificationIntent
                    .putExtra(
                        EXTRA_APPLICATION_ID,
                        weakContext.get().getPackageName()
                    );

                // Try opening URL in Chrome
                try {
                    // Chrome is tried first. If it is not installed, startActivity throws
                    // ActivityNotFoundException and the generic path below runs.
                    notificationIntent.setPackage(CHROME_PACKAGE);
                    weakContext.get().startActivity(notificationIntent);
                } catch (ActivityNotFoundException ex) {
                    // Open using any browser as a fallback
                    try {
                        // Clearing the package lets any app that handles ACTION_VIEW take the
                        // intent.
                        notificationIntent.setPackage(null);
                        notificationIntent.removeExtra(EXTRA_APPLICATION_ID);
                        weakContext.get().startActivity(notificationIntent);
                    } catch (ActivityNotFoundException ex2) {
                        logger.log(NotificationCode.NOTIFICATION_NO_ACTIVITY_FOUND, ex2);
                    } catch (Exception e) {
                        logger.error(e,null);
                    }
                }
            } else if (OptimizationResponse.TARGET.IN_APP.toString().equals(response.getTarget())) {
                String finalUrl = url;
                if (isItalyIdentityUrl) {
                    Uri generatedUri = identityTransferUriService.generateIdentityTransferUri(Uri.parse(url));
                    // Falls back to the plain URL when no identity transfer URI is produced.
                    if (generatedUri != null) {
                        finalUrl = generatedUri.toString();
                    }
                }
                new NotificationWebViewHelper(finalUrl).show(weakContext.get());
            }
        } catch (Exception e) {
            logger.error(e,null);
        }
    }

    /**
     * Shows the notification in the given activity.
     */
    void show(Activity context) {
        // Held weakly so that a pending notification does not keep the activity alive.
        weakContext = new WeakReference<>(context);
    }

    /**
     * Called when the notification has been consumed; notifies the consumed callback, if any.
     */
    void consume() {
        final OnNotificationConsumed callback = consumedCallback;
        if (callback != null) {
            callback.onNotificationCompleted(this);
        }
    }

    /**
     * Set the listener to respond to consume events for the notification: Pass null to disable
     *
     * @param callback the callback to notify when the notification has been consumed
     */
    void setOnConsumedCallback(OnNotificationConsumed callback) {
        consumedCallback = callback;
    }

    /**
     * Dismisses the current notification.
     */
    abstract void dismiss();

    /**
     * Dismiss the current notification with the configured animation
     */
    abstract void dismissWithAnimation();

    abstract void onConfigurationWillChange();

    @Override
    void cancel() {
        super.cancel();
        // Clearing the callback makes a later consume() a no-op.
        setOnConsumedCallback(null);
    }

}
