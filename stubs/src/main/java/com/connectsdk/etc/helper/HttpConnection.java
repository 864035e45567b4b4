// Stand-in for the Connect SDK (connect-sdk-android, not served by any registry here; only two of its files are
// bundled in src/main/java); not the real library. A small HTTP helper: the redirect target of a URL.
package com.connectsdk.etc.helper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;

public class HttpConnection {
    private final URI uri;

    private HttpConnection(URI uri) {
        this.uri = uri;
    }

    public static HttpConnection newInstance(URI uri) {
        return new HttpConnection(uri);
    }

    /** The Location of a 3xx answer for url (resolved against it), or null. */
    public String getRedirect(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null) {
                return URI.create(url).resolve(location).toString();
            }
            return null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public URI getUri() {
        return uri;
    }
}
