package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.TouchpointData;

/** The design-time answer that carries one TouchpointData. */
public class CreateTouchpointResponse extends DataResponse<TouchpointData> {
}
