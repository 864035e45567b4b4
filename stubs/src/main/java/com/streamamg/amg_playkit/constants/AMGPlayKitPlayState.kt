// Stand-in for the StreamAMG PlayKit (amg_playkit, not served by any registry here); not the real library.
package com.streamamg.amg_playkit.constants

enum class AMGPlayKitPlayState { idle, playing, paused }
