package com.cyterex.android.fergusoncontainer.apihttp.request;

import com.cyterex.android.fergusoncontainer.api.Validation;
import com.cyterex.android.fergusoncontainer.apihttp.HTTPError;
import com.cyterex.android.fergusoncontainer.apihttp.HTTPProxyData;
import com.cyterex.android.fergusoncontainer.utilities.Exception.FergusonException;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HTTPCallback;
import unnamed.HTTPConnectionFactory;

/**
 * Requests are made through Builder. connect() runs on the calling thread and reports only through
 * the callback.
 */
public class HTTPRequest
{
	private final static String TAG = "HTTPRequest";

	/**
	 * 30 * 1000 = 30000 ms, i.e. 30 seconds.
	 */
	private final static int 	DEFAULT_TIMEOUT = 30*1000;
	/**
	 * Only a holder of string constants. The method is stored as a plain String, so any value is
	 * accepted.
	 */
	public @interface HTTPMethod
	{
		 String GET 		= "GET";
		 String PUT 		= "PUT";
		 String POST 		= "POST";
		 String DELETE 		= "DELETE";
		 String HEAD 		= "HEAD";
		 String OPTIONS 	= "OPTIONS";
		 String TRACE 		= "TRACE";
		 String PATCH 		= "PATCH";
	}

	private String							url;
	private String							httpMethod;
	private String							body;
	private Map<String, String> 			headers;
	private List<String>					ignoreHeaders;
	private int								timeout = DEFAULT_TIMEOUT;
	private HTTPCallback					callback;
	private HTTPProxyData					proxy;

	/**
	 *  Beginning of HTTPRequest.Builder pattern.
	 */

	@SuppressWarnings("WeakerAccess")
	public static class Builder
	{
		private String							url;
		private String							httpMethod;
		private String							body;
		/**
		 * Starts as an empty map so setHeaderKeyValue works without setHeaderMap. Passing null to
		 * setHeaderMap makes later setHeaderKeyValue calls throw NullPointerException.
		 */
		private Map<String, String> 			headers = new HashMap<>();
		List<String>							ignoreHeaders;
		private int								timeout = DEFAULT_TIMEOUT;
		private HTTPCallback					callback;
		private HTTPProxyData					proxy;

		/**
		 * Builder constructor
		 */
		public Builder()
		{

		}

		/**
		 *
		 * @param url - String The URL link to the required remote host. Cannot be empty
		 * @return Builder
		 */
		public Builder setURL( String url)
		{
			this.url = url;
			return this;
		}


		/**
		 *
		 * @param httpMethod - String The HTTP action to send to the remote host. Can set using help of HTTPMethod interace.
		 * @return Builder
		 */
		public Builder setHTTPMethod( String httpMethod)
		{
			this.httpMethod = httpMethod;
			return this;
		}

		/**
		 *
		 * @param body - String The body to send to the remote host. Can be empty
		 * @return Builder
		 */

		public Builder setBody( String body)
		{
			this.body = body;
			return this;
		}

		/**
		 *
		 * @param headers - Map<String,String> A Map containing the headers which you would like to send to the remote host.
		 * @return Builder
		 */

		public Builder setHeaderMap( Map<String, String> headers)
		{
			// Replaces the whole map, dropping pairs added earlier. The caller's map is kept by
			// reference, not copied.
			this.headers = headers;
			return this;
		}

		/**
		 *
		 * @param key - Text part of header
		 * @param value - Value part of header
		 * @return Builder - Adds a header to HTTPRequest
		 */
		public Builder setHeaderKeyValue( String key, String value )
		{
			this.headers.put( key, value );
			return this;
		}

		/**
		 *
		 * @param ignoreHeaders - List<String> A List of the headers which you would like the console to
		 *                      handle but your third party doesn't really like.
		 * @return	Builder
		 */
		public Builder setIgnoreHeaders(List< String> ignoreHeaders)
		{
			this.ignoreHeaders = ignoreHeaders;
			return this;
		}
		/**
		 *
		 * @param timeout int - Time in miliseconds
		 * @return Builder
		 */
		public Builder setTimeout( int timeout)
		{
			this.timeout = timeout;
			return this;
		}

		/**
		 *
		 * @param callback HTTPCallback - The callback object which will be sent to the caller.
		 *                    Can be overridden to the needs of the App.
		 * @return Builder
		 */
		public Builder setCallback( HTTPCallback callback)
		{
			this.callback = callback;
			return this;
		}

		/**
		 *
		 * @param proxy HTTPProxyData - Proxy details if passing the call via a proxy server.
		 * @return Builder
		 */
		public Builder setProxy( HTTPProxyData proxy)
		{
			this.proxy = proxy;
			return this;
		}

		/**
		 *
		 * @return  HTTPRequest
		 * @throws  FergusonException - When no URL has been passed.
		 */
		public HTTPRequest build()
		{
			// Only the URL is checked. The method, callback and proxy may still be null.
			if ( Validation.validateString(url) )
			{
				throw new FergusonException(TAG," Invalid URL passed to request builder");
			}

			return new HTTPRequest(this);
		}
	}

