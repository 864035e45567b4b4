/*
 * Event bus payload pairing a numeric code with a raw response string.
 */
package com.cylano.official.eventbusobjects;

public class AuthDoneEvent
{
    public int code;
    public String response;

    public AuthDoneEvent(int code, String response)
    {
        this.code = code;
        this.response = response;
    }
}
