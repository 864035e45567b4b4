/*
 * Callback contract for sending a tracking point, or a bundle of string key/value data, tied to a
 * capture id.
 */
package com.quatato;

import androidx.collection.ArrayMap;

public interface CapturePointsDataSender {
    void sendTrackingPointFromCaptureId(final String trackingPoint, final String captureId);

    void sendCapturePointsBundle(
        final String captureId,
        final ArrayMap<String, String> dataBundle);
}
