/*
 * Gson-mapped message content with hyphenated JSON keys; the text getter returns plain text with
 * HTML removed.
 */
package com.quatato.android.infrastructure.server.entitys;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

public class ContentMessage {

    @SerializedName("text")
    private String text;
    /**
     * Primitive field, so a payload without "text-size" leaves it at 0.
     */
    @SerializedName("text-size")
    private int textSize;
    @SerializedName("text-color")
    private String textColor;

    public ContentMessage(String text, int textSize, String textColor) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public String getText() {
        // fromHtml parses the stored markup and toString drops tags, so "<b>Hi</b>" is returned as
        // "Hi".
        return Html.fromHtml(text).toString();
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTextColor() {
        return textColor;
    }

}
