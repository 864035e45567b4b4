package unnamed;

import java.util.Map;

/**
 * Passcode change: a PATCH of devices/{id} asks for a challenge; {@link PasscodeChangeCallback}
 * signs it with the old and a new passcode key and sends the new public key.
 */
public class PasscodeChangeService {

    private static final String TAG = "PASSCHNG";

    public static String getTag() {
        return TAG;
    }

    /** The body of the first PATCH: a request for a change challenge. */
    public static String buildRequestBody() {
        return JsonRequestBody.create("PasscodeChangeChallengeRequest").toJson().toString();
    }

    /** The body of the second PATCH: the new key, proven by both signatures. */
    public static String buildKeyChangeBody(final Map<String, String> fields) {
        JsonRequestBody body = JsonRequestBody.create("PasscodeChangeRequest");
        body.fields.putAll(fields);
        return body.toJson().toString();
    }
}
