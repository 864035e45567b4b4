package com.cyterex.android.fergusoncontainer.apihttp.httpcallback;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import unnamed.HTTPCallback;

/**
 * Implementation of HTTPCallback specifically for working with JSON.
 */

public abstract class JSONObjectCallback extends HTTPCallback<JSONObject>
{
	private static final String TAG = "JSONObjectCallback";

	/**
	 *
	 * @param inputStream The stream whose content is read as JSON.
	 * @return The content of the stream parsed as a JSON Object.
	 */
	@Override
	public JSONObject parseBody( InputStream inputStream)
	{
		BufferedReader buffReader = new BufferedReader ( new InputStreamReader (inputStream ) );
		StringBuilder jsonRawResponse = new StringBuilder();
		String line;
		try
		{
			// readLine strips line breaks, so lines are joined directly. Outside strings JSON
			// treats them as whitespace, so parsing is unaffected.
			while ( (line = buffReader.readLine() ) != null)
			{
				jsonRawResponse.append(line);
			}
		}
		catch ( IOException ioException )
		{
			return null;
		}
		// A read error yields null, so partial text is never parsed.
		return new JSONObject(jsonRawResponse.toString() );
	}

	@Override
	public JSONObject parseBody(HttpURLConnection conn, boolean error )
	{
		InputStream is;
		try
		{
			if(error)
			{
				is = conn.getErrorStream();
			}
			else
			{
				is = conn.getInputStream();
			}
			// The stream is null when the connection has no body of that kind, for example no
			// error body. The caller then gets null instead of a parse failure.
			if( is == null )
			{
				return null;
			}
			BufferedReader buffReader = new BufferedReader ( new InputStreamReader (is ) );
			StringBuilder jsonRawResponse = new StringBuilder();
			String line;

			while ( (line = buffReader.readLine() ) != null)
			{
				jsonRawResponse.append(line);
			}

			JSONObject object =  new JSONObject(jsonRawResponse.toString() );
			object.toString(4);
			return object;
		}
		catch ( IOException e )
		{
			// A read failure yields null, the same as an absent stream.
			return null;
		}
	}
}
