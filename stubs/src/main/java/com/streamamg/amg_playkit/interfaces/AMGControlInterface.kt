// Stand-in for the StreamAMG PlayKit (amg_playkit, not served by any registry here); not the real library.
package com.streamamg.amg_playkit.interfaces

interface AMGControlInterface {
    fun play()

    fun pause()

    fun changePlayHead(position: Long)

    fun changeMediaLength(length: Long)
}
