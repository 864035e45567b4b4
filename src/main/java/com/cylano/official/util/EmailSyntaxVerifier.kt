/*
 * Checks whether a string matches Android's built-in email address pattern; the empty constructor
 * lets it be injected.
 */
package com.cylano.official.util

import android.util.Patterns
import javax.inject.Inject

class EmailSyntaxVerifier
    @Inject
    constructor() {
        fun isCorrect(inputEmail: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()
        }
    }
