@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cylano.official.user_profile

import com.cylano.official.data.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedUserInfoFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: UserProfileViewModel,
) : Flow<UserInfo> {
    // Combines the latest values of all flows and emits them through the view model's transform
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        // One slot per source flow, holding that flow's latest value; as with combine, nothing is
        // emitted until every flow has produced a value.
        collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }, { UserProfileViewModelCombineTransform(viewModel)(this, it) })
    }
}
