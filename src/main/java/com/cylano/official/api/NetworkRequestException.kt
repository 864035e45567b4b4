/*
 * A Throwable subclass that carries only a message about a failed network request.
 */
package com.cylano.official.api

class NetworkRequestException( message: String) : Throwable(message)
