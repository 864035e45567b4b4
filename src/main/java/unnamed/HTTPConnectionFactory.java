/*
 * Builds an HttpURLConnection for one request and returns it unread; the caller reads the
 * response. When there is a body, the request is also started here. Settings follow the order the
 * connection class needs: the proxy when opening, then method, timeouts and headers, and the body
 * last. getOutputStream connects, and request properties can no longer change after that.
 */
package unnamed;

import com.cyterex.android.fergusoncontainer.apihttp.HTTPProxyData;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Opens the connection for an {@link HTTPRequest}: URL (routed by {@link NetworkSetup}), proxy,
 * method, headers, timeout and body. HttpURLConnection has no PATCH, so a PATCH is sent as POST
 * with the header {@code X-HTTP-Method-Override: PATCH}.
 */
public final class HTTPConnectionFactory {

    private HTTPConnectionFactory() {
    }

    public static HttpURLConnection openConnection(final HTTPRequest request) throws java.io.IOException {
        URL url = new URL(NetworkSetup.route(request.getURL()));
        HTTPProxyData proxyData = request.getProxy();
        HttpURLConnection connection;
        if (proxyData != null) {
            // InetSocketAddress resolves the proxy host given by getUrl as a hostname.
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyData.getUrl(), proxyData.getPort()));
            connection = (HttpURLConnection) url.openConnection(proxy);
        } else {
            connection = (HttpURLConnection) url.openConnection();
        }
        // A null method means GET.
        String method = request.getHTTPMethod() == null ? HTTPRequest.HTTPMethod.GET : request.getHTTPMethod();
        if (HTTPRequest.HTTPMethod.PATCH.equals(method)) {
            connection.setRequestMethod(HTTPRequest.HTTPMethod.POST);
            connection.setRequestProperty("X-HTTP-Method-Override", HTTPRequest.HTTPMethod.PATCH);
        } else {
            connection.setRequestMethod(method);
        }
        // The same value bounds connecting and each read, in milliseconds. Zero means no timeout.
        connection.setConnectTimeout(request.getTimeout());
        connection.setReadTimeout(request.getTimeout());
        connection.setDoInput(true);
        // Set before the request's headers, so an Accept header in the request replaces this
        // default.
        connection.setRequestProperty("Accept", "application/json");
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Headers whose names are in the ignore list are not sent at all.
                if (request.getIgnoreHeaders() != null && request.getIgnoreHeaders().contains(header.getKey())) {
                    continue;
                }
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        String body = request.getBody();
        if (body != null) {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Set after the request's headers, so it overrides any Content-Type they carry
            // whenever a body is sent.
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // Connects the request. Closing in finally releases the stream even when the write
            // fails, and the IOException still reaches the caller.
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        }
        return connection;
    }
}
