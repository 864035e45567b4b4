/*
 * Builds an ArsImage with url, medium and caption strings from a JSON object through its nested
 * Gson deserializer.
 */
package com.cylano.official.objects;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ArsImage {
    public static final String KEY_URL = "url";
    /**
     * Each dash-prefixed key is the fallback for the plain key of the same name.
     */
    public static final String KEY_DASH_URL = "-url";
    public static final String KEY_MEDIUM = "medium";
    public static final String KEY_DASH_MEDIUM = "-medium";
    public static final String KEY_CAPTION = "caption";
    public static final String KEY_DASH_CAPTION = "-caption";

    public static final String KEY_MEDIA = "media";
    public static final String MEDIUM_TYPE_IMAGE = "image";
    public static final String KEY_FIXTURE_IMAGE = "FixtureImages";

    public String url;
    public String medium;
    public String caption;

    /**
     * Each of the three fields takes the plain key when present and not JSON null, otherwise the
     * dash-prefixed key, otherwise stays null. For example, {"url": null, "-url": "a.jpg"} yields
     * url a.jpg, since the JSON null on url is skipped. Other keys are ignored, and a non-object
     * input makes getAsJsonObject throw.
     */
    public static class Deserializer implements JsonDeserializer<ArsImage> {
        @Override
        public ArsImage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject obj = json.getAsJsonObject();
            ArsImage arsImage = new ArsImage();

            if (obj.has(KEY_URL) && !obj.get(KEY_URL).isJsonNull()) {
                arsImage.url = obj.get(KEY_URL).getAsString();
            }
            else if (obj.has(KEY_DASH_URL) && !obj.get(KEY_DASH_URL).isJsonNull()) {
                arsImage.url = obj.get(KEY_DASH_URL).getAsString();
            }

            if (obj.has(KEY_MEDIUM) && !obj.get(KEY_MEDIUM).isJsonNull()) {
                arsImage.medium = obj.get(KEY_MEDIUM).getAsString();
            }
            else if (obj.has(KEY_DASH_MEDIUM) && !obj.get(KEY_DASH_MEDIUM).isJsonNull()) {
                arsImage.medium = obj.get(KEY_DASH_MEDIUM).getAsString();
            }
            if (obj.has(KEY_CAPTION) && !obj.get(KEY_CAPTION).isJsonNull()) {
                arsImage.caption = obj.get(KEY_CAPTION).getAsString();
            }
            else if (obj.has(KEY_DASH_CAPTION) && !obj.get(KEY_DASH_CAPTION).isJsonNull()) {
                arsImage.caption = obj.get(KEY_DASH_CAPTION).getAsString();
            }

            return arsImage;
        }
    }
}
