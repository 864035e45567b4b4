package unnamed;

/**
 * Passcode log-in: GET devices/{id}/tokens answers with a challenge, which
 * {@link PasscodeAuthenticationCallback} signs with the passcode key to get a token.
 */
public class PasscodeAuthenticationService {

    private static final String TAG = "PASSAUTH";

    public static String getTag() {
        return TAG;
    }
}
