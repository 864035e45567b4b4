/*
 * Builds an HTTPResponse with a String body that stands for a failed connection. defaultError sets
 * status 0, a fixed message, an empty header map and the request that failed.
 */
package com.cyterex.android.fergusoncontainer.apihttp;

import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;
import com.cyterex.android.fergusoncontainer.apihttp.response.HTTPResponse;

import java.util.HashMap;

public class HTTPError extends HTTPResponse<String>
{
	private static final String TAG = "HTTPError";

	public HTTPError()
	{
		super();
	}

	public static String getTag()
	{
		return TAG;
	}

	public static HTTPError defaultError( HTTPRequest request)
	{
		HTTPError responseObj = new HTTPError();
		// Status 0 lies outside the HTTP status range, so it cannot be mistaken for a code sent by
		// a server.
		responseObj.setStatus(0);
		responseObj.setBody(TAG + " Error when processing the connection");
		responseObj.setHeaders(new HashMap<String, String>());
		responseObj.setHTTPRequest(request);
		return responseObj;
	}
}
