package com.zalbetia.mxo.internal.designtime.ui.loading

/**
 * Records of running design time tasks; the loading indicator shows while any record is held.
 */
internal sealed class LoadingAction {
    data class AddLoadingRecord(val name: String) : LoadingAction()

    data class RemoveLoadingRecord(val name: String) : LoadingAction()
}
