/*
 * Builds a horizontal notification bar in code: an optional image on the left and up to two lines
 * of text filling the rest. The nested Builder collects settings and hands them to the private
 * constructor. The constructor converts dp sizes to pixels, lays out the children and resolves
 * colors through resolveColor. That method falls back to a default for empty or unparsable strings
 * and always replaces the alpha channel.
 */
package com.quatato;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatato.utils.DIPScaledUtils;

public class MiniNotificationView extends LinearLayout {
    /**
     * Unset fields keep Java defaults (null strings, zero ints), which the constructor treats as
     * "use the default": textSize 0 becomes 15 and null colors become the default colors.
     */
    static class Builder {
        private Bitmap bitmap;
        private String message;
        private String textColor;
        private String backgroundColor;
        private int textSize;
        private Context context;
        private int layoutStyle;

        Builder(Context context) {
            this.context = context;
        }

        Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        Builder setTextColor(String textColor) {
            this.textColor = textColor;
            return this;
        }

        Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        Builder setLayoutStyle(int layoutStyle) {
            this.layoutStyle = layoutStyle;
            return this;
        }

        /**
         * The log message is passed as a supplier, so the string is only built if the logger
         * evaluates it. Each call creates a new view from the builder's current values.
         */
        public MiniNotificationView build() {
            OneInternalProvider.getLogger().info(null,
                    () -> "Create new MiniNotification - " +
                            "message: \""+ message +"\", " +
                            "text size: "+ textSize +", " +
                            "text color: "+ textColor);

            return new MiniNotificationView(context, this.bitmap, this.message, this.textSize, this.textColor, this.backgroundColor, this.layoutStyle);
        }
    }

    public static final int BITSHIFT_24 = 24;
    public static final String DEFAULT_BACKGROUND_COLOR_STR = "#FF2c2c2c";
    public static final int DEFAULT_BACKGROUND_COLOR = 0xFF2c2c2c;
    public static final int DEFAULT_CONTENT_HEIGHT = 80;
    public static final int DEFAULT_FONT_SIZE = 15;
    public static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;
    public static final double DENSITY_FACTOR = 1.5;
    public static final double DEFAULT_HEIGHT = 120d;
    public static final int DEFAULT_CONTENT_IMAGE_MARGIN = 30;
    public static final int DEFAULT_PADDING = 20;
    /**
     * Alpha byte that resolveColor puts on every resolved color, overriding any alpha in the input
     * string.
     */
    public static final int DEFAULT_OPACITY = 248;
    private static final int MAX_LINES = 2;

    private MiniNotificationView(Context context, Bitmap bitmap, String message, int textSize, String textColor, String backgroundColor, int style) {
        // The style value is passed as the default style attribute, and the attribute set is null
        // because the view is created in code rather than inflated.
        super(context, null, style);
        this.setOrientation(HORIZONTAL);

        // scale dimensions from dp to pixels
        int defaultPaddingScaled = DIPScaledUtils.getDIPScaledPixels(getContext(), 13);
        // Outer height is 80dp; with 13dp padding top and bottom, 54dp remains, and the 53dp
        // children fit inside it.
        int contentHeightScaled = DIPScaledUtils.getDIPScaledPixels(getContext(), DEFAULT_CONTENT_HEIGHT);
        int backgroundColorResolved = resolveColor(backgroundColor, DEFAULT_BACKGROUND_COLOR);

        setId(R.id.quatato_notification_root);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeightScaled));
        setPadding(defaultPaddingScaled, defaultPaddingScaled, defaultPaddingScaled, defaultPaddingScaled);
        setBackgroundColor(backgroundColorResolved);

        // Shared height target for the image and the text.
        int childHeightScaled = DIPScaledUtils.getDIPScaledPixels(getContext(), 53);

        if (bitmap != null) {
            int expectedWidth = bitmap.getWidth();
            int expectedHeight = bitmap.getHeight();

            // Scale the image down to the available height, keeping its aspect ratio
            if (childHeightScaled < expectedHeight) {
                // Example: a 200x106 bitmap with childHeightScaled 53 gives scale 0.5, so the
                // image becomes 100x53. Bitmaps already shorter than the target keep their own
                // size.
                double scale = (double) childHeightScaled / expectedHeight;
                expectedWidth = (int) (expectedWidth * scale);
                expectedHeight = childHeightScaled;
            }

            LayoutParams contentParams = new LayoutParams(expectedWidth, expectedHeight);
            // The right margin separates the image from the text.
            contentParams.rightMargin = defaultPaddingScaled;
            contentParams.gravity = Gravity.CENTER;

            ImageView imageView = new ImageView(context);
            imageView.setId(R.id.notificationContent);
            imageView.setLayoutParams(contentParams);
            imageView.setImageBitmap(bitmap);
            imageView.setBackgroundColor(backgroundColorResolved);

            this.addView(imageView);
        }

        TextView textView = new TextView(context);
        // Zero width with weight 1 makes the text take all the width left after padding and the
        // optional image.
        LayoutParams textLayoutParams = new LayoutParams(0, childHeightScaled, 1f);
        textView.setBackgroundColor(backgroundColorResolved);
        textView.setLayoutParams(textLayoutParams);
        textView.setMaxLines(MAX_LINES);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // TextView.setTextSize(float) reads the value as sp. Zero or negative sizes fall back to
        // 15.
        if (textSize <= 0) {
            textView.setTextSize(DEFAULT_FONT_SIZE);
        } else {
            textView.setTextSize(textSize);
        }

        textView.setTextColor(resolveColor(textColor, DEFAULT_TEXT_COLOR));

        textView.setText(message);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(textView);
    }

    /**
     * Null or empty input returns the default. Unparsable input is logged and also keeps the
     * default. Example: "#80FF0000" parses to 0x80FF0000; masking gives 0x00FF0000, and OR with
     * 248 << 24 yields 0xF8FF0000.
     */
    static int resolveColor(String color, int defaultColor) {
        int colorAsInt = defaultColor;
        if (!TextUtils.isEmpty(color)) {
            try {
                colorAsInt = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                OneInternalProvider.getLogger().error(e, () -> "Failed to parse background color. Expected #RRGGBB, got: "+ color);
            }
        }

        // Keep only the RGB channels and force the default opacity
        return (0xFFFFFF & colorAsInt) | (DEFAULT_OPACITY << BITSHIFT_24);
    }
}
