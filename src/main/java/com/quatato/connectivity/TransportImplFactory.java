package com.quatato.connectivity;

import com.quatato.OneInternalProvider;
import com.quatato.connectivity.transport.retrofitv2.RetrofitDesignTimeApi;
import com.quatato.connectivity.transport.retrofitv2.RetrofitRuntimeServiceApi;

/** Chooses the transport of the runtime and design-time interfaces (Retrofit 2 here). */
public final class TransportImplFactory {

    private TransportImplFactory() {
    }

    /** The runtime interface; the transport is the same on every API level the SDK supports. */
    public static OneRuntimeServiceApi getRuntimeServiceApi(int sdkInt) {
        return new RetrofitRuntimeServiceApi(OneInternalProvider.getServiceInterfaceProvider());
    }

    public static OneDesignTimeApi getDesignTimeServiceApi() {
        return new RetrofitDesignTimeApi(OneInternalProvider.getServiceInterfaceProvider());
    }
}
