/*
 * Executes one PingitClubHttpRequest on the thread that calls run, using HttpURLConnection, and
 * reports to the HttpTaskEndNotifier exactly once. run checks the URL and opens and configures the
 * connection. For requests that are not reachability checks it also adds headers and a JSON body,
 * then reads the status and response text. The connection, status code and response text are
 * instance state set during run and read by the helpers, so every helper needs run to have opened
 * the connection first. The notifier gets the response text, or null, and a flag that is true only
 * for a 2xx status.
 */
package com.cyterex.pingitclub.framework.http.handler;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;
import com.cyterex.pingitclub.framework.http.handler.listener.HttpTaskEndNotifier;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequest;
import com.cyterex.pingitclub.framework.util.SDKLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import unnamed.NetworkSetup;

/**Runs a single HTTPS request and reports the result to the end notifier.*/

public class HttpRequestExecutorTask implements Runnable {
    private final String TAG = "Http Executor";
    private final String CONTENT_TYPE_KEY = "Content-Type";
    private final String CONTENT_TYPE_VALUE = "application/json";
    private final String CORRELATION_ID_KEY = "Correlation-ID";

    /*JSON OBJECT KEYS USED FOR BUILDING THE REQUEST BODY*/
    private final String DATA_TAG = "data";
    private final String ATTRIBUTES_TAG = "attributes";
    private final String TYPE_TAG = "type";
    private final String ID_TAG = "id";

    /**
     * Connect timeout in milliseconds: 60000 is one minute. It bounds establishing the
     * connection and also each wait for response data.
     */
    private final int CONNECTION_TIMEOUT = 60000;

    /**
     * Stays 0 if run fails before a status is read, which makes isSuccess return false.
     */
    private int responseCode;
    private final PingitClubHttpRequest request;
    private HttpURLConnection connection;
    private HttpTaskEndNotifier mHttpTaskEndNotifier;
    /**
     * Null until handleResponseMessage finishes; it is passed to the notifier unchanged.
     */
    private String response;

