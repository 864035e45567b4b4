package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.InteractionRegionData;

/** A design-time answer carrying InteractionRegionData. */
public class InteractionRegionResponse extends DataResponse<InteractionRegionData> {
}
