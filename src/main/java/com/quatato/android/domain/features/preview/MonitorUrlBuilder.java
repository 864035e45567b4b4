package com.quatato.android.domain.features.preview;

import com.quatato.android.domain.http.HttpURL;

/**
 * Every setter must be called before build, in any order. Calling a setter again overwrites the
 * earlier value.
 */
public final class MonitorUrlBuilder {

    private String host;
    private String workspaceId;
    private String tid;
    private String snapshot;
    private SnapshotType snapshotType;

    /**
     *
     * @return the built HttpURL
     */
    public HttpURL build() {
        // The checks run one at a time, so the exception names the first missing field in this
        // order.
        if (host == null) throw new IllegalStateException("host == null");
        if (workspaceId == null) throw new IllegalStateException("workspaceId == null");
        if (tid == null) throw new IllegalStateException("tid == null");
        if (snapshot == null) throw new IllegalStateException("snapshot == null");
        if (snapshotType == null) throw new IllegalStateException("snapshotType == null");

        // The URL is only parsed here, so a bad host or id shows up when build is called, not in
        // the setters.
        String url = MonitorUrlUtil.getUrl(host, workspaceId, tid, snapshot, snapshotType);
        return HttpURL.parse(url);
    }

    /**
     *
     * @param host for the monitor service
     * @return builder for chaining
     */
    public MonitorUrlBuilder host(final String host) {
        this.host = host;
        return this;
    }

    /**
     *
     * @param workspaceId in which the touchpoint exists
     * @return builder for chaining
     */
    public MonitorUrlBuilder workspaceId(final String workspaceId) {
        this.workspaceId = workspaceId;
        return this;
    }

    /**
     *
     * @param tid of the touchpoint
     * @return builder for chaining
     */
    public MonitorUrlBuilder tid(final String tid) {
        this.tid = tid;
        return this;
    }

    /**
     *
     * @param snapshotId of the TP snapshot
     * @return builder for chaining
     */
    public MonitorUrlBuilder snapshot(final String snapshotId) {
        // The value is stored in the field named snapshot.
        this.snapshot = snapshotId;
        return this;
    }

    /**
     *
     * @param snapshotType {@link SnapshotType}
     * @return builder for chaining
     */
    public MonitorUrlBuilder snapshotType(final SnapshotType snapshotType) {
        this.snapshotType = snapshotType;
        return this;
    }
}
