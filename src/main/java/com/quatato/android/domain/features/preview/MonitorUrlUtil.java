package com.quatato.android.domain.features.preview;

/**
 * The monitor page of the tenant server for a preview: which workspace, snapshot (release) and
 * snapshot type, for which user (tid).
 */
final class MonitorUrlUtil {

    private MonitorUrlUtil() {
    }

    static String getUrl(String host, String workspaceId, String tid, String snapshot, SnapshotType snapshotType) {
        return "https://" + host + "/one/monitor/" + workspaceId + "?tid=" + tid + "&snapshot=" + snapshot
                + "&snapshotType=" + snapshotType;
    }
}
