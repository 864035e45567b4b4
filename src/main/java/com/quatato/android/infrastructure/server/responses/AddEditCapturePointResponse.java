package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Captures;

/** The design-time answer that carries one Captures. */
public class AddEditCapturePointResponse extends DataResponse<Captures> {
}
