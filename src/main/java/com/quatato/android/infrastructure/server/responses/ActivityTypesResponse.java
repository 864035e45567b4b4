package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;

/** A design-time answer carrying ActivityTypeItem[]. */
public class ActivityTypesResponse extends DataResponse<ActivityTypeItem[]> {
}
