/*
 * Assembles a URL in two buffers, the path and the query, which build joins in that order. The
 * path is seeded with a base URL stripped of trailing slashes, and appendPath adds each segment
 * after a '/'. addQueryParameter opens the query with '?' and separates later pairs with '&'. Both
 * methods can percent-encode their input.
 */
package unnamed;

import com.cyterex.android.fergusoncontainer.api.FergusonContainer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds gateway URLs: {@code UrlBuilder.create(null)} starts from the container's gateway URL,
 * path segments are joined with "/", query parameters with "?"/"&".
 */
public final class UrlBuilder {

    private final StringBuilder path;
    private final StringBuilder query = new StringBuilder();

    private UrlBuilder(final String base) {
        // With no base and no gateway URL from FergusonContainer, construction fails at once
        // instead of producing a relative URL.
        String start = base == null ? FergusonContainer.getURL() : base;
        if (start == null) {
            throw new IllegalStateException("No gateway URL: the container is not initialized");
        }
        while (start.endsWith("/")) {
            start = start.substring(0, start.length() - 1);
        }
        path = new StringBuilder(start);
    }

    /** @param base the URL to start from, or null for the gateway URL */
    public static UrlBuilder create(final String base) {
        return new UrlBuilder(base);
    }

    public UrlBuilder appendPath(final boolean encode, final String[] segments) {
        for (String segment : segments) {
            path.append('/').append(encode ? encode(segment) : segment);
        }
        return this;
    }

    public UrlBuilder addQueryParameter(final String name, final String value, final boolean encode) {
        // The separator depends only on this builder's query buffer, so a '?' already inside the
        // base URL is not taken into account.
        query.append(query.length() == 0 ? '?' : '&')
                .append(encode ? encode(name) : name)
                .append('=')
                .append(encode ? encode(value) : value);
        return this;
    }

    public String build() {
        return path.toString() + query;
    }

    private static String encode(final String value) {
        try {
            // URLEncoder writes a space as '+', which is turned into %20, so "a b" becomes
            // "a%20b"; a literal plus was already written as %2B and is left alone.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
