/*
 * Abstract base for event payloads carrying a numeric code, a flag telling whether the data came
 * from cache, and the raw response string.
 */
package com.cylano.official.eventbusobjects;

public abstract class DataReceivedEvent
{
    public int code;
    public boolean isFromCache;
    public String response;

    public DataReceivedEvent(int code, boolean isFromCache, String response)
    {
        this.code = code;
        this.isFromCache = isFromCache;
        this.response = response;
    }
}
