/*
 * Empty marker class: subscribers react to its type, not its content.
 */
package com.cylano.official.eventbusobjects;

public class AudioPlayerStopEvent
{
}
