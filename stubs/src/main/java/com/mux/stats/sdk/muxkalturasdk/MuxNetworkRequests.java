// Stand-in for the Mux data SDK for Kaltura (muxkalturasdk, not served by any registry here); not the real
// library. Sends the beacons; no monitoring server is reachable here, so it keeps them in memory.
package com.mux.stats.sdk.muxkalturasdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MuxNetworkRequests {
    private final List<String> beacons = Collections.synchronizedList(new ArrayList<>());

    void send(String beacon) {
        beacons.add(beacon);
    }

    public List<String> getBeacons() {
        synchronized (beacons) {
            return new ArrayList<>(beacons);
        }
    }
}
