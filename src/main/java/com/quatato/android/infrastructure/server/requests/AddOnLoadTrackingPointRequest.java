package com.quatato.android.infrastructure.server.requests;

/** A tracking point that sends its interaction when the interaction loads. */
public class AddOnLoadTrackingPointRequest extends AddTrackingPointRequest {

    public AddOnLoadTrackingPointRequest() {
        setType("ON_LOAD");
    }
}
