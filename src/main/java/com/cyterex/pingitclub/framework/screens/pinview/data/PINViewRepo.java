/*
 * Fetches a user's access cards and the values for viewing a card PIN from the
 * application-registration REST endpoints, and passes each parsed result to a caller-supplied
 * listener. Every URL starts with the session's environment URL and FergusonContainer's
 * application registration ID, and every request sends the access token as a Bearer Authorization
 * header. The PIN flow takes two calls in order: getPINEncryptionValues yields a
 * PaymentDeviceSecretExtractor, and that same extractor must be passed to getEncryptedPIN, which
 * sends its encrypted session key and hands it back with the encrypted PIN. Error responses are
 * forwarded to the listener unchanged.
 */
package com.cyterex.pingitclub.framework.screens.pinview.data;

import com.cyterex.android.fergusoncontainer.api.FergusonContainer;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;
import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.AccessCards;
import com.cyterex.pingitclub.framework.http.handler.HttpHandler;
import com.cyterex.pingitclub.framework.http.handler.listener.PingitClubRequestListener;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequest;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequestBuilder;
import com.cyterex.pingitclub.framework.http.response.BasePingitClubHttpResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.mvp.BaseRepository;
import com.cyterex.pingitclub.framework.screens.pinview.extract.PaymentDeviceSecretExtractor;
import com.cyterex.pingitclub.framework.screens.pinview.listener.EncryptedPINListener;
import com.cyterex.pingitclub.framework.screens.pinview.listener.EncryptionValuesListener;
import com.cyterex.pingitclub.framework.screens.pinview.listener.UpdateAccessCardsListener;

public class PINViewRepo extends BaseRepository {

    /**
     * Shared instance created on the first getInstance call; the public constructor still lets
     * callers create separate instances.
     */
    private static PINViewRepo instance;

    /**
     * Path segments shared by every URL built here; ACCESS_CARDS_ENDPOINT always follows the
     * registration ID.
     */
    final String APPLICATION_REGISTRATIONS_ENDPOINT = "applicationRegistrations";
    final String ACCESS_CARDS_ENDPOINT = "accessCards";

    public PINViewRepo() {
    }

    public static PINViewRepo getInstance() {
        if (instance == null) {
            instance = new PINViewRepo();
        }
        return instance;
    }

    /**
     * Lists the access cards at {envUrl}/applicationRegistrations/{registrationId}/accessCards and
     * delivers them to the listener as an AccessCards model.
     */
    public void updateAccessCards(final String accessToken, final UpdateAccessCardsListener listener) {

        final String url = String.format("%s/%s/%s/%s", Session.getInstance().getEnvUrl(), APPLICATION_REGISTRATIONS_ENDPOINT, FergusonContainer
                .getInstance().getApplicationRegistrationID(), ACCESS_CARDS_ENDPOINT);

        PingitClubHttpRequestBuilder requestBuilder = new PingitClubHttpRequestBuilder();

        requestBuilder.setUrl(url);
        requestBuilder.setHttpMethod("GET");
        requestBuilder.addHeader("Authorization", String.format("%s %s", "Bearer", accessToken));

        PingitClubHttpRequest httpRequest = requestBuilder.build();

        HttpHandler.getInstance().sendRequest(httpRequest, new PingitClubRequestListener() {
            @Override
            public void onError(final PingitClubHttpErrorResponse errorResponse) {
                listener.onUpdateAccessCardsFailure(errorResponse);
            }

            @Override
            public void onSuccess(final BasePingitClubHttpResponse response) {
                // The response's attribute JSON is handed whole to the AccessCards constructor,
                // which does the parsing.
                final JSONObject attribute = extractResponseAttributeJSON(response);
                final AccessCards accessCards = new AccessCards(attribute);
                listener.onUpdateAccessCardsSuccess(accessCards);
            }
        });

    }

