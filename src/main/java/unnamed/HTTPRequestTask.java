package unnamed;

import android.os.AsyncTask;

import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;

/**
 * Runs requests off the main thread: each request connects, and its callback parses the answer
 * and posts the result to the main thread.
 */
public class HTTPRequestTask extends AsyncTask<HTTPRequest, Void, Void> {

    @Override
    protected Void doInBackground(HTTPRequest... requests) {
        for (HTTPRequest request : requests) {
            if (request != null) {
                request.connect();
            }
        }
        return null;
    }
}
