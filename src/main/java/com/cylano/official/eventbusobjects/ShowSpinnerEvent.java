/*
 * Empty marker class with no data: the event type alone signals.
 */
package com.cylano.official.eventbusobjects;

public class ShowSpinnerEvent
{
}
