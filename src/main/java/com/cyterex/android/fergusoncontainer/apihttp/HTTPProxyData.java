/*
 * Holds immutable proxy settings: the URL, the port and optional credentials. The shorter
 * constructors chain into the full one with port 8080, so every instance passes its URL and port
 * checks.
 */
package com.cyterex.android.fergusoncontainer.apihttp;

public class HTTPProxyData
{
	private final static int DEFAULT_PORT = 8080;

	private final String  url;
	private final int	  port;
	private final String  userName;
	private final String  password;

	public HTTPProxyData( String url )
	{
		this(url, DEFAULT_PORT, null, null );
	}

	public HTTPProxyData( String url, String userName, String password )
	{
		this(url, DEFAULT_PORT, userName, password);
	}

	public HTTPProxyData( String url, int port, String userName, String password )
	{
		// Only the URL is checked; user name and password may be null, as the one-argument
		// constructor passes.
		if( url == null || url.equals("") )
		{
			throw new IllegalArgumentException("PROXY URL cannot be null or empty string");
		}

		if( port <= 0 )
		{
			throw new IllegalArgumentException("The port number must be positive");
		}

		this.url	  	= url;
		this.port	  	= port;
		this.userName 	= userName;
		this.password 	= password;
	}

	public String getUrl()
	{
		return url;
	}

	public int getPort()
	{
		return port;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getPassword()
	{
		return password;
	}

	@Override
	public String toString()
	{
		// The credentials are left out; for example, URL "p" with port 8080 gives "p:8080".
		return String.format("%s:%s",url,port);
	}
}
