package com.quatato;

import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;

/** Loads the releases of the site that the admin can preview. */
public interface PreviewModeDataLoader {

    void loadPreviewReleasesData(NetworkOperationUICallback<GetAllReleasesResponse> callback);
}
