/*
 * Builds and caches two Retrofit instances, each tied to the base URL derived from the store's
 * current thinstance. Each getter reads the state and rebuilds its instance only when that URL
 * differs from the cached one, then creates a service proxy from it. With no thinstance
 * configured, every getter returns null. The allowed-interactions and runtime services share one
 * instance; only the design-time service uses the other.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsApi;
import com.quatato.android.state.QuatatoState;
import com.quatato.connectivity.transport.OkClientFactory;
import com.quatato.connectivity.transport.ServiceConstants;
import com.quatato.sdk.state.Store;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the services against the configured tenant server (thinstance), anew when it changes.
 * Runtime calls use the runtime client; design-time calls the admin's authenticated client.
 */
public class ServiceInterfaceProviderImpl implements ServiceInterfaceProvider {
    private final Store<QuatatoState> store;
    /**
     * The URL runtimeRetrofit was built for, compared on each call to detect a thinstance change.
     */
    private String runtimeBaseUrl;
    private Retrofit runtimeRetrofit;
    private String designTimeBaseUrl;
    private Retrofit designTimeRetrofit;

    public ServiceInterfaceProviderImpl(Store<QuatatoState> store) {
        this.store = store;
    }

    private String currentBaseUrl() {
        String thinstance = ConfigurationSelectors.getThinstanceUrl().invoke(store.getState());
        // A null and an empty thinstance both map to null, so callers need only one check;
        // otherwise ServiceConstants turns the thinstance into the full base URL.
        return thinstance == null || thinstance.isEmpty() ? null : ServiceConstants.baseUrl(thinstance);
    }

    /**
     * Synchronized, so two threads that see a new URL cannot interleave the instance and URL
     * writes; both builder methods lock the same provider object.
     */
    private synchronized Retrofit runtime() {
        String baseUrl = currentBaseUrl();
        if (baseUrl == null) {
            return null;
        }
        // Example: the thinstance switches from A to B. The cached URL for A no longer equals B's,
        // so a new Retrofit for B replaces the old one, while services already created keep
        // pointing at A.
        if (runtimeRetrofit == null || !baseUrl.equals(runtimeBaseUrl)) {
            runtimeRetrofit = build(baseUrl, OkClientFactory.getRuntimeClient());
            runtimeBaseUrl = baseUrl;
        }
        return runtimeRetrofit;
    }

    private synchronized Retrofit designTime() {
        String baseUrl = currentBaseUrl();
        if (baseUrl == null) {
            return null;
        }
        if (designTimeRetrofit == null || !baseUrl.equals(designTimeBaseUrl)) {
            // Same check as runtime(), but with its own cache, so a URL change rebuilds each
            // instance separately the next time it is asked for.
            designTimeRetrofit = build(baseUrl, OneInternalProvider.getDesignTimeClient());
            designTimeBaseUrl = baseUrl;
        }
        return designTimeRetrofit;
    }

    /**
     * Every instance converts bodies with the SDK's shared Gson; Retrofit's baseUrl rejects a URL
     * whose path does not end in '/'.
     */
    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(OneInternalProvider.getGson()))
                .build();
    }

    @Override
    public AllowedInteractionsApi getAllowedInteractionsApi() {
        Retrofit retrofit = runtime();
        // A new proxy is created on each call; only the Retrofit instance is cached.
        return retrofit == null ? null : retrofit.create(AllowedInteractionsApi.class);
    }

    @Override
    public RuntimeService getRuntimeService() {
        Retrofit retrofit = runtime();
        return retrofit == null ? null : retrofit.create(RuntimeService.class);
    }

    @Override
    public DesignTimeService getDesignTimeService() {
        Retrofit retrofit = designTime();
        return retrofit == null ? null : retrofit.create(DesignTimeService.class);
    }
}
