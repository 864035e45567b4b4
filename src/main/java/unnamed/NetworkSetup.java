package unnamed;

import java.net.URI;

/**
 * Network settings of the container. The Java system property {@code backend.url} (for example
 * {@code http://127.0.0.1:8080}) sends every request to that server instead of the real host:
 * {@code https://host/path} becomes {@code <backend.url>/host/path}. Unset, URLs stay as they are.
 */
public final class NetworkSetup {

    public static final String BACKEND_URL_PROPERTY = "backend.url";

    private static volatile String backendUrl;

    private NetworkSetup() {
    }

    public static void initialize() {
        String value = System.getProperty(BACKEND_URL_PROPERTY);
        if (value != null) {
            value = value.trim();
            while (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        backendUrl = StringUtil.isNullOrEmpty(value) ? null : value;
    }

    /** The URL to connect to for a request URL (the setting is read anew, as a test may change it). */
    public static String route(final String url) {
        initialize();
        if (backendUrl == null || url == null || !url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith(backendUrl)) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = url.substring("https://".length());
        // keep a port of the real URL out of the path: https://host:443/p -> <backend>/host/p
        if (uri.getPort() != -1) {
            rest = uri.getHost() + rest.substring(rest.indexOf('/') < 0 ? rest.length() : rest.indexOf('/'));
        }
        return backendUrl + "/" + rest;
    }
}
