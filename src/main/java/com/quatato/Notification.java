package com.quatato;

import com.quatato.android.infrastructure.server.entitys.Content;
import com.quatato.android.infrastructure.server.entitys.ContentMessage;
import com.quatato.android.infrastructure.server.entitys.OptimizationActions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * An in-app message made from an optimization of an interaction response: a mini banner (top or
 * bottom) or a full-screen message. It holds the message's text, colours, image and responses; the
 * NotificationManager shows one message at a time on the activity in front.
 */
abstract class Notification extends OptimizationBase {

    enum TYPE {
        MINI_NOTIFICATION_TOP,
        MINI_NOTIFICATION_BOTTOM,
        FULLSCREEN,
    }

    private static final int DEFAULT_TEXT_SIZE = 15;

    String contextInteraction;
    String message;
    String textColor;
    int textSize = DEFAULT_TEXT_SIZE;
    String backgroundColor;
    String imageUrl;
    long presentationTime;
    boolean showOnTop;
    List<OptimizationResponse> responses = new ArrayList<>();
    private boolean dependsOnScreen;
    private volatile boolean cancelled;

    abstract TYPE getType();

    public abstract void onPositiveAction();

    public abstract void onNegativeAction();

    public abstract void onNeutralAction();

    public abstract void onNotificationTimeExpired();

    public abstract void onDismissWithoutAction();

    public abstract void sendResponse(OptimizationResponse response);

    /** Reads the message's image; false when it could not be decoded. */
    abstract boolean decodeImageStream(InputStream stream);

    /**
     * Makes the message of an optimization asset, or null when the content has no text and no
     * image. The layout "fullscreen" gives a full-screen message, anything else a mini banner
     * (at the top when the position is "top").
     */
    static Notification create(String interaction, OptimizationActions.Action.Asset asset, String thinstanceUrl) {
        if (asset == null) {
            return null;
        }
        Content content = asset.getContentObject();
        if (content == null) {
            return null;
        }
        ContentMessage contentMessage = content.getMessage();
        String text = contentMessage == null ? null : contentMessage.getText();
        if ((text == null || text.isEmpty()) && content.getImageUrl() == null) {
            return null;
        }
        final Notification notification;
        if ("fullscreen".equalsIgnoreCase(content.getLayout())) {
            notification = new FullscreenNotification();
        } else {
            MiniNotification mini = new MiniNotification();
            notification = mini;
        }
        notification.contextInteraction = interaction;
        notification.message = text;
        if (contentMessage != null) {
            notification.textColor = contentMessage.getTextColor();
            if (contentMessage.getTextSize() > 0) {
                notification.textSize = contentMessage.getTextSize();
            }
        }
        notification.backgroundColor = content.getBackgroundColor();
        notification.imageUrl = resolve(content.getImageUrl(), thinstanceUrl);
        notification.presentationTime = content.getPresentationTime() * 1000L;
        notification.showOnTop = "top".equalsIgnoreCase(content.getPosition());
        if (content.getResponses() != null) {
            for (Content.Response response : content.getResponses()) {
                if (response != null) {
                    notification.responses.add(new Response(notification, response));
                }
            }
        }
        return notification;
    }

    /** A relative image path is taken from the tenant server. */
    private static String resolve(String url, String thinstanceUrl) {
        if (url == null || url.isEmpty() || url.contains("://") || thinstanceUrl == null) {
            return url;
        }
        String base = thinstanceUrl.endsWith("/") ? thinstanceUrl : thinstanceUrl + "/";
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** Loads the image, if there is one; true when there is none or it was read. Blocks. */
    boolean loadImage() {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return true;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream stream = connection.getInputStream()) {
                return decodeImageStream(stream);
            }
        } catch (IOException | RuntimeException e) {
            OneInternalProvider.getLogger().error(e, null);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    void setDependenceOnScreen(boolean dependsOnScreen) {
        this.dependsOnScreen = dependsOnScreen;
    }

    /** True when the message belongs to an interaction on screen and goes when it leaves. */
    boolean isDependentOnScreen() {
        return dependsOnScreen;
    }

    String getContextInteraction() {
        return contextInteraction;
    }

    void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }

    /** A response (button) of this message; sending it reports its code for the interaction. */
    static final class Response implements OptimizationResponse {
        private final Notification notification;
        private final Content.Response data;

        Response(Notification notification, Content.Response data) {
            this.notification = notification;
            this.data = data;
        }

        @Override
        public String getTargetUrl() {
            return data.getTargetUrl();
        }

        @Override
        public String getImageUrl() {
            return data.getImageUrl();
        }

        @Override
        public String getCode() {
            return data.getCode();
        }

        @Override
        public String getLabel() {
            return data.getLabel();
        }

        @Override
        public String getTarget() {
            return data.getTarget();
        }

        @Override
        public SENTIMENT getSentiment() {
            return SENTIMENT.getFromString(data.getSentiment());
        }

        @Override
        public String getSentimentText() {
            return data.getSentiment();
        }

        @Override
        public void send() {
            notification.sendResponse(this);
        }
    }
}
