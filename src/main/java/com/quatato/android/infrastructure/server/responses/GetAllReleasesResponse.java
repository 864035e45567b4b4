package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.ReleaseData;

/** The releases the admin can preview. */
public class GetAllReleasesResponse extends DataResponse<ReleaseData[]> {
}