	/*************************************
	 * End of HTTPRequest.Builder object *
	 *************************************/

	private HTTPRequest( Builder builder )
	{
		this.url 				= builder.url;
		this.httpMethod			= builder.httpMethod;
		this.body 				= builder.body;
		// The builder's map is shared, so two requests built from one builder share one header
		// map.
		this.headers 			= builder.headers;
		this.ignoreHeaders		= builder.ignoreHeaders;
		// Goes through setCallback so the callback is bound to this new request.
		setCallback(builder.callback);
		this.timeout 			= builder.timeout;
		this.proxy 				= builder.proxy;
	}

	/**
	 * Open connection to remote host
	 */

	public void connect()
	{
		HttpURLConnection connection = null;

		try
		{
			// Any exception here, including one from parseConnection, reaches the callback as an
			// empty HTTPError.
			connection = HTTPConnectionFactory.openConnection( this );
			connection.connect();

			if( callback != null )
			{
				callback.parseConnection( connection );
			}
		}
		catch( Exception e )
		{
			if(callback != null )
			{
				callback.deliverError( new HTTPError() );
			}
		}
		finally
		{
			// The connection is null when openConnection threw, so there is nothing to close.
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}

	/**
	 * Return the URL.
	 * @return String The URL associated with this request.
	 */
	public String getURL()
	{
		return url;
	}

	/**
	 * Set the request URL.
	 * @param url String. The URl of the request.
	 */
	public void setURL( String url )
	{
		this.url = url;
	}

	/**
	 * Get the HTTP method to be applied.
	 * @return String. The HTTP method applied as a String.
	 */
	public String getHTTPMethod()
	{
		return httpMethod;
	}


	/**
	 * Set the method which should be used when connecting to the host.
	 * @param httpMethod String. eg. GET, POST etc.
	 */
	public void setHTTPMethod( String httpMethod )
	{
		this.httpMethod = httpMethod;
	}

	/**
	 * Gets the body of the request.
	 * @return String. The data to be sent to the remote host.
	 */
	public String getBody()
	{
		return body;
	}

	/**
	 * Set the body of the request, to be applied to the remote host.
	 * @param body String. The data to be consumed by the remote host.
	 */
	public void setBody( String body )
	{
		this.body = body;
	}

	/**
	 * Returns the headers set up on the HTTPRequest object.
	 * @return Map<String, String> Containing all headers which are being
	 * sent to the remote host.
	 */
	public Map<String, String> getHeaders()
	{
		return headers;
	}

	/**
	 * Set all headers which should be applied to the remote host.
	 * If headers are already present, the valid new entries are added to them.
	 * @param headers Map<String, String> containing all headers which are
	 *                sent to the remote host.
	 */

	public void setHeaders( Map<String, String> headers )
	{
		if( headers == null )
		{
			return;
		}

		// When no headers exist yet, the given map is adopted by reference. Otherwise its entries
		// are merged, and new values overwrite existing keys.
		if( this.headers == null || this.headers.size() == 0 )
		{
			this.headers = headers;
		}
		else
		{
			for( Map.Entry<String, String>entry : headers.entrySet() )
			{
				// An entry is copied only when validateStrings returns false for its key and value
				// together.
				if( ! Validation.validateStrings(entry.getKey(),entry.getValue()))
				{
					this.headers.put(entry.getKey(),entry.getValue());
				}
			}
		}
	}

	/**
	 * Get the time to wait (in ms) for the connection.
	 * @return The timeout in ms
	 */
	public int getTimeout()
	{
		return timeout;
	}

	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
	}

	/**
	 * Gets the object responsible for delivering the parsed response for consumption by the user
	 * @return HTTPCallback object
	 */
	public  HTTPCallback getCallback()
	{
		return callback;
	}

	/**
	 * Sets the callback which will be returned on successful/unsuccessful completion of a thread.
	 * @param callback HTTPCallback
	 */
	public void setCallback( HTTPCallback callback)
	{
		// The callback is bound before it is stored. Null clears it without binding.
		if( callback != null)
		{
			callback.setHTTPRequest( this );
		}
		this.callback = callback;
	}

	public List< String > getIgnoreHeaders()
	{
		return this.ignoreHeaders;
	}

	public void setIgnoreHeaders( List< String > headers )
	{
		this.ignoreHeaders = headers;
	}

	public HTTPProxyData getProxy()
	{
		return this.proxy;
	}

	public void setProxy( HTTPProxyData proxy )
	{
		this.proxy = proxy;
	}

	/**
	 *
	 * @param headers Map<String,String> which headers are to be added.
	 * @param key String header key
	 * @param value String header value.
	 */

	private static void putHeader(final Map<String, String> headers, final String key, final String value)
	{
		// A null map is ignored rather than raising an exception.
		if( headers == null )
		{
			return;
		}
		headers.put( key, value );
	}

	public static String getTag()
	{
		return TAG;
	}

	public void print(){}

	/**
	 * Drops the callback so that no result is delivered for this request.
	 */
	public void cancelRequest()
	{
		// Only clears the reference that connect() checks. A connection already open is not
		// stopped.
		if( callback != null)
		{
			callback = null;
		}
	}

}
