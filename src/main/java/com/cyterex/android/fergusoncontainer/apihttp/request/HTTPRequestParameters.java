package com.cyterex.android.fergusoncontainer.apihttp.request;

import java.util.HashMap;

/**
 * HTTPRequestParameters is a class which extends a HashMap for use in HTTP Request objects. This is to allow
 * easier identification of these specific Objects types in methods which require them.
 */
@SuppressWarnings("serial")
public class HTTPRequestParameters extends HashMap<String, Object>
{
	/**
	 * Construct a blank HashMap instance.
	 */
	public HTTPRequestParameters()
	{
		// Starts empty. As in HashMap, null keys and values are accepted.
		super();
	}
}
