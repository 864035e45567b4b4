/*
 * Wraps the container's passcode registration, authentication, passcode-change and
 * account-deactivation calls, plus two direct HTTP requests, and turns each outcome into calls on
 * the listener passed in. Authentication parses the container's reply into a
 * RegistrationServiceGatewayResponse. It can then store domain data built from that reply and the
 * Session launch bundle, and it can fetch certificate pinning hashes before reporting success. No
 * method returns a result; everything arrives through listener callbacks. Shared state lives in
 * the Session, ApplicationController and HttpHandler singletons, and registration status is
 * written through the inherited setRegistrationStatus.
 */
package com.cyterex.pingitclub.framework.screens.passcode.data;

import com.cyterex.android.fergusoncontainer.api.FergusonContainer;
import com.cyterex.android.fergusoncontainer.apihttp.response.callback.BaseCallbackResponse;
import com.cyterex.android.fergusoncontainer.services.IAccountDeactivateServiceListener;
import com.cyterex.android.fergusoncontainer.services.PasscodeAuthenticationServiceListener;
import com.cyterex.android.fergusoncontainer.services.PasscodeRegistrationServiceListener;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONException;
import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;
import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.application.initialise.InitialisationBundle;
import com.cyterex.pingitclub.framework.datamodel.DomainData;
import com.cyterex.pingitclub.framework.datamodel.GatewayLoginData;
import com.cyterex.pingitclub.framework.datamodel.InitialClubAppData;
import com.cyterex.pingitclub.framework.datamodel.RegistrationServiceGatewayResponse;
import com.cyterex.pingitclub.framework.http.handler.HttpHandler;
import com.cyterex.pingitclub.framework.http.handler.listener.PingitClubRequestListener;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequest;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequestBuilder;
import com.cyterex.pingitclub.framework.http.response.BasePingitClubHttpResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpError;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.http.ssl.data.HostData;
import com.cyterex.pingitclub.framework.http.ssl.data.PinningValues;
import com.cyterex.pingitclub.framework.mvp.BaseRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.AccountDeactivationListener;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.AuthServiceListener;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.DeviceRegistrationServiceListener;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.InitialAppDataListener;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.PasscodeChangeServiceListener;
import com.cyterex.pingitclub.framework.util.SDKLog;

public class AuthRepository extends BaseRepository
{
    private static final String TAG = AuthRepository.class.getCanonicalName();

    /**
     * Single shared instance, created lazily by getInstance on first use and then reused for the
     * life of the process.
     */
    private static AuthRepository INSTANCE = null;

