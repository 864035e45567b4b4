package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

/** The design-time answer that carries one AttributeData. */
public class AddNewDataAttributeResponse extends DataResponse<AttributeData> {
}
