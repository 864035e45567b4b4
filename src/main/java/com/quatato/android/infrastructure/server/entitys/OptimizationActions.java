package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.quatato.OneInternalProvider;

/**
 * The decoded data of an optimization: the actions it asks for. Each action carries an asset
 * whose content is itself JSON (see {@link Content}).
 */
public class OptimizationActions {
    @SerializedName("actions")
    private Action[] actions;

    public Action[] getActions() {
        return actions;
    }

    public static class Action {
        @SerializedName("name")
        private String name;
        @SerializedName("asset")
        private Asset asset;

        public String getName() {
            return name;
        }

        public Asset getAsset() {
            return asset;
        }

        public static class Asset {
            /** An in-app message. */
            public static final int TYPE_NOTIFICATION = 1;
            /** A web page that is opened to receive the tid. */
            public static final int TYPE_IDENTITY_TRANSFER = 2;

            @SerializedName("type")
            private int type;
            @SerializedName("content")
            private String content;

            public int type() {
                return type;
            }

            public String getContent() {
                return content;
            }

            /** The content parsed, or null when it is not valid content JSON. */
            public Content getContentObject() {
                if (content == null) {
                    return null;
                }
                try {
                    return OneInternalProvider.getGson().fromJson(content, Content.class);
                } catch (JsonParseException e) {
                    OneInternalProvider.getLogger().error(e, null);
                    return null;
                }
            }
        }
    }
}