    public static AuthRepository getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new AuthRepository();
        }

        return INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain a repository.
     */
    private AuthRepository()
    {
    }

    /**
     * The passcode and user ID are captured by the callback so they can be handed back to the
     * listener on completion.
     */
    public void registerDevice(final String passcode, final String userId, final DeviceRegistrationServiceListener deviceRegistrationServiceListener)
    {
        FergusonContainer.getInstance().register(passcode, userId, new PasscodeRegistrationServiceListener<BaseCallbackResponse>()
        {
            @Override
            public void onFail(String errorCode, String errorDetail, BaseCallbackResponse callbackResponse)
            {
                deviceRegistrationServiceListener.onDeviceRegistrationError(errorCode, errorDetail);
            }

            @Override
            public void onCompletion(boolean success, BaseCallbackResponse callbackResponse)
            {
                deviceRegistrationServiceListener.onDeviceRegistrationSuccess(passcode, userId, "");
            }
        });
    }

    /**
     * invalidLoginCount is passed through to the container unchanged. The two flags choose the
     * follow-up work: shouldUpdateDomainData stores domain data and registration status, and
     * shouldFetchSSLHashes defers the success callback until pinning has been set up.
     */
    public void authenticate(final String clubID, final String passcode, final String invalidLoginCount, final boolean shouldUpdateDomainData, final boolean shouldFetchSSLHashes, final AuthServiceListener authServiceListener)
    {
        FergusonContainer.getInstance().authenticate(clubID, passcode, invalidLoginCount, new PasscodeAuthenticationServiceListener<BaseCallbackResponse>()
        {
            @Override
            public void onFail(String errorCodeIn, String errorDetailIn, BaseCallbackResponse callbackResponse)
            {
                // The error is read from the response JSON, not from errorCodeIn and
                // errorDetailIn, and only its first entry is used.
                PingitClubHttpError pingitClubHttpError = new PingitClubHttpErrorResponse(callbackResponse.getResponseAsJSON()).getFirst();

                String errorCode = pingitClubHttpError.getErrorCode();

                // Two codes get dedicated callbacks: "FRP015" goes to onAccountLocked("FRP015")
                // and "FRP819" to onAccountDeactivated; any other code goes to the generic error
                // callback together with its detail text.
                if (errorCode.equals("FRP015"))
                {
                    authServiceListener.onAccountLocked(errorCode);
                }

                else if (errorCode.equals("FRP819"))
                {
                    authServiceListener.onAccountDeactivated(errorCode);
                }

                else
                {
                    authServiceListener.onDeviceAuthenticationError(errorCode, pingitClubHttpError.getErrorDetail());
                }
            }

            @Override
            public void onCompletion(boolean success, BaseCallbackResponse callbackResponse)
            {
                RegistrationServiceGatewayResponse attributes;
                try
                {
                    // A JSONException raised while building or using the parsed reply lands in the
                    // catch below and is reported as an authentication error.
                    attributes = new RegistrationServiceGatewayResponse(callbackResponse.getResponseAsJSON());

                    // Storage happens before either success path, so domain data and registration
                    // status are already saved when the listener hears of success.
                    if (shouldUpdateDomainData)
                    {
                        DomainData domainData = createDomainData(attributes);

                        ApplicationController.getInstance().storeInitialAppData(domainData);

                        setRegistrationStatus(attributes.getRegistrationStatus());
                    }

                    // With hash fetching on, success is reported from fetchSSLHashes only after
                    // the pinning request succeeds; if that request fails, the listener gets an
                    // error even though authentication itself passed.
                    if (shouldFetchSSLHashes)
                    {
                        fetchSSLHashes(attributes, authServiceListener);
                    }

                    else
                    {
                        authServiceListener.onDeviceAuthenticationSuccess(attributes);
                    }
                }

                catch (JSONException e)
                {
                    SDKLog.error(TAG, "Failed to parse authentication response");

                    // An empty error code marks a local parse failure rather than a server error;
                    // the exception message becomes the detail.
                    authServiceListener.onDeviceAuthenticationError("", e.getMessage());
                }
            }
        });
    }

    /**
     * Uses the token from the fresh authentication reply, because this call can run before any
     * token has been stored in the Session.
     */
    private void fetchSSLHashes(final RegistrationServiceGatewayResponse registrationServiceGatewayResponseIn, final AuthServiceListener authServiceListener)
    {
        // Builds "<env url>/sslPinningHashes" from the Session's environment URL.
        String url = String.format("%s/%s", Session.getInstance().getEnvUrl(), "sslPinningHashes");

        PingitClubHttpRequestBuilder builder = new PingitClubHttpRequestBuilder();

        builder.setHttpMethod("GET");

        builder.addHeader("Authorization", String.format("%s %s", "Bearer", registrationServiceGatewayResponseIn.getToken()));

        builder.setUrl(url);

        PingitClubHttpRequest pingitClubHttpRequest = builder.build();

        // The request is asynchronous; the auth listener receives exactly one of the two callbacks
        // below.
        HttpHandler.getInstance().sendRequest(pingitClubHttpRequest, new PingitClubRequestListener()
        {
            @Override
            public void onError(PingitClubHttpErrorResponse errorResponse)
            {
                // Only the first error in the response is forwarded.
                PingitClubHttpError pingitClubHttpError = errorResponse.getFirst();

                authServiceListener.onDeviceAuthenticationError(pingitClubHttpError.getErrorCode(), pingitClubHttpError.getErrorDetail());
            }

            @Override
            public void onSuccess(BasePingitClubHttpResponse pingitClubHttpResponse)
            {
                JSONObject responseAttributesJSON = extractResponseAttributeJSON(pingitClubHttpResponse);

                PinningValues pinningValues = new PinningValues(responseAttributesJSON);

                // Registers each host's domain with its root certificate hashes in the shared
                // HttpHandler, so later requests to those hosts are pinned.
                for (HostData hostData : pinningValues.getHostData())
                {
                    HttpHandler.getInstance().initialisePinning(hostData.getDomain(), hostData.getRootCertHashes());
                }

                // The original authentication reply is passed on, not the pinning response.
                authServiceListener.onDeviceAuthenticationSuccess(registrationServiceGatewayResponseIn);
            }
        });
    }

    /**
     * Only newPasscode is final, but the callbacks below do not use it; on success the listener
     * gets the new token, not the passcode.
     */
    public void changePasscode(String currentPasscode, final String newPasscode, String invalidLoginCount, String clubID, final PasscodeChangeServiceListener passcodeChangeServiceListener)
    {
        FergusonContainer.getInstance().changePasscode(currentPasscode, newPasscode, invalidLoginCount, clubID, new com.cyterex.android.fergusoncontainer.services.PasscodeChangeServiceListener<BaseCallbackResponse>()
        {
            @Override
            public void onFail(String errorCode, String errorDetail, BaseCallbackResponse callbackResponse)
            {
                // Converts the container's callback response into a single PingitClubHttpError
                // through the inherited helper.
                PingitClubHttpError pingitError = extractPingitErrorFromContainerResponse(callbackResponse);

                passcodeChangeServiceListener.onChangePasscodeError(pingitError);
            }

            @Override
            public void onCompletion(boolean success, BaseCallbackResponse callbackResponse)
            {
                // Unlike authenticate, this path has no catch for JSONException and always stores
                // domain data.
                RegistrationServiceGatewayResponse attributes = new RegistrationServiceGatewayResponse(callbackResponse.getResponseAsJSON());

                // The token is put in the Session before domain data is built, so the Session and
                // the stored data carry the same new token.
                Session.getInstance().setToken(attributes.getToken());

                DomainData domainData = createDomainData(attributes);

                ApplicationController.getInstance().storeInitialAppData(domainData);

                passcodeChangeServiceListener.onChangePasscodeSuccessResponse(attributes.getToken());
            }
        });
    }

    /**
     * The listener may be null; every notification below checks for it.
     */
    public void deactivateAccount(final AccountDeactivationListener accountDeactivationListener)
    {

        // On completion, local state is cleared in order: shared preferences, then the data cache,
        // then registration status set to "UNREGISTERED". Only after that is the caller notified.
        IAccountDeactivateServiceListener accountDeactivateServiceListener = () ->
        {
            clearSharedPreferences();

            cleanDataCache();

            setRegistrationStatus("UNREGISTERED");

            if (accountDeactivationListener != null)
            {
                accountDeactivationListener.onAccountDeactivateComplete();
            }
        };

        try
        {
            // The listener is registered before deactivateAccount is called, so a completion
            // raised during that call still reaches it.
            FergusonContainer.getInstance().setDeactivateAccountServiceListener(accountDeactivateServiceListener);

            FergusonContainer.getInstance().deactivateAccount(true);
        }

        catch (Exception e)
        {
            // If the container call throws, the caller is still told deactivation is complete, but
            // the local clearing in the lambda above has not run.
            SDKLog.error(TAG, "Failed to deactivate account");

            if (accountDeactivationListener != null)
            {
                accountDeactivationListener.onAccountDeactivateComplete();
            }
        }
    }

    /**
     * Uses the token argument for authorisation rather than the Session token. The registration
     * status inside registrationServiceGatewayResponse may be overwritten by this call.
     */
    public void getDomainData(String token, final RegistrationServiceGatewayResponse registrationServiceGatewayResponse, final InitialAppDataListener initialAppDataListener)
    {
        String applicationRegistrationID = FergusonContainer.getInstance().getApplicationRegistrationID();

        // The URL path ends with the container's application registration ID, and the same ID is
        // also set as the request id below.
        String url = String.format("%s/%s/%s", Session.getInstance().getEnvUrl(), "applicationRegistrations", applicationRegistrationID);

        PingitClubHttpRequestBuilder builder = new PingitClubHttpRequestBuilder();

        builder.setHttpMethod("POST");

        builder.setUrl(url);

        builder.addHeader("Authorization", String.format("%s %s", "Bearer", token));

        // The body takes fanId and clubId from the Session, while createDomainData reads them from
        // the Session launch bundle.
        builder.addToBody("fanId", Session.getInstance().getFanId());

        builder.addToBody("clubId", Session.getInstance().getClubId());

        builder.setId(applicationRegistrationID);

        builder.setType("ApplicationRegistrationPostRequest");

        final PingitClubHttpRequest pingitClubHttpRequest = builder.build();

        HttpHandler.getInstance().sendRequest(pingitClubHttpRequest, new PingitClubRequestListener()
        {
            @Override
            public void onError(PingitClubHttpErrorResponse errorResponse)
            {
                initialAppDataListener.onInitialAppDataFail(errorResponse);
            }

            @Override
            public void onSuccess(BasePingitClubHttpResponse pingitClubHttpResponse)
            {
                // Starts from the status already held in the gateway response, as a fallback.
                String registrationStatus = registrationServiceGatewayResponse.getRegistrationStatus();

                try
                {
                    JSONObject responseAttributesJSON = extractResponseAttributeJSON(pingitClubHttpResponse);

                    // If the reply has no readable "registrationStatus", or extracting attributes
                    // throws, the exception is swallowed and the fallback status stays.
                    registrationStatus = responseAttributesJSON.getString("registrationStatus");
                }

                catch (Exception e)
                {
                    // Do Nothing
                }

                // Writes the chosen status back into the caller's response object, so
                // createDomainData stores the updated value.
                registrationServiceGatewayResponse.setRegistrationStatus(registrationStatus);

                DomainData domainData = createDomainData(registrationServiceGatewayResponse);

                ApplicationController.getInstance().storeInitialAppData(domainData);

                // Status is saved after the domain data and before the listener is told of
                // success.
                setRegistrationStatus(registrationStatus);

                initialAppDataListener.onInitialAppDataSuccess();
            }
        });
    }

    /**
     * Combines three sources into one DomainData: the gateway reply as login data, the club and
     * fan identity from the Session launch bundle, and the container's application registration
     * ID.
     */
    private DomainData createDomainData(RegistrationServiceGatewayResponse attributesIn)
    {
        DomainData domainData = new DomainData();

        GatewayLoginData gatewayLoginData = new GatewayLoginData();
        gatewayLoginData.setGwResponse(attributesIn);

        // Needs the Session to hold a launch bundle, since its fields are read directly with no
        // null check.
        InitialisationBundle initialisationBundle = Session.getInstance().getSDKLaunchBundle();

        InitialClubAppData initialClubAppData = new InitialClubAppData();

        initialClubAppData.setClubId(initialisationBundle.getClubId());
        initialClubAppData.setFanId(initialisationBundle.getFanId());
        initialClubAppData.setFanFirstName(initialisationBundle.getUserFirstName());
        initialClubAppData.setFanSurname(initialisationBundle.getUserSurname());

        domainData.setArId(FergusonContainer.getInstance().getApplicationRegistrationID());
        domainData.setGatewayLoginData(gatewayLoginData);
        domainData.setInitialClubAppData(initialClubAppData);

        return domainData;
    }
}
