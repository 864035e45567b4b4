/*
 * Adapts a () -> Any action to () -> Unit and discards its result.
 */
package com.cylano.official.sports_talk.comments

class ErrorRetryAction(val action: () -> Any) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
