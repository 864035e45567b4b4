/*
 * Holds configuration parsed from a metadata JSON object: subscription create and validate
 * endpoints, studio contact details, player branding values and a player domain. The nested
 * deserializer picks out each top-level section when it is present and not JSON null, and maps the
 * section's dash-prefixed keys onto a small nested class. Missing sections leave their field null,
 * so callers must check each one before use.
 */
package com.cylano.official.objects;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class Metadata {
    public static final String KEY_METADATA = "Metadata";
    /**
     * These are the top-level section names the deserializer looks up.
     */
    public static final String KEY_SUBSCRIPTIONCREATE = "SubscriptionCreate";
    public static final String KEY_SUBSCRIPTIONVALIDATE = "SubscriptionValidate";
    public static final String KEY_STUDIO = "Studio";
    public static final String KEY_PLAYERBRANDING = "PlayerBranding";
    public static final String KEY_PLAYERDOMAIN = "PlayerDomain";

    /**
     * Attribute keys inside a section; -url is shared by both subscription sections.
     */
    public static final String KEY_URL = "-url";
    public static final String KEY_REQUIRED = "-required";
    public static final String KEY_PHONE = "-phone";
    public static final String KEY_EMAIL = "-email";
    public static final String KEY_ONDEMAND = "-ondemand";
    public static final String KEY_LIVE = "-live";

    public static final String PREFS_KEY_SUBSCRIPTIONCREATE_URL = "SubscriptionCreateUrl";
    public static final String PREFS_KEY_SUBSCRIPTIONVALIDATE_URL = "SubscriptionValidateUrl";
    public static final String PREFS_KEY_SUBSCRIPTIONVALIDATE_REQUIRED = "SubscriptionValidateRequired";
    public static final String PREFS_KEY_PLAYERDOMAIN = "PlayerDomain";
    public static final String PREFS_KEY_STUDIO_PHONE = "StudioPhone";
    public static final String PREFS_KEY_STUDIO_EMAIL = "StudioEmail";
    public static final String PREFS_KEY_PLAYERBRANDING_ONDEMAND = "PlayerBrandingOnDemand";
    public static final String PREFS_KEY_PLAYERBRANDING_LIVE = "PlayerBrandingLive";

    public class SubscriptionCreate {
        @SerializedName(KEY_URL)
        public String url;
    }

    public class SubscriptionValidate {
        /**
         * required is kept as the raw string, not a boolean.
         */
        @SerializedName(KEY_REQUIRED)
        public String required;
        @SerializedName(KEY_URL)
        public String url;
    }

    public class Studio {
        @SerializedName(KEY_PHONE)
        public String phone;
        @SerializedName(KEY_EMAIL)
        public String email;
    }

    public class PlayerBranding {
        @SerializedName(KEY_ONDEMAND)
        public String onDemand;
        @SerializedName(KEY_LIVE)
        public String live;
    }

    public SubscriptionCreate subscriptionCreate;
    public SubscriptionValidate subscriptionValidate;
    public Studio studio;
    public PlayerBranding playerBranding;
    public String playerDomain;

    public static class Deserializer implements JsonDeserializer<Metadata> {
        @Override
        public Metadata deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A fresh Gson is used instead of context, so sections are mapped by plain reflection
            // on their annotations and not by adapters registered with the calling Gson.
            Gson gson = new Gson();
            JsonObject obj = json.getAsJsonObject();
            Metadata metadata = new Metadata();

            if (obj.has(KEY_SUBSCRIPTIONCREATE) && !obj.get(KEY_SUBSCRIPTIONCREATE).isJsonNull()) {
                metadata.subscriptionCreate = gson.fromJson(obj.get(KEY_SUBSCRIPTIONCREATE), SubscriptionCreate.class);
            }

            if (obj.has(KEY_SUBSCRIPTIONVALIDATE) && !obj.get(KEY_SUBSCRIPTIONVALIDATE).isJsonNull()) {
                metadata.subscriptionValidate = gson.fromJson(obj.get(KEY_SUBSCRIPTIONVALIDATE), SubscriptionValidate.class);
            }

            if (obj.has(KEY_STUDIO) && !obj.get(KEY_STUDIO).isJsonNull()) {
                metadata.studio = gson.fromJson(obj.get(KEY_STUDIO), Studio.class);
            }

            if (obj.has(KEY_PLAYERBRANDING) && !obj.get(KEY_PLAYERBRANDING).isJsonNull()) {
                metadata.playerBranding = gson.fromJson(obj.get(KEY_PLAYERBRANDING), PlayerBranding.class);
            }

            // playerDomain is a plain string rather than a section object; getAsString throws if
            // it arrives as a JSON object.
            if (obj.has(KEY_PLAYERDOMAIN) && !obj.get(KEY_PLAYERDOMAIN).isJsonNull()) {
                metadata.playerDomain = obj.get(KEY_PLAYERDOMAIN).getAsString();
            }

            return metadata;
        }
    }
}
