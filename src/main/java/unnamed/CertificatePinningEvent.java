package unnamed;

/** Tells a pinning listener that a host's certificate chain matched none of its pinned hashes. */
public class CertificatePinningEvent {

    private final String host;
    private final String reason;

    public CertificatePinningEvent(final String host, final String reason) {
        this.host = host;
        this.reason = reason;
    }

    public String getHost() {
        return host;
    }

    public String getReason() {
        return reason;
    }
}
