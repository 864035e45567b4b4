package unnamed;

import android.util.Pair;

/** Error codes and texts of the container's own (local) failures: first is the code. */
public final class ContainerErrors {

    public static final Pair<String, String> KEYGUARD_UNAVAILABLE =
            new Pair<>("FC001", "Keyguard service unavailable");
    public static final Pair<String, String> CONNECTION_FAILED =
            new Pair<>("FC002", "Unable to reach the gateway");
    public static final Pair<String, String> INVALID_RESPONSE =
            new Pair<>("FC003", "Invalid response from the gateway");
    public static final Pair<String, String> KEY_FAILURE =
            new Pair<>("FC004", "Unable to create or store the passcode key");

    private ContainerErrors() {
    }
}
