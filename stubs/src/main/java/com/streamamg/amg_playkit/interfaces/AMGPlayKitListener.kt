// Stand-in for the StreamAMG PlayKit (amg_playkit, not served by any registry here); not the real library.
package com.streamamg.amg_playkit.interfaces

import com.streamamg.amg_playkit.models.AMGPlayKitError
import com.streamamg.amg_playkit.models.AMGPlayKitState

interface AMGPlayKitListener {
    fun playEventOccurred(state: AMGPlayKitState) {}

    fun stopEventOccurred(state: AMGPlayKitState) {}

    fun errorOccurred(error: AMGPlayKitError) {}
}
