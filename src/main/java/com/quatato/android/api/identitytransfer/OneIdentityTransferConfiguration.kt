package com.quatato.android.api.identitytransfer

import java.util.Objects

/**
 * Whether the SDK adds the tracking id (tid) to outgoing links and reads it from incoming ones.
 * Only Builder can create this; the default keeps identity transfer on.
 */
@Deprecated(
    "This api has moved and will be removed in a future release. " +
        "Please use com.quatato.mobile.identitytransfer.OneIdentityTransferConfiguration instead."
)
class OneIdentityTransferConfiguration private constructor(
    val disableIdentityTransfer: Boolean = false
) {

    override fun equals(other: Any?): Boolean =
        other is OneIdentityTransferConfiguration && disableIdentityTransfer == other.disableIdentityTransfer

    override fun hashCode(): Int = Objects.hash(disableIdentityTransfer)

    override fun toString(): String =
        "OneIdentityTransferConfiguration(disableIdentityTransfer='$disableIdentityTransfer')"

    class Builder {

        var disableIdentityTransfer: Boolean = false

        // A null argument keeps the current value.
        fun disableIdentityTransfer(disableIdentityTransfer: Boolean?) = apply {
            if (disableIdentityTransfer != null) this.disableIdentityTransfer = disableIdentityTransfer
        }

        fun build() = OneIdentityTransferConfiguration(disableIdentityTransfer)
    }
}
