package unnamed;

import com.cyterex.android.fergusoncontainer.api.Constants;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;
import com.cyterex.android.fergusoncontainer.apihttp.response.HTTPResponse;
import com.cyterex.android.fergusoncontainer.apihttp.response.callback.BaseCallbackResponse;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

/**
 * Second step of log-in. The tokens GET answered with a challenge; it is signed with the passcode
 * key unlocked by the hash input (ARID + passcode + user id) and posted back to the same tokens
 * URL. A wrong passcode can't unlock the key, so a random signature is sent and the gateway
 * refuses it (and counts it). The gateway's token answer goes to the listener as it is.
 */
public class PasscodeAuthenticationCallback extends ServiceCallback {

    private final String hashInput;
    private final String arid;

    public PasscodeAuthenticationCallback(final PasscodeAuthenticationService service, final String hashInput,
            final String arid, final ServiceListener<BaseCallbackResponse> listener) {
        super(listener);
        this.hashInput = hashInput;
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
        JsonRequestBody body = JsonRequestBody.create("TokenPostRequest");
        body.id = arid;
        body.fields.put(Constants.GW_CHALLENGE_CODE, challenge);
        try {
            body.fields.put(Constants.SIGNATURE1, RegistrationKeyHelper.signOrFake(hashInput, challenge));
        } catch (Exception e) {
            fail(ContainerErrors.KEY_FAILURE);
            return;
        }
        send(new HTTPRequest.Builder()
                .setURL(requestPath())
                .setHTTPMethod(HTTPRequest.HTTPMethod.POST)
                .setBody(body.toJson().toString())
                .setCallback(new ServiceCallback(listener) {
                    @Override
                    protected void onResponse(final HTTPResponse<JSONObject> tokenResponse) {
                        listener.onCompletion(true, new BaseCallbackResponse(tokenResponse.getBody()));
                    }
                }));
    }
}
