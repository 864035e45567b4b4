/*
 * Empty marker class: posting an instance is itself the signal.
 */
package com.cylano.official.eventbusobjects;

public class LeagueTableClickEvent
{
}
