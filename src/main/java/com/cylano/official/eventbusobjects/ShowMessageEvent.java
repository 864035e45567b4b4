/*
 * Event bus payload carrying one int message identifier for subscribers.
 */
package com.cylano.official.eventbusobjects;

public class ShowMessageEvent
{
    public int msgId;

    public ShowMessageEvent(int msgId)
    {
        this.msgId = msgId;
    }
}
