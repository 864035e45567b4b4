/*
 * Runs each HTTPRequest as a new HTTPRequestTask on one executor shared across the process. The
 * first getInstance call fixes that executor, and later calls return the same manager. terminate
 * shuts the executor down and clears the instance, so the next getInstance builds a fresh manager.
 */
package com.cyterex.android.fergusoncontainer.apihttp.request;

import java.util.concurrent.TimeUnit;

import unnamed.HTTPRequestExecutor;
import unnamed.HTTPRequestTask;
import unnamed.RequestManager;

public class HTTPRequestManager implements RequestManager<HTTPRequest>
{
	private static HTTPRequestManager instance;
	private HTTPRequestExecutor requestQueue;

	private HTTPRequestManager(HTTPRequestExecutor queue)
	{
		this.requestQueue = queue;
	}

	public static synchronized HTTPRequestManager getInstance()
	{
		if(instance == null )
		{
			instance = new HTTPRequestManager(new HTTPRequestExecutor());
		}
		return instance;
	}

	/**
	 * Once an instance exists, the queue passed here is not used and the existing executor stays
	 * in place.
	 */
	public static synchronized HTTPRequestManager getInstance(HTTPRequestExecutor queue )
	{
		if(instance == null )
		{
			instance = new HTTPRequestManager(queue);
		}
		return instance;
	}

	@Override
	public void start( HTTPRequest request )
	{
		new HTTPRequestTask().executeOnExecutor(requestQueue, request );
	}

	@Override
	public void terminate()
	{
		if( requestQueue != null )
		{
			requestQueue.shutdown();
			try
			{
				requestQueue.awaitTermination(1, TimeUnit.SECONDS);
			}
			catch( InterruptedException ie )
			{
				// Interrupted while waiting; the instance is reset regardless.
			}
		}
		instance = null;

	}
}
