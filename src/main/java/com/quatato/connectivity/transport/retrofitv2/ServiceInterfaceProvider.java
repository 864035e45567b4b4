package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsApi;

/** The Retrofit services for the tenant server currently configured (null without one). */
public interface ServiceInterfaceProvider {

    AllowedInteractionsApi getAllowedInteractionsApi();

    RuntimeService getRuntimeService();

    DesignTimeService getDesignTimeService();
}
