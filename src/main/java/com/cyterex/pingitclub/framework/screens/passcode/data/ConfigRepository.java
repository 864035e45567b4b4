/*
 * Fetches the remote configuration for this SDK version and device with a single GET request, then
 * reports one of three outcomes to a PingitClubConfigListener. A service message in the reply
 * takes priority: it is passed on instead of building a SessionConfig. Otherwise the whole reply
 * is loaded into a new SessionConfig backed by the inherited shared-preferences helper.
 */
package com.cyterex.pingitclub.framework.screens.passcode.data;

import android.os.Build;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.SessionConfig;
import com.cyterex.pingitclub.framework.http.handler.HttpHandler;
import com.cyterex.pingitclub.framework.http.handler.listener.PingitClubRequestListener;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequest;
import com.cyterex.pingitclub.framework.http.request.PingitClubHttpRequestBuilder;
import com.cyterex.pingitclub.framework.http.response.BasePingitClubHttpResponse;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpError;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.mvp.BaseRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.PingitClubConfigListener;

public class ConfigRepository extends BaseRepository
{
    /**
     * Created lazily on the first getInstance call and then shared.
     */
    private static ConfigRepository instance = null;

    public static ConfigRepository getInstance()
    {
        if (instance == null)
        {
            instance = new ConfigRepository();
        }

        return instance;
    }

    /**
     * Results come back only through the listener; only the first error of a failed request is
     * forwarded.
     */
    public void getConfiguration(String sdkVersion, final PingitClubConfigListener listener)
    {
        String url = constructConfigUrl(sdkVersion);

        PingitClubHttpRequestBuilder builder = new PingitClubHttpRequestBuilder();

        builder.setHttpMethod("GET");

        builder.setUrl(url);

        PingitClubHttpRequest request = builder.build();

        HttpHandler.getInstance().sendRequest(request, new PingitClubRequestListener()
        {
            @Override
            public void onError(PingitClubHttpErrorResponse errorResponse)
            {
                PingitClubHttpError pingitClubHttpError = errorResponse.getFirst();

                listener.onGetConfigError(pingitClubHttpError);
            }

            @Override
            public void onSuccess(BasePingitClubHttpResponse pingitClubHttpResponse)
            {
                // Only when svc_msg is non-null is the message forwarded, and then no
                // configuration is built or stored.
                String svcMessage = pingitClubHttpResponse.getResponse().optString("svc_msg");

                if (svcMessage != null)
                {
                    listener.onSVCMessageReceived(svcMessage);
                }

                else
                {
                    // The config is backed by the inherited shared-preferences helper and filled
                    // from the full response JSON, not just its attributes.
                    SessionConfig sessionConfig = new SessionConfig(mSharedPrefHelper);

                    sessionConfig.addConfig(pingitClubHttpResponse.getResponse());

                    listener.onGetConfigSuccess(sessionConfig);
                }
            }
        });
    }

    /**
     * Produces "<env
     * url>/configuration?sdkVersion=<version>&deviceOSName=Android&deviceModelName=<Build.MODEL>&deviceOSVersion=<Build.VERSION.RELEASE>".
     * String.format inserts each value exactly as given.
     */
    private String constructConfigUrl(String sdkVersionIn)
    {
        String url = String.format("%s/%s?%s=%s&%s=%s&%s=%s&%s=%s",
                Session.getInstance().getEnvUrl(),
                "configuration",
                "sdkVersion", sdkVersionIn,
                "deviceOSName", "Android",
                "deviceModelName", Build.MODEL,
                "deviceOSVersion", String.valueOf(Build.VERSION.RELEASE));

        return url;
    }


}
