package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyterex.android.fergusoncontainer.apihttp.HTTPError;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;
import com.cyterex.android.fergusoncontainer.apihttp.response.HTTPResponse;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns an open connection into an {@link HTTPResponse} and hands it to the subclass on the main
 * thread: a 2xx status goes to {@link #onResponse}, any other status to {@link #onErrorResponse},
 * and a failure to connect or read to {@link #onError}.
 *
 * @param <T> the parsed body type
 */
public abstract class HTTPCallback<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HTTPRequest httpRequest;

    public void setHTTPRequest(final HTTPRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    public HTTPRequest getHTTPRequest() {
        return httpRequest;
    }

    public abstract T parseBody(InputStream inputStream);

    public abstract T parseBody(HttpURLConnection connection, boolean error);

    /** Reads status, headers and body; runs on the request thread. */
    public void parseConnection(final HttpURLConnection connection) throws java.io.IOException {
        final int status = connection.getResponseCode();
        final boolean error = status < 200 || status > 299;
        final HTTPResponse<T> response = new HTTPResponse<T>();
        response.setStatus(status);
        response.setHTTPRequest(httpRequest);
        Map<String, String> headers = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                headers.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        response.setHeaders(headers);
        response.setBody(parseBody(connection, error));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error) {
                    onErrorResponse(response);
                } else {
                    onResponse(response);
                }
            }
        });
    }

    /** Reports a request that got no answer; the error is completed with the request. */
    public void deliverError(final HTTPError error) {
        final HTTPError delivered = error.getHTTPRequest() == null && error.getBody() == null
                ? HTTPError.defaultError(httpRequest) : error;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onError(delivered);
            }
        });
    }

    protected abstract void onResponse(HTTPResponse<T> response);

    protected abstract void onErrorResponse(HTTPResponse<T> response);

    protected abstract void onError(HTTPError error);
}
