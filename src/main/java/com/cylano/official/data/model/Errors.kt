/*
 * Declares an empty Errors class with no members or state.
 */
package com.cylano.official.data.model

class Errors
