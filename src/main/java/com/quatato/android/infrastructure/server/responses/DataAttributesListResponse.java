package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

/** A design-time answer carrying AttributeData[]. */
public class DataAttributesListResponse extends DataResponse<AttributeData[]> {
}
