/*
 * Holds the SDK's start-up settings as an immutable value. The nested Builder collects them
 * through chained setters, and build copies every field into a new instance, so later builder
 * changes never reach an instance already built. Nothing is checked on build, so any field, mode
 * included, can be null. Equality and hashing cover all seven fields, so two configurations that
 * differ only in their shared secret are unequal, even though toString would print them the same.
 */
package com.quatato.mobile.configuration;

import androidx.annotation.Nullable;

import java.net.URI;
import java.util.Objects;

/**
 * The SDK's configuration as the app gives it: site key, touchpoint, host (the tenant server),
 * mode, and for admin mode the api key, shared secret and user id. Built with {@link Builder};
 * the builder's fields are read and written as properties from Kotlin.
 */
public final class OneConfiguration {
    @Nullable private final String siteKey;
    @Nullable private final URI touchpoint;
    @Nullable private final URI host;
    @Nullable private final OneMode mode;
    @Nullable private final String apiKey;
    @Nullable private final String sharedSecret;
    @Nullable private final String userId;

    /**
     * Copies each builder field once. The fields are final, so the instance cannot change after
     * this.
     */
    private OneConfiguration(Builder builder) {
        this.siteKey = builder.siteKey;
        this.touchpoint = builder.touchpoint;
        this.host = builder.host;
        this.mode = builder.mode;
        this.apiKey = builder.apiKey;
        this.sharedSecret = builder.sharedSecret;
        this.userId = builder.userId;
    }

    @Nullable public String getSiteKey() { return siteKey; }
    @Nullable public URI getTouchpoint() { return touchpoint; }
    @Nullable public URI getHost() { return host; }
    @Nullable public OneMode getMode() { return mode; }
    @Nullable public String getApiKey() { return apiKey; }
    @Nullable public String getSharedSecret() { return sharedSecret; }
    @Nullable public String getUserId() { return userId; }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        // The class is final, so no subclass can take part in the comparison.
        if (!(o instanceof OneConfiguration)) return false;
        OneConfiguration that = (OneConfiguration) o;
        // mode is an enum, so an identity comparison is enough. Objects.equals treats two null
        // fields as equal.
        return Objects.equals(siteKey, that.siteKey) && Objects.equals(touchpoint, that.touchpoint)
                && Objects.equals(host, that.host) && mode == that.mode
                && Objects.equals(apiKey, that.apiKey) && Objects.equals(sharedSecret, that.sharedSecret)
                && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal configurations always get
        // equal hash codes.
        return Objects.hash(siteKey, touchpoint, host, mode, apiKey, sharedSecret, userId);
    }

    /** The shared secret is left out so that it never reaches a log. */
    @Override
    public String toString() {
        // A null field prints inside its quotes, e.g. host='null'.
        return "OneConfiguration(siteKey='" + siteKey + "', touchpoint='" + touchpoint + "', host='" + host
                + "', mode='" + mode + "', apiKey='" + apiKey + "', userId='" + userId + "')";
    }

    public static final class Builder {
        @Nullable private String siteKey;
        @Nullable private URI touchpoint;
        @Nullable private URI host;
        /**
         * Defaults to USER, so a builder on which setMode is never called builds a user-mode
         * configuration. An explicit setMode(null) still clears it.
         */
        @Nullable private OneMode mode = OneMode.USER;
        @Nullable private String apiKey;
        @Nullable private String sharedSecret;
        @Nullable private String userId;

        @Nullable public String getSiteKey() { return siteKey; }
        /**
         * Each setter returns this, so calls can be chained.
         */
        public Builder setSiteKey(@Nullable String siteKey) { this.siteKey = siteKey; return this; }
        @Nullable public URI getTouchpoint() { return touchpoint; }
        public Builder setTouchpoint(@Nullable URI touchpoint) { this.touchpoint = touchpoint; return this; }
        @Nullable public URI getHost() { return host; }
        public Builder setHost(@Nullable URI host) { this.host = host; return this; }
        @Nullable public OneMode getMode() { return mode; }
        public Builder setMode(@Nullable OneMode mode) { this.mode = mode; return this; }
        @Nullable public String getApiKey() { return apiKey; }
        public Builder setApiKey(@Nullable String apiKey) { this.apiKey = apiKey; return this; }
        @Nullable public String getSharedSecret() { return sharedSecret; }
        public Builder setSharedSecret(@Nullable String sharedSecret) { this.sharedSecret = sharedSecret; return this; }
        @Nullable public String getUserId() { return userId; }
        public Builder setUserId(@Nullable String userId) { this.userId = userId; return this; }

        /**
         * Can be called more than once. Each call yields a separate instance holding the builder's
         * current values.
         */
        public OneConfiguration build() {
            return new OneConfiguration(this);
        }
    }
}
