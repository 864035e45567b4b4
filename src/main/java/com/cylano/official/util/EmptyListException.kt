package com.cylano.official.util

/**
 * Exception whose message defaults to an empty string when none is given.
 */
class EmptyListException(override val message: String? = ""): Exception()
