/*
 * Empty marker class: subscribers react to its type alone.
 */
package com.cylano.official.eventbusobjects;

public class HideSpinnerEvent
{
}
