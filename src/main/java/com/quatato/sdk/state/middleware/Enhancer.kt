/*
 * Takes the next Creator and returns a Creator that wraps it.
 */
package com.quatato.sdk.state.middleware

fun interface Enhancer<S> {
  fun enhance(next: Creator<S>): Creator<S>
}
