package unnamed;

import com.cyterex.android.fergusoncontainer.api.Constants;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;
import com.cyterex.android.fergusoncontainer.apihttp.response.HTTPResponse;
import com.cyterex.android.fergusoncontainer.apihttp.response.callback.BaseCallbackResponse;
import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

import java.security.KeyPair;

/**
 * Second step of registration. The device POST answered with the ARID (data.id) and a challenge
 * (attributes.challengeCode). A new passcode key pair is made, its private key protected with
 * ARID + passcode + user id, and the public key sent to devices/{id}/keys with the challenge
 * signed by it. Only when the gateway accepts it are the ARID and the key kept, which makes the
 * device registered.
 */
public class PasscodeRegistrationCallback extends ServiceCallback {

    private final String passcode;
    private final String userId;

    /**
     * @param userId the second value the container's register was given: the user id, which
     *               with the passcode makes the key's protection
     */
    public PasscodeRegistrationCallback(final PasscodeRegistrationService service, final String passcode,
            final String userId, final ServiceListener<BaseCallbackResponse> listener) {
        super(listener);
        this.passcode = passcode;
        this.userId = userId;
    }

    @Override
    protected void onResponse(final HTTPResponse<JSONObject> response) {
        JSONObject data = response.getBody() == null ? null : response.getBody().optJSONObject(Constants.GW_DATA);
        JSONObject attributes = attributes(response);
        String arid = data == null ? null : data.optString(Constants.GW_ID);
        if (StringUtil.isNullOrEmpty(arid) && attributes != null) {
            arid = attributes.optString(Constants.GW_APPLICATION_REGISTRATION_ID);
        }
        String challenge = attributes == null ? null : attributes.optString(Constants.GW_CHALLENGE_CODE);
        if (StringUtil.isNullOrEmpty(arid) || StringUtil.isNullOrEmpty(challenge)) {
            fail(ContainerErrors.INVALID_RESPONSE);
            return;
        }
        final String registeredArid = arid;
        final byte[] protectedKey;
        final JsonRequestBody body = JsonRequestBody.create("DeviceKeysPostRequest");
        try {
            KeyPair keyPair = RegistrationKeyHelper.generateKeyPair();
            protectedKey = RegistrationKeyHelper.protect(keyPair.getPrivate(), arid + passcode + userId);
            body.id = arid;
            body.fields.put("passcodePublicKey", BinUtil.bin2hex(keyPair.getPublic().getEncoded()));
            body.fields.put(Constants.GW_CHALLENGE_CODE, challenge);
            body.fields.put(Constants.SIGNATURE1, RegistrationKeyHelper.sign(keyPair.getPrivate(), challenge));
        } catch (Exception e) {
            fail(ContainerErrors.KEY_FAILURE);
            return;
        }
        send(new HTTPRequest.Builder()
                .setURL(requestPath() + "/keys")
                .setHTTPMethod(HTTPRequest.HTTPMethod.POST)
                .setBody(body.toJson().toString())
                .setCallback(new ServiceCallback(listener) {
                    @Override
                    protected void onResponse(final HTTPResponse<JSONObject> keysResponse) {
                        if (!AridStore.setArid(registeredArid) || !RegistrationKeyHelper.store(protectedKey)) {
                            AridStore.clear();
                            fail(ContainerErrors.KEY_FAILURE);
                            return;
                        }
                        listener.onCompletion(true, new BaseCallbackResponse(keysResponse.getBody()));
                    }
                }));
    }
}
