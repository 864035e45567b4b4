/*
 * Finishes a passcode change once the challenge PATCH has been answered. onResponse reads the
 * challenge, makes a new key pair, and protects its private key with newHashInput. It signs the
 * challenge with both the old and the new key and PATCHes the result to requestPath() with the
 * bearer token. The protected key is only captured by the inner callback, so the vault changes
 * only when that callback's onResponse runs.
 */
package unnamed;

import com.cyterex.android.fergusoncontainer.api.Constants;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;
import com.cyterex.android.fergusoncontainer.apihttp.response.HTTPResponse;
import com.cyterex.android.fergusoncontainer.apihttp.response.callback.BaseCallbackResponse;
import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.security.KeyPair;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Second step of a passcode change. The first PATCH answered with a challenge; it is signed with
 * the old key (signature1, random when the old passcode is wrong) and with a new key pair
 * protected by the new passcode (signature2), and the new public key is PATCHed. The new key
 * replaces the stored one only when the gateway accepts the change.
 */
public class PasscodeChangeCallback extends ServiceCallback {

    /**
     * oldHashInput unlocks the stored key for signature1. newHashInput protects the new key, so
     * later unlock or signOrFake calls must pass exactly this string to decrypt it.
     */
    private final String oldHashInput;
    private final String newHashInput;
    private final String accessToken;
    private final String arid;

    public PasscodeChangeCallback(final PasscodeChangeService service, final String oldHashInput,
            final String newHashInput, final String accessToken, final String arid,
            final ServiceListener<BaseCallbackResponse> listener) {
        super(listener);
        this.oldHashInput = oldHashInput;
        this.newHashInput = newHashInput;
        this.accessToken = accessToken;
        this.arid = arid;
    }

    @Override
    protected void onResponse(final HTTPResponse<JSONObject> response) {
        JSONObject attributes = attributes(response);
        String challenge = attributes == null ? null : attributes.optString(Constants.GW_CHALLENGE_CODE);
        if (StringUtil.isNullOrEmpty(challenge)) {
            fail(ContainerErrors.INVALID_RESPONSE);
            return;
        }
        final byte[] protectedKey;
        Map<String, String> fields = new LinkedHashMap<String, String>();
        // Any GeneralSecurityException from key generation, protection or signing ends the flow
        // with KEY_FAILURE before a request is sent, and the stored key is left as it was.
        try {
            KeyPair keyPair = RegistrationKeyHelper.generateKeyPair();
            protectedKey = RegistrationKeyHelper.protect(keyPair.getPrivate(), newHashInput);
            fields.put(Constants.GW_APPLICATION_REGISTRATION_ID, arid);
            fields.put("passcodePublicKey", BinUtil.bin2hex(keyPair.getPublic().getEncoded()));
            fields.put(Constants.GW_CHALLENGE_CODE, challenge);
            // signature1 is made with the stored key, or is random when oldHashInput can't unlock
            // it. signature2 is always a real signature over the same challenge, made with the new
            // private key.
            fields.put(Constants.SIGNATURE1, RegistrationKeyHelper.signOrFake(oldHashInput, challenge));
            fields.put(Constants.SIGNATURE2, RegistrationKeyHelper.sign(keyPair.getPrivate(), challenge));
        } catch (Exception e) {
            fail(ContainerErrors.KEY_FAILURE);
            return;
        }
        // The body goes through buildKeyChangeBody: type PasscodeChangeRequest, no id, and these
        // fields as attributes in the order they were put above.
        send(new HTTPRequest.Builder()
                .setURL(requestPath())
                .setHTTPMethod(HTTPRequest.HTTPMethod.PATCH)
                .setHeaderKeyValue("Authorization", "Bearer " + accessToken)
                .setBody(PasscodeChangeService.buildKeyChangeBody(fields))
                .setCallback(new ServiceCallback(listener) {
                    @Override
                    protected void onResponse(final HTTPResponse<JSONObject> changeResponse) {
                        // Overwrites the vault entry under getKeyAlias() with the new protected
                        // key. If the write fails, the listener gets KEY_FAILURE instead of the
                        // gateway's answer.
                        if (!RegistrationKeyHelper.store(protectedKey)) {
                            fail(ContainerErrors.KEY_FAILURE);
                            return;
                        }
                        listener.onCompletion(true, new BaseCallbackResponse(changeResponse.getBody()));
                    }
                }));
    }
}