    public HttpRequestExecutorTask(final PingitClubHttpRequest request,HttpTaskEndNotifier httpTaskEndNotifierListener) {
        this.mHttpTaskEndNotifier=httpTaskEndNotifierListener;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            String url = request.getUrl();
            SDKLog.info(TAG, String.format("Starting request for: %s", url));

            // Only URLs starting with "https:" are accepted. The check is case-sensitive and
            // happens before trimming.
            if (url == null || url.isEmpty() || !url.startsWith("https:")) {
                // Reports a failure with no response and returns. The finally block then runs with
                // connection still null and the notification at the end of run is skipped, so the
                // notifier is called only once.
                this.mHttpTaskEndNotifier.onHttpRequestComplete(null,false);
                return;
            }
            // Create connection
            // backend.url, when set, sends the request to that server (see NetworkSetup)
            URL urlObject = new URL(NetworkSetup.route(request.getUrl().trim()));
            connection = (HttpURLConnection) urlObject.openConnection();
            // The method string comes from the request unchecked; the builder forces GET for
            // reachability checks.
            connection.setRequestMethod(request.getRequestType());
            connection.setDoInput(true);
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.setReadTimeout(CONNECTION_TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            // Output has to be enabled before connecting. It uses the same test as the body step,
            // so any request with a non-empty body map or the empty-body flag can write.
            connection.setDoOutput(bodyRequired());
            // Reachability checks send neither the default headers, the user headers nor a body.
            if (!request.isReachableCheck()) {
                constructForActionableRequest();
            }
            // If a body was written, getOutputStream has already opened the connection and this
            // call does nothing more; otherwise the connection opens here.
            connection.connect();
            responseCode = connection.getResponseCode();
            handleResponseMessage();
            if (!request.isReachableCheck()) {
                SDKLog.verbose(TAG, String.format("Have response: %s", response));
            }
        } catch (Exception e) {
            //Do nothing.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Runs after success and after any caught exception alike; an exception before the status
        // is read leaves responseCode at 0, so the notifier gets a false success flag.
        this.mHttpTaskEndNotifier.onHttpRequestComplete(response, isSuccess());
    }

    private void constructForActionableRequest() throws IOException {
        // Defaults go first because setRequestProperty replaces an existing value, so a user
        // header named Content-Type or Correlation-ID overrides the default. All headers must be
        // set before setBody, since opening the output stream connects and request properties can
        // no longer be changed.
        setDefaultHeaders();
        setUserDefinedHeaders();
        if (bodyRequired()) {
            SDKLog.info(TAG, "Request requires body, setting from user defined properties");
            setBody();
        }
    }

    private void setDefaultHeaders() {
        connection.setRequestProperty(CONTENT_TYPE_KEY, CONTENT_TYPE_VALUE);
        connection.setRequestProperty(CORRELATION_ID_KEY, request.getCorrelationId());
    }

    private void setUserDefinedHeaders(){
        Map<String,String> headers = request.getHeaders();
        ArrayList<String> list =  new ArrayList<String>(headers.keySet());
        for(String headerTag: list){
            String headerVal = headers.get(headerTag);
            connection.setRequestProperty(headerTag,headerVal);
        }
    }

    /**
     * Copies each body entry as a string field of one flat JSON object; no value is nested or
     * converted.
     */
    private JSONObject createUserDefinedBody(Map<String, String> fieldMap) {
        JSONObject bodyJson = new JSONObject();
        for (String key : fieldMap.keySet()) {
            bodyJson.put(key, fieldMap.get(key));
        }
        return bodyJson;
    }

    private boolean bodyRequired(){
        // True for a non-empty body map, or for an empty map when the request asks for an empty
        // body, in which case the attributes object is sent with no fields.
        return !request.getBody().isEmpty() || request.isEmptyBodyRequired();
    }
    private void setBody() throws IOException {
        final Map<String,String> body = request.getBody();
        OutputStream os = connection.getOutputStream();
        OutputStreamWriter osw = new OutputStreamWriter(os, StandardCharsets.UTF_8);
        // Builds the shape data -> {id, type, attributes}; the local named attributes is the
        // object placed under data. For example, id "ab12", type "user" and body {name=Jo} give
        // data.id "AB12", data.type "user" and data.attributes {name: "Jo"}. Id and type are left
        // out when null or empty.
        JSONObject data = new JSONObject();
        JSONObject attributes = new JSONObject();
        if (hasId()) {
            String requestId = request.getRequestId().toUpperCase();
            SDKLog.info(TAG, String.format("Setting ID field with value: %s", requestId));
            attributes.put(ID_TAG, requestId);
        }
        if(hasOperationType()){
            attributes.put(TYPE_TAG,request.getType());
        }
        attributes.put(ATTRIBUTES_TAG,createUserDefinedBody(body));
        data.put(DATA_TAG, attributes);
        // The writer is flushed and closed before the raw stream so the buffered UTF-8 text
        // reaches the connection.
        osw.write(data.toString());
        osw.flush();
        osw.close();
        os.close();
    }

    private void handleResponseMessage() throws IOException {
        InputStream is;
        // Redirects are followed, so this is the status of the final response. A non-2xx status
        // reads the error stream; if that is null, building the reader throws and the catch in run
        // leaves response null.
        if (isSuccess()) {
            is = connection.getInputStream();
        } else {
            is = connection.getErrorStream();
        }
        // Decodes with the platform default charset, not the UTF-8 used to write the request body.
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        String line;
        StringBuilder packet = new StringBuilder();
        while ((line = rd.readLine()) != null) {
            // Line breaks are dropped, so a body of "{" and "}" on two lines comes back as "{}".
            packet.append(line);
        }
        is.close();
        rd.close();
        response = packet.toString();
    }



    private boolean hasId(){
        String id=request.getRequestId();
        return id!=null && !id.isEmpty();
    }

    private boolean hasOperationType(){
        String type = request.getType();
        return type !=null && !type.isEmpty();
    }
    private boolean isSuccess() {
        // Inclusive 2xx range: 200 and 204 succeed, 199 and 300 fail.
        return responseCode >= 200 && responseCode <= 299;
    }



}
