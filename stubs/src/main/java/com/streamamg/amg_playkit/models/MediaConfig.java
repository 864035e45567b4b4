// Stand-in for the StreamAMG PlayKit (amg_playkit, not served by any registry here); not the real library.
// How a media item is played: where it starts (ms) and its type.
package com.streamamg.amg_playkit.models;

import com.streamamg.amg_playkit.constants.AMGMediaType;

public class MediaConfig {
    private Long startPosition = 0L;
    private AMGMediaType mediaType = AMGMediaType.VOD;

    public Long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(Long startPosition) {
        this.startPosition = startPosition;
    }

    public AMGMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(AMGMediaType mediaType) {
        this.mediaType = mediaType;
    }
}
