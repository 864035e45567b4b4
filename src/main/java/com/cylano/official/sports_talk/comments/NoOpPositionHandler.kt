/*
 * Position callback that accepts an Int and does nothing with it.
 */
package com.cylano.official.sports_talk.comments

object NoOpPositionHandler : Function1<Int, Unit> {
    override fun invoke(position: Int) {

    }
}
