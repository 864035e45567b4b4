package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.TrackingPointData;

/** The design-time answer that carries one TrackingPointData. */
public class AddEditTrackingPointResponse extends DataResponse<TrackingPointData> {
}