    /**
     * Requests the key values (nonce, exponent, modulus) for one card at
     * .../accessCards/{accessCardsId}/pinEncryptionValues and wraps them in a new
     * PaymentDeviceSecretExtractor.
     */
    public void getPINEncryptionValues(final String accessCardsId,
            final String accessToken,
            final EncryptionValuesListener listener) {

        final String url = createPINValueEndpointUrl(accessCardsId, "pinEncryptionValues");

        final PingitClubHttpRequestBuilder builder = new PingitClubHttpRequestBuilder();
        builder.setUrl(url);
        builder.setHttpMethod("GET");
        builder.setId(FergusonContainer.getInstance().getApplicationRegistrationID());
        builder.addHeader("Authorization",
                String.format("%s %s", "Bearer", accessToken));

        final PingitClubHttpRequest httpRequest = builder.build();

        HttpHandler.getInstance().sendRequest(httpRequest, new PingitClubRequestListener() {
            @Override
            public void onError(final PingitClubHttpErrorResponse errorResponse) {
                listener.onRetrieveEncryptionValuesError(errorResponse);
            }

            @Override
            public void onSuccess(final BasePingitClubHttpResponse response) {
                final JSONObject attribute = extractResponseAttributeJSON(response);
                final PaymentDeviceSecretExtractor deviceSecret = new PaymentDeviceSecretExtractor(attribute);
                // The card ID is passed back so the listener can call getEncryptedPIN for the same
                // card without keeping its own copy.
                listener.onRetrieveEncryptionValuesSuccess(accessCardsId, deviceSecret);
            }
        });
    }

    /**
     * Posts the extractor's RSA-encrypted session key to .../accessCards/{accessCardId}/pin and
     * returns the encrypted PIN, which only that extractor's session key can decrypt.
     */
    public void getEncryptedPIN(final String accessCardId,
            final PaymentDeviceSecretExtractor paymentDeviceSecretExtractor,
            final String accessToken,
            final EncryptedPINListener listener) {

        final String url = createPINValueEndpointUrl(accessCardId, "pin");

        final PingitClubHttpRequestBuilder builder = new PingitClubHttpRequestBuilder();
        builder.setUrl(url);
        builder.setHttpMethod("POST");
        builder.setType("PinRequest");
        builder.setId(FergusonContainer.getInstance().getApplicationRegistrationID());
        builder.addHeader("Authorization",
                String.format("%s %s", "Bearer", accessToken));

        // The first getEncryptedSessionKey call generates the AES session key and stores it inside
        // the extractor, so that extractor instance must be kept for decryption; the hex is sent
        // upper-cased.
        builder.addToBody("encryptedSymmetricKey",
                paymentDeviceSecretExtractor.getEncryptedSessionKey().toUpperCase());

        final PingitClubHttpRequest httpRequest = builder.build();

        HttpHandler.getInstance().sendRequest(httpRequest, new PingitClubRequestListener() {
            @Override
            public void onError(final PingitClubHttpErrorResponse errorResponse) {
                listener.onEncryptedPINError(errorResponse);
            }

            @Override
            public void onSuccess(final BasePingitClubHttpResponse response) {
                final JSONObject attribute = extractResponseAttributeJSON(response);
                // The encrypted PIN arrives as the string field "pin" of the response attribute.
                final String encryptedPIN = attribute.getString("pin");
                // The same extractor is returned because it alone holds the session key needed to
                // decrypt encryptedPIN.
                listener.onEncryptedPINSuccess(paymentDeviceSecretExtractor, encryptedPIN);
            }
        });
    }

    /**
     * Builds
     * {envUrl}/applicationRegistrations/{registrationId}/accessCards/{accessCardId}/{pathSegment},
     * with the registration ID read on each call.
     */
    private String createPINValueEndpointUrl(final String accessCardId,
                                            final String pathSegment) {
        return String.format("%s/%s/%s/%s/%s/%s", Session.getInstance().getEnvUrl(),
                APPLICATION_REGISTRATIONS_ENDPOINT,
                FergusonContainer.getInstance().getApplicationRegistrationID(), ACCESS_CARDS_ENDPOINT,
                accessCardId,
                pathSegment);
    }

}
