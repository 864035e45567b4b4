/*
 * Wraps okhttp3's HttpUrl behind this package's own type and offers two ways to get one. parse
 * takes a whole URL string, while the nested Builder assembles a URL piece by piece, forwards each
 * call to an okhttp HttpUrl.Builder and wraps the result.
 */
package com.quatato.android.domain.http;

import okhttp3.HttpUrl;

public final class HttpURL {

    private final HttpUrl okhttpURL;
    /**
     * Instances come only from parse or Builder.build, so okhttpURL is never null.
     */
    private HttpURL(final HttpUrl httpUrl) {
        this.okhttpURL = httpUrl;
    }

    public static HttpURL parse(final String url) {
        // okhttp3 HttpUrl.parse returns null for input it cannot parse, so that case is
        // reported here rather than wrapped.
        final HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Unparseable URL: " + url);
        }
        return new HttpURL(parsed);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return okhttpURL.toString();
    }

    /**
     * Wrapper around okhttp3.HttpUrl.Builder
     */
    public static class Builder {
        private final HttpUrl.Builder okhttpBuilder;

        private Builder() {
            okhttpBuilder = new HttpUrl.Builder();
        }

        public HttpURL build() {
            // okhttp's build needs a scheme and a host to have been set, and throws
            // IllegalStateException if either is missing.
            return new HttpURL(okhttpBuilder.build());
        }

        public Builder scheme(final String scheme) {
            // okhttp accepts only "http" or "https" here, ignoring case, and throws
            // IllegalArgumentException for anything else.
            okhttpBuilder.scheme(scheme);
            return this;
        }

        public Builder host(final String host) {
            okhttpBuilder.host(host);
            return this;
        }

        /**
         * Encodes the whole string as one segment, so a "/" inside it is escaped rather than
         * splitting the path.
         */
        public Builder addPathSegment(final String path) {
            okhttpBuilder.addPathSegment(path);
             return this;
        }

        public Builder addQueryParameter(final String key, final String value) {
            okhttpBuilder.addQueryParameter(key, value);
            return this;
        }

        /**
         * Splits on "/" into several segments, so "a/b" adds two.
         */
        public Builder addPathSegments(final String pathSegments) {
            okhttpBuilder.addPathSegments(pathSegments);
            return this;
        }

        public Builder fragment(final String fragment) {
            okhttpBuilder.fragment(fragment);
            return this;
        }
    }
}
