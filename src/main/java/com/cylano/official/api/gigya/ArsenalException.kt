package com.cylano.official.api.gigya

/**
 * An error answer of the club's feeds, identified by its code (for example 900 for an empty or
 * failed answer).
 */
class ArsenalException(val code: Int) : Exception("Arsenal API error $code")
