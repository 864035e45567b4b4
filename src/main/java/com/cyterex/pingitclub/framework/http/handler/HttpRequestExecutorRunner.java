/*
 * Runs a request on a single-thread executor and delivers the outcome on the Android main thread.
 * The task's completion callback parses the raw response text into a JSONObject. If that text is
 * empty or fails to parse, it uses a fixed error-shaped JSON instead. It then calls onSuccess or
 * onError according to the success flag.
 */
package com.cyterex.pingitclub.framework.http.handler;

import android.os.Handler;
import android.os.Looper;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;
import com.cyterex.pingitclub.framework.http.handler.listener.PingitClubRequestListener;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequest;
import com.cyterex.pingitclub.framework.http.response.BasePingitClubHttpResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.util.SDKLog;
import com.cyterex.pingitclub.framework.util.Utils;

/**
 * The class responsible of executing the HttpRequest via the HttpRequestExecutor
 */
public class HttpRequestExecutorRunner implements HttpRequestTask {

    private final String TAG = "HttpRequestRunner";
    /**
     * Fallback body used when the response is empty or not valid JSON, shaped as an errors array
     * holding a code, title and detail.
     */
    private static final String DEFAULT_JSON_RESPONSE = "{\"errors\":[{\"code\":\"FRP057\",\"title\":\"FRP057\",\"detail\":\"Uh-oh – something went wrong there. Please try again later. If that doesn't help, call us on 0300 000 0000 and say you're calling about error code FRP057\"}]}";

    private ExecutorTaskService mExecutorService;
    private final PingitClubHttpRequest request;
    private final PingitClubRequestListener listener;

    public HttpRequestExecutorRunner(PingitClubHttpRequest request, PingitClubRequestListener listener) {
        this.request = request;
        this.listener = listener;
        mExecutorService = ExecutorTaskService.getInstance();
    }

    @Override
    public void run() {
        HttpRequestExecutorTask runnable = new HttpRequestExecutorTask(request, (response, isSuccessful) -> {
            mExecutorService.getExecutor().shutdown();
            // Posting to the main looper makes the listener run on the UI thread instead of the
            // executor thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    JSONObject json;
                    try {
                        if (!Utils.isEmptyOrNull(response)) {
                            json = new JSONObject(response);
                        } else {
                            json = new JSONObject(DEFAULT_JSON_RESPONSE);
                        }
                    } catch (Exception e) {
                        json = new JSONObject(DEFAULT_JSON_RESPONSE);
                    }
                    // Only the flag picks the callback, so a success with an empty body still
                    // reaches onSuccess, carrying the fallback error JSON.
                    if (isSuccessful) {
                        SDKLog.info(TAG, "Request success");
                        listener.onSuccess(new BasePingitClubHttpResponse(json));
                    } else {
                        SDKLog.error(TAG, "Request fail");
                        listener.onError(new PingitClubHttpErrorResponse(json));
                    }
                }
            });
        });

        // The request runs off the calling thread, so run returns at once.
        mExecutorService.getExecutor().submit(runnable);
    }
}
