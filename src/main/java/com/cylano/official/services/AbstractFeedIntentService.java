/*
 * Fetches one feed URL per intent on the IntentService worker thread and passes the HTTP status, a
 * served-from-cache flag and the body text to a subclass through onDataReceived. Subclasses put
 * their endpoint into the KEY_URL extra and then delegate to onHandleIntent here, which runs a
 * synchronous GET on one static OkHttpClient shared by every subclass. setCache attaches a disk
 * cache to that shared client, so it affects every feed, but only for requests made after it runs.
 */
package com.cylano.official.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cylano.official.utils.SharedPreferencesUtils;
import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Base service for feed reads. Requires the key KEY_URL with the feed endpoint to read data from. onHandleIntent reads
 * data from the feed and sends it to derived services by onDataReceived method. It sets basic authorization when
 * the "useTestFeeds" boolean preference is true.
 */
public abstract class AbstractFeedIntentService extends IntentService {


    /**
     * Passed as the code to onDataReceived when the request throws an IOException; every other
     * code comes from the HTTP response.
     */
    public static final int CODE_ERROR = -1;

    public static final String KEY_URL = "url";

    public static final String KEY_CODE = "code";
    public static final String KEY_RESPONSE = "response";

    /**
     * Extra that some subclasses read and append after a slash to their endpoint before setting
     * KEY_URL.
     */
    public static final String KEY_MATCH_ID = "match_id";


    private static final String LOG = AbstractFeedIntentService.class.getName();

    /**
     * Static, so the interceptor, the cache and any authenticator set on it are shared by every
     * subclass and every request.
     */
    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.interceptors().add(new BackendUrlInterceptor());
    }

    private static final DateTimeFormatter headerDateDTF =
            DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss zzz");

    /**
     * Creates a IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public AbstractFeedIntentService(String name) {
        super(name);
    }

    /**
     * Example: 10 * 1024 * 1024 = 10,485,760 bytes in the responses folder under the app cache
     * dir; an Error thrown while creating the cache is only logged, and the client then runs
     * without one.
     */
    public static void setCache(Context context) {
        File httpCacheDirectory = new File(context.getCacheDir(), "responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB

        try {
            Cache cache = new Cache(httpCacheDirectory, cacheSize);
            client.setCache(cache);
        } catch (Error e) {
            Log.e(LOG, "Could not create http cache", e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getExtras().getString(KEY_URL);
            // A missing or empty URL ends handling quietly, so onDataReceived is not called and no
            // event is posted.
            if (url != null && !url.isEmpty()) {

                Request.Builder builder;
                try {
                    builder = new Request.Builder();
                    builder.url(url);

                    Request request = builder.build();

                    // apply basic auth header when test feeds are enabled
                    if (SharedPreferencesUtils.getBooleanPref(getApplicationContext(),
                            "useTestFeeds", false)) {
                        // OkHttp calls authenticate after a 401 challenge; the returned copy of
                        // the request carries the basic Authorization header and is retried.
                        client.setAuthenticator(new Authenticator() {
                            @Override
                            public Request authenticate(Proxy proxy, Response response)
                                    throws IOException {
                                String credential = Credentials.basic("demo@feeds.example",
                                        "FEED_PASSWORD_PLACEHOLDER");

                                return response.request().newBuilder()
                                        .header("Authorization", credential)
                                        .build();
                            }

                            @Override
                            public Request authenticateProxy(Proxy proxy, Response response)
                                    throws IOException {
                                // Returning null gives up on proxy challenges, so a 407 response
                                // is handed back as is.
                                return null;
                            }
                        });
                    }

                    Call call = client.newCall(request);
                    Response response = call.execute();
                    int code = response.code();
                    String body = response.body().string();
                    // networkResponse is null only when the response came entirely from the cache,
                    // which is reported as cached true.
                    onDataReceived(code, response.networkResponse() == null, body);

                } catch (IOException e) {
                    e.printStackTrace();
                    // The exception message takes the place of the body, so with CODE_ERROR
                    // subclasses receive text that is not feed data.
                    onDataReceived(CODE_ERROR, false, e.getLocalizedMessage());
                }
            }
        }
    }

    private static String buildKey(String url, String range) {
        return url + range;
    }

    /**
     * Runs on the worker thread once per request that was sent, whether it succeeded or failed.
     */
    protected abstract void onDataReceived(int code, boolean cached, String body);


}
