/*
 * Event bus payload carrying one message string, set at construction.
 */
package com.cylano.official.eventbusobjects;

public class AudioPlayerErrorEvent
{
    public String msg;

    public AudioPlayerErrorEvent(String msg)
    {
        this.msg = msg;
    }
}
