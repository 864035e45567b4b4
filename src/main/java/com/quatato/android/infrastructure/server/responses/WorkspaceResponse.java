package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.WorkspaceData;

/** A design-time answer carrying WorkspaceData[]. */
public class WorkspaceResponse extends DataResponse<WorkspaceData[]> {
}
