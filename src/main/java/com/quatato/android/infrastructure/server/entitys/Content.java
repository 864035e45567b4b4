package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The content of an optimization asset: for an in-app message its text, colours, image, how long
 * and where it shows and the responses (buttons) it offers; for an identity-transfer asset the
 * web page that receives the tid.
 */
public class Content {
    @SerializedName("message")
    private ContentMessage message;
    @SerializedName("image-url")
    private String imageUrl;
    @SerializedName("background-color")
    private String backgroundColor;
    @SerializedName("presentation-time")
    private int presentationTime;
    @SerializedName("position")
    private String position;
    @SerializedName("layout")
    private String layout;
    @SerializedName("responses")
    private List<Response> responses;
    @SerializedName("web-onetag-url")
    private String webOneTagUrl;

    public ContentMessage getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /** Seconds the message stays on screen; 0 keeps it until the user acts. */
    public int getPresentationTime() {
        return presentationTime;
    }

    /** "top" or "bottom" for mini messages. */
    public String getPosition() {
        return position;
    }

    /** "mini" (a banner) or "fullscreen". */
    public String getLayout() {
        return layout;
    }

    public List<Response> getResponses() {
        return responses;
    }

    public String getWebOneTagUrl() {
        return webOneTagUrl;
    }

    /** One response (button) of a message. */
    public static class Response {
        @SerializedName("code")
        private String code;
        @SerializedName("label")
        private String label;
        @SerializedName("target")
        private String target;
        @SerializedName("target-url")
        private String targetUrl;
        @SerializedName("image-url")
        private String imageUrl;
        @SerializedName("sentiment")
        private String sentiment;

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public String getTarget() {
            return target;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSentiment() {
            return sentiment;
        }
    }
}
