/*
 * Implements a static service locator for the SDK. Each static getter asks getDelegateInstance for
 * the current DependencyProvider and forwards the call to it. The default provider builds shared
 * objects lazily and caches them, such as the state store, the HTTP clients, the SQLite database
 * and the network controllers, while many other objects are built fresh on every call. The
 * application context and a global disabled flag sit in static fields, each guarded by its own
 * fair read-write lock. Most context-dependent builders return null until setApplicationContext
 * has been called, and they try again on later calls.
 */
package com.quatato;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.quatato.android.domain.systemcodes.RetrofitCode;
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleSelectors;
import com.quatato.android.infrastructure.activitylifecycle.AndroidLifecycleStateBinder;
import com.quatato.android.infrastructure.authentication.credentials.Credentials;
import com.quatato.android.infrastructure.authentication.credentials.SharedPreferencesCredentials;
import com.quatato.android.infrastructure.authentication.credentials.SharedPreferencesCredentialsMigrations;
import com.quatato.android.infrastructure.authentication.oauth2.AuthenticationTokenInterceptor;
import com.quatato.android.infrastructure.authentication.oauth2.RedirectInterceptor;
import com.quatato.android.infrastructure.authentication.oauth2.RetryAuthenticator;
import com.quatato.android.infrastructure.authentication.oauth2.retrofit2.OneClientAuthentication;
import com.quatato.android.infrastructure.authentication.oauth2.retrofit2.Retrofit2ClientGrantType;
import com.quatato.android.infrastructure.authentication.rememberme.RememberMe;
import com.quatato.android.infrastructure.authentication.rememberme.SharedPreferencesRememberMe;
import com.quatato.android.infrastructure.authentication.rememberme.SharedPreferencesRememberMeMigrations;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.infrastructure.data.ReadableDataSource;
import com.quatato.android.infrastructure.data.WritableDataSource;
import com.quatato.android.infrastructure.features.adminconfig.AdminConfigPreferences;
import com.quatato.android.infrastructure.features.adminconfig.AdminConfigPresenter;
import com.quatato.android.infrastructure.features.adminconfig.SharedPreferencesAdminConfig;
import com.quatato.android.infrastructure.features.adminconfig.StateConnectedAdminConfigPresenter;
import com.quatato.android.infrastructure.features.adminconfig.sdkconfig.SdkConfigPresenter;
import com.quatato.android.infrastructure.features.adminconfig.sdkconfig.StateConnectedSdkConfigPresenter;
import com.quatato.android.infrastructure.features.captures.preferences.ui.CapturePreferencesPresenter;
import com.quatato.android.infrastructure.features.captures.preferences.ui.StateConnectedCapturePreferencesPresenter;
import com.quatato.android.infrastructure.features.highlighter.HighlighterManager;
import com.quatato.android.infrastructure.features.identitytransfer.ActivityResultContractFactory;
import com.quatato.android.infrastructure.features.identitytransfer.DefaultActivityResultContractFactory;
import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferUriService;
import com.quatato.android.infrastructure.features.identitytransfer.StateAwareIdentityTransferUriService;
import com.quatato.android.infrastructure.features.interactions.OnScreenInteractionsManager;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractions;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsApi;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsDataSourceKey;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.ServerDataSource;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.SharedPreferencesDataSource;
import com.quatato.android.infrastructure.features.interactions.fragments.FragmentLocator;
import com.quatato.android.infrastructure.features.interactions.fragments.androidx.AndroidXFragmentLocator;
import com.quatato.android.infrastructure.features.interactions.fragments.platform.PlatformFragmentLocator;
import com.quatato.android.infrastructure.features.interactions.offline.OfflineInteractions;
import com.quatato.android.infrastructure.features.interactions.offline.OfflineInteractionsDAO;
import com.quatato.android.infrastructure.features.interactions.offline.OfflineInteractionsManager;
import com.quatato.android.infrastructure.features.interactions.offline.SQLiteOfflineInteractionsDAO;
import com.quatato.android.infrastructure.features.interactions.webview.ConfigurationAwareWebViewInjector;
import com.quatato.android.infrastructure.features.interactions.webview.DecoratingWebViewInjector;
import com.quatato.android.infrastructure.features.interactions.webview.WebViewInjector;
import com.quatato.android.infrastructure.features.optout.OptOutAwareIdentityTransferService;
import com.quatato.android.infrastructure.features.optout.SharedPreferenceOptOut;
import com.quatato.android.infrastructure.features.pokerchip.Pokerchip;
import com.quatato.android.infrastructure.features.pokerchip.PokerchipPresenter;
import com.quatato.android.infrastructure.features.pokerchip.PokerchipView;
import com.quatato.android.infrastructure.features.pokerchip.PokerchipViewManager;
import com.quatato.android.infrastructure.features.pokerchip.StateConnectedPokerchipPresenter;
import com.quatato.android.infrastructure.features.popover.PopOverManager;
import com.quatato.android.infrastructure.features.preview.PreviewPanel;
import com.quatato.android.infrastructure.features.preview.PreviewPanelPresenter;
import com.quatato.android.infrastructure.features.preview.PreviewPanelView;
import com.quatato.android.infrastructure.features.preview.PreviewPanelViewManager;
import com.quatato.android.infrastructure.features.preview.StateConnectedPreviewPanelPresenter;
import com.quatato.android.infrastructure.features.touchpoints.retrofit2.Retrofit2TouchpointsRepository;
import com.quatato.android.infrastructure.features.touchpoints.retrofit2.Retrofit2TouchpointsService;
import com.quatato.android.infrastructure.login.LoginPresenter;
import com.quatato.android.infrastructure.login.StateConnectedLoginPresenter;
import com.quatato.android.infrastructure.network.AndroidNetworkConnection;
import com.quatato.android.infrastructure.network.ConnectionNetworkMonitor;
import com.quatato.android.infrastructure.network.NetworkConnection;
import com.quatato.android.infrastructure.network.okhttp.interceptors.SocketTimeoutInterceptor;
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationStateBinder;
import com.quatato.android.infrastructure.security.AndroidSecurityManager;
import com.quatato.android.infrastructure.security.OkHttpSecurity;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntriesReader;
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntryData;
import com.quatato.android.infrastructure.sharedpreferences.Preferences;
import com.quatato.android.infrastructure.sharedpreferences.QuatatoPreferences;
import com.quatato.android.infrastructure.sqlite.SQLiteMigrations;
import com.quatato.android.infrastructure.sqlite.Schema;
import com.quatato.android.infrastructure.sqlite.QuatatoSQLiteDatabase;
import com.quatato.android.infrastructure.ui.ViewInstanceManager;
import com.quatato.android.infrastructure.upgrade.Upgrade;
import com.quatato.android.infrastructure.upgrade.UpgradesList;
import com.quatato.android.infrastructure.util.AuthHashUtil;
import com.quatato.android.infrastructure.util.FileFactory;
import com.quatato.android.infrastructure.util.FileWriterFactory;
import com.quatato.android.logging.SDKLogger;
import com.quatato.android.repository.features.touchpoints.TouchpointsRepository;
import com.quatato.android.services.authentication.ClientGrantType;
import com.quatato.android.services.features.optout.OptOut;
import com.quatato.android.state.Reducers;
import com.quatato.android.state.QuatatoState;
import com.quatato.android.state.middleware.MiddlewaresKt;
import com.quatato.connectivity.OneDesignTimeApi;
import com.quatato.connectivity.OneRuntimeServiceApi;
import com.quatato.connectivity.TransportImplFactory;
import com.quatato.connectivity.transport.ServiceConstants;
import com.quatato.connectivity.transport.retrofitv2.OneAddMetaInformationInterceptor;
import com.quatato.connectivity.transport.retrofitv2.RequestInterceptorsFactory;
import com.quatato.connectivity.transport.retrofitv2.ServiceInterfaceProvider;
import com.quatato.connectivity.transport.retrofitv2.ServiceInterfaceProviderImpl;
import com.quatato.highlight.HighlightDrawer;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.interfaces.SimplePreferenceManager;
import com.quatato.sdk.coroutines.CoroutineDispatchers;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.CreateStoreKt;
import com.quatato.sdk.state.DecoratingFlowStore;
import com.quatato.sdk.state.FlowStore;
import com.quatato.sdk.state.Store;
import com.quatato.utils.QueueManager;
import com.quatato.utils.SimplePreferenceManagerImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Singleton class responsible for OneSDK's dependency injection
 *  - Classes that need a dependency should request it through this class. Example: {@link
 *    OneInternalProvider#getRuntimeNetworkController()}
 *  - Dependencies are provided as needed
 *  - Classes should not be tracking state of the injected dependencies and should be as pure as
 *    they can be
 */
public final class OneInternalProvider {
    /**
     * Process-wide switch that starts false. It is read and written only through getSdkDisabled
     * and setSdkDisabled, under sdkDisabledLock.
     */
    private static boolean sdkDisabled = false;

    /**
     * The true argument makes the lock fair, so waiting threads get it roughly in arrival order.
     * Many readers may hold it at once, but a writer holds it alone.
     */
    private static final ReentrantReadWriteLock sdkDisabledLock = new ReentrantReadWriteLock(true);

    /**
     * Reads under the shared read lock, so a value written by setSdkDisabled on another thread is
     * seen in full. If anything inside the try throws, the method reports true, which means
     * failures make callers behave as if the SDK were disabled.
     */
    public static boolean getSdkDisabled() {
        try {
            sdkDisabledLock.readLock().lock();

            return sdkDisabled;
        } catch (Exception ignored) {
            // Fallback taken only when the locked read throws, so the SDK is treated as disabled.
            return true;
        } finally {
            // Runs on both the normal return and the exception return, so the read lock is
            // released on either path.
            sdkDisabledLock.readLock().unlock();
        }
    }

    /**
     * Takes the exclusive write lock, so readers never see a write in progress. Any exception is
     * swallowed, and in that case the flag keeps its previous value.
     */
    public static void setSdkDisabled(boolean newValue) {
        try {
            sdkDisabledLock.writeLock().lock();

            sdkDisabled = newValue;
        } catch (Exception ignored) {
        } finally {
            // Runs whether or not the assignment completed, which releases the write lock for
            // waiting readers.
            sdkDisabledLock.writeLock().unlock();
        }
    }

    // Singleton
    private OneInternalProvider() {}

    /**
     * Set when the class loads, through defaultDependencyProvider, to a new
     * DefaultDependencyProvider with empty caches. Every static getter reads it through
     * getDelegateInstance, so a provider swapped in with setTestDelegateInstance serves the very
     * next call.
     */
    private static DependencyProvider DELEGATE_INSTANCE = defaultDependencyProvider();

    /**
     * Separate from contextLock, so swapping the provider and reading the context never wait on
     * each other.
     */
    private static final ReadWriteLock providerInstanceLock =
            new ReentrantReadWriteLock(true);
    /**
     * Guards applicationContext alone. DefaultDependencyProvider reads the context through
     * getApplicationContext, often while it holds its own monitor, and this lock is never held
     * while that monitor is taken.
     */
    private static final ReadWriteLock contextLock =
            new ReentrantReadWriteLock(true);
    /**
     * Null until setApplicationContext is called, and it can be reset to null. Builders that
     * depend on it return null while it is null and try again on their next call.
     */
    private static Context applicationContext;

    /**
     * Returns the current reference and releases the read lock before the caller uses it. Delegate
     * methods therefore run without providerInstanceLock held, and a swap made during such a call
     * only affects later calls.
     */
    public static DependencyProvider getDelegateInstance() {
        Lock lock = providerInstanceLock.readLock();
        lock.lock();

        try {
            return DELEGATE_INSTANCE;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sets a test dependency provider instance
     * @param testDependencyProvider The test dependency instance
     */
    public static void setTestDelegateInstance(DependencyProvider testDependencyProvider) {
        // The write lock waits until every current getDelegateInstance reader has released.
        Lock lock = providerInstanceLock.writeLock();
        lock.lock();

        try {
            // Objects that callers got from the previous provider keep whatever they captured. The
            // old provider's caches are not carried over to the new one.
            DELEGATE_INSTANCE = testDependencyProvider;
        } finally {
            lock.unlock();
        }
    }

    public static ActivityResultContractFactory getActivityResultContractFactory() {
        // With the default provider this is the DefaultActivityResultContractFactory singleton.
        return getDelegateInstance().getActivityResultContractFactory();
    }

    /**
     * Application context maybe required for some local operations
     * @return Application context or null
     */
    public static Context getApplicationContext() {
        // Read lock, so many threads can read the context at the same time. Only a writer in
        // setApplicationContext blocks them.
        Lock lock = contextLock.readLock();
        lock.lock();

        try {
            return applicationContext;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sets the current application context reference for the upcoming
     * local operations. It could be null
     * @param context reference
     */
    public static void setApplicationContext(final Context context) {
        // Exclusive lock while the reference is replaced. Builders that already cached objects
        // made with an earlier context keep using those objects.
        Lock lock = contextLock.writeLock();
        lock.lock();

        try {
            applicationContext = context;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the default delegate for this singleton instance.
     * @return Direct instance of {@link DefaultDependencyProvider}
     */
    public static DependencyProvider defaultDependencyProvider() {
        // Each call creates a new provider with empty caches. Objects built by one provider are
        // never shared with another, except the store lock, which is static.
        return new DefaultDependencyProvider();
    }

    public static Upgrade getUpgrade() {
        // With the default provider this is the UpgradesList singleton.
        return getDelegateInstance().getUpgrade();
    }

    /**
     * With the default provider this is built once and bound to the state store.
     */
    public static ServiceInterfaceProvider getServiceInterfaceProvider() {
        return getDelegateInstance().getServiceInterfaceProvider();
    }

    /**
     * Named writable here, but it forwards to the local data source, which the default provider
     * backs with SharedPreferences.
     */
    public static WritableDataSource<AllowedInteractions, AllowedInteractionsDataSourceKey>
    getAllowedInteractionsWritableDataSource() {
        return getDelegateInstance().getAllowedInteractionsLocalDataSource();
    }

    /**
     * Named readable here, but it forwards to the remote data source, which the default provider
     * backs with the allowed-interactions server API.
     */
    public static ReadableDataSource<AllowedInteractions, AllowedInteractionsDataSourceKey>
    getAllowedInteractionsReadableDataSource() {
        return getDelegateInstance().getAllowedInteractionsRemoteDataSource();
    }

    /**
     * The default provider returns a new presenter on every call, each connected to the same flow
     * store.
     */
    public static LoginPresenter getLoginPresenter() {
        return getDelegateInstance().getLoginPresenter();
    }

    public static AdminConfigPresenter getAdminConfigPresenter() {
        return getDelegateInstance().getAdminConfigPresenter();
    }

    public static SdkConfigPresenter getSdkConfigPresenter() {
        return getDelegateInstance().getSdkConfigPresenter();
    }

    /**
     * With the default provider this creates the One object on first use and returns its
     * quatatoContext field, which may itself be null.
     */
    public static One.QuatatoContext getQuatatoContext() {
        return getDelegateInstance().getQuatatoContext();
    }

    /**
     * With the default provider this is cached and bound to the state store.
     */
    public static ComponentCallbacks2 getPhoneConfigurationStateBinder() {
        return getDelegateInstance().getPhoneConfigurationStateBinder();
    }

    public static CoroutineDispatchers getCoroutineDispatchers() {
        return getDelegateInstance().getCoroutineDispatchers();
    }

    /**
     * Non cached version SharedPreferences getter
     * @param name of the preference repository
     * @return reference/instance of the repository
     */
    public static SharedPreferences getSharedPreferencesByName(final String name) {
        return getDelegateInstance().getSharedPreferencesByName(name);
    }

    /**
     * With the default provider this is one NotificationManager per provider, created on first
     * use.
     */
    public static NotificationManagerBase getNotificationManager() {
        return getDelegateInstance().getNotificationManager();
    }


    /**
     * With the default provider this is a new instance on every call, and null when no context is
     * set.
     */
    public static SimplePreferenceManager getSimplePreferenceManager() {
        return getDelegateInstance().getSimplePreferenceManager();
    }

    /**
     * With the default provider this is looked up from TransportImplFactory on every call and not
     * cached.
     */
    public static OneDesignTimeApi getOneDesignTimeApi() {
        return getDelegateInstance().getOneDesignTimeApi();
    }

    /**
     * With the default provider this stays null until every one of its dependencies can be built,
     * and is cached once built.
     */
    public static RuntimeNetworkController getRuntimeNetworkController() {
        return getDelegateInstance().getRuntimeNetworkController();
    }

    public static DesignTimeNetworkController getDesignTimeNetworkController() {
        return getDelegateInstance().getDesignTimeNetworkController();
    }

    public static OneRuntimeServiceApi getOneRuntimeServiceApi() {
        return getDelegateInstance().getOneRuntimeServiceApi();
    }

    /**
     * With the default provider this needs an open database and a queue manager, so it is null
     * before the context is set.
     */
    public static OfflineInteractionsManager getOfflineInteractionsManager() {
        return getDelegateInstance().getOfflineInteractionsManager();
    }

    /**
     * With the default provider this needs the quatato context, a preference manager and a runtime
     * service API before it is built.
     */
    public static QueueManager getQueueManager() {
        return getDelegateInstance().getQueueManager();
    }

    /**
     * With the default provider this is one shared Gson instance.
     */
    public static Gson getGson() {
        return getDelegateInstance().getGson();
    }

    public static AuthHashUtil getAuthHashUtil() {
        return getDelegateInstance().getAuthHashUtil();
    }

    /**
     * With the default provider this is the same object that getFlowStore returns, seen through
     * its Store interface.
     */
    public static Store<QuatatoState> getStateStore() {
        return getDelegateInstance().getStateStore();
    }

    /**
     * With the default provider this is one store per provider, built under a static lock.
     */
    public static FlowStore<QuatatoState> getFlowStore() {
        return getDelegateInstance().getFlowStore();
    }

    public static OneActivityInteractions getActivityInteractions() {
        return getDelegateInstance().getActivityInteractions();
    }

    /**
     * Returns null when the quatato context is missing or when the lookup throws, and the default
     * provider logs the error.
     */
    public static BaseResponse getCachedResponseForInteraction(
            final String interactionPath) {
        return getDelegateInstance().getCachedResponseForInteraction(interactionPath);
    }

    public static List<View> getInteractionRootViews() {
        // The default provider returns an empty list rather than null on failure, so callers can
        // iterate the result directly.
        return getDelegateInstance().getInteractionRootViews();
    }

    public static PreferenceManager getPreferencesManager() {
        return getDelegateInstance().getPreferencesManager();
    }

    public static OneActivityInteractions getOnScreenInteractions() {
        return getDelegateInstance().getOnScreenInteractions();
    }

    /**
     * The default provider hands back the runtime network controller here, so this is null
     * whenever that controller cannot be built yet.
     */
    public static NotificationResponseSender getNotificationResponseSender() {
        return getDelegateInstance().getNotificationResponseSender();
    }

    /**
     * The default provider reports false, meaning foreground, when the state cannot be read.
     */
    public static boolean isAppInBackground() {
        return getDelegateInstance().isAppInBackground();
    }

    /**
     * Forwards to getExtraParameters, which returns the sdkExtraParamsStore field of the One
     * object.
     */
    public static SdkExtraParams getExtraParams() {
        return getDelegateInstance().getExtraParameters();
    }

    /**
     * Taken from the activity lifecycle part of the current store state. It is null when none is
     * recorded.
     */
    public static Activity getOnScreenActivity() {
        return getDelegateInstance().getOnScreenActivity();
    }

    public static AdminModeWebCache getAdminModeWebCache() {
        return getDelegateInstance().getAdminModeWebCache();
    }

    public static HighlightDrawer getHighlightDrawer() {
        return getDelegateInstance().getHighlightDrawer();
    }

    public static OneInteractionElementsPath getOneInteractionElementsPath() {
        return getDelegateInstance().getOneInteractionElementsPath();
    }

    public static ClientGrantType getClientGrantType() {
        return getDelegateInstance().getClientGrantType();
    }

    /**
     * Forwards to getDesignTimeHttpClient, which is the client that attaches the bearer token and
     * retries 401 responses.
     */
    public static OkHttpClient getDesignTimeClient() {
        return getDelegateInstance().getDesignTimeHttpClient();
    }

    public static OptOut getOptOut() {
        return getDelegateInstance().getOptOut();
    }

    /**
     * The default provider builds a new instance over the current application context on every
     * call.
     */
    public static NetworkConnection getNetworkConnection() {
        return getDelegateInstance().getNetworkConnection();
    }

    public static ConnectionNetworkMonitor getConnectionNetworkMonitor() {
        return getDelegateInstance().getConnectionNetworkMonitor();
    }

    /**
     * Null when no base URL is in state or when building the repository throws.
     */
    public static TouchpointsRepository getTouchpointsRepository() {
        return getDelegateInstance().getTouchpointsRepository();
    }

    public static com.quatato.android.services.security.SecurityManager getSecurityManager() {
        return getDelegateInstance().getSecurityManager();
    }

    public static OfflineInteractionsDAO getOfflineInteractionsDAO() {
        return getDelegateInstance().getOfflineInteractionsDAO();
    }

    /**
     * Null until an application context exists, and opened only once after that.
     */
    public static SQLiteDatabase getWritableSQLiteDatabase() {
        return getDelegateInstance().getWritableSQLiteDatabase();
    }

    /**
     * The returned callbacks are cached per provider, so registering them more than once means the
     * same instance is registered again.
     */
    public static Application.ActivityLifecycleCallbacks getAndroidLifecycleStateBinder() {
        return getDelegateInstance().getAndroidLifecycleStateBinder();
    }

    /**
     * Each call with the default provider gives a new view with its own new presenter.
     */
    public static PreviewPanelView getPreviewPanelView() {
        return getDelegateInstance().getPreviewPanelView();
    }

    public static PokerchipView getPokerchipView() {
        return getDelegateInstance().getPokerchipView();
    }

    /**
     * With the default provider this and the other view managers are object singletons.
     */
    public static ViewInstanceManager getPokerchipViewManager() {
        return getDelegateInstance().getPokerchipViewManager();
    }

    public static ViewInstanceManager getPopOverManager() {
        return getDelegateInstance().getPopOverManager();
    }

    public static ViewInstanceManager getPreviewPanelViewManager() {
        return getDelegateInstance().getPreviewPanelViewManager();
    }

    /**
     * Null when there is no on-screen activity, because the lookup goes through that activity's
     * system service.
     */
    public static WindowManager getApplicationWindowManager() {
        return getDelegateInstance().getApplicationWindowManager();
    }

    public static ViewInstanceManager getHighlighterManager() {
        return getDelegateInstance().getHighlighterManager();
    }

    /**
     * Same grant type as getClientGrantType, but over the HTTP client that adds no bearer token
     * and has no authenticator.
     */
    public static ClientGrantType getRetryClientGrantType() {
        return getDelegateInstance().getRetryClientGrantType();
    }

    public static FileFactory getFileFactory() {
        return getDelegateInstance().getFileFactory();
    }

    public static FileWriterFactory getFileWriterFactory() {
        return getDelegateInstance().getFileWriterFactory();
    }

    /**
     * With the default provider this is cached once a context is available.
     */
    public static Preferences getPreferences() {
        return getDelegateInstance().getPreferences();
    }

    public static RememberMe getRememberMe() {
        return getDelegateInstance().getRememberMe();
    }

    /**
     * Both the credentials and the remember-me objects are new wrappers on every call, with
     * migration handling layered over storage in preferences.
     */
    public static Credentials getCredentials() {
        return getDelegateInstance().getCredentials();
    }

    public static AdminConfigPreferences getAdminConfigPreferences() {
        return getDelegateInstance().getAdminConfigPreferences();
    }

    public static IdentityTransferUriService getIdentityTransferUriService() {
        return getDelegateInstance().getIdentityTransferUriService();
    }

    /**
     * With the default provider this is cached and wraps the DecoratingWebViewInjector singleton.
     */
    public static WebViewInjector getWebViewInjector() {
        return getDelegateInstance().getWebViewInjector();
    }

    /**
     * With the default provider this is the OnScreenInteractionsManager singleton map, keyed by
     * activity.
     */
    public static Map<Activity, OneActivityInteractions> getOnScreenInteractionsManager() {
        return getDelegateInstance().getOnScreenInteractionsManager();
    }

    /**
     * With the default provider this is the SDKLogger singleton.
     */
    public static Logger getLogger() {
        return getDelegateInstance().getLogger();
    }

    public static FragmentLocator<Fragment> getPlatformFragmentLocator() {
        return getDelegateInstance().getPlatformFragmentLocator();
    }

    public static FragmentLocator<androidx.fragment.app.Fragment>
    getAndroidXFragmentLocator() {
        return getDelegateInstance().getAndroidXFragmentLocator();
    }

    public static CapturePreferencesPresenter getCapturePreferencesPresenter() {
        return getDelegateInstance().getCapturePreferencesPresenter();
    }

    /**
     * Null until an application context exists. Once built, the reader is cached.
     */
    public static ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>
    getPreferenceEntryDataSource() {
        return getDelegateInstance().getPreferenceEntryDataSource();
    }

    /**
     * Contract for everything the static getters hand out, so a test provider can replace any of
     * these objects. getQuatatoOne is part of the contract but has no static forwarder above.
     */
    public interface DependencyProvider {
        WindowManager getApplicationWindowManager();

        List<View> getInteractionRootViews();

        ViewInstanceManager getPokerchipViewManager();

        /**
         * Looks up a cached track-interaction response by the interaction path given.
         */
        BaseResponse getCachedResponseForInteraction(final String interactionPath);

        One.QuatatoContext getQuatatoContext();

        One getQuatatoOne();

        SimplePreferenceManager getSimplePreferenceManager();

        CoroutineDispatchers getCoroutineDispatchers();

        NotificationManagerBase getNotificationManager();

        OneDesignTimeApi getOneDesignTimeApi();

        RuntimeNetworkController getRuntimeNetworkController();

        DesignTimeNetworkController getDesignTimeNetworkController();

        OneRuntimeServiceApi getOneRuntimeServiceApi();

        OfflineInteractionsManager getOfflineInteractionsManager();

        QueueManager getQueueManager();

        Gson getGson();

        AuthHashUtil getAuthHashUtil();

        /**
         * Looks preferences up by name in private mode on every call, with no caching in the
         * provider.
         */
        SharedPreferences getSharedPreferencesByName(final String name);

        Store<QuatatoState> getStateStore();

        FlowStore<QuatatoState> getFlowStore();

        OneActivityInteractions getActivityInteractions();

        PreferenceManager getPreferencesManager();

        OneActivityInteractions getOnScreenInteractions();

        NotificationResponseSender getNotificationResponseSender();

        boolean isAppInBackground();

        SdkExtraParams getExtraParameters();

        Activity getOnScreenActivity();

        AdminModeWebCache getAdminModeWebCache();

        HighlightDrawer getHighlightDrawer();

        OneInteractionElementsPath getOneInteractionElementsPath();

        ClientGrantType getClientGrantType();

        OkHttpClient getDesignTimeHttpClient();

        OptOut getOptOut();

        NetworkConnection getNetworkConnection();

        ConnectionNetworkMonitor getConnectionNetworkMonitor();

        TouchpointsRepository getTouchpointsRepository();

        com.quatato.android.services.security.SecurityManager getSecurityManager();

        /**
         * Expected to return the one shared database, or null when none can be opened yet.
         */
        SQLiteDatabase getWritableSQLiteDatabase();

        OfflineInteractionsDAO getOfflineInteractionsDAO();

        Application.ActivityLifecycleCallbacks getAndroidLifecycleStateBinder();

        LoginPresenter getLoginPresenter();

        AdminConfigPresenter getAdminConfigPresenter();

        ComponentCallbacks2 getPhoneConfigurationStateBinder();

        SdkConfigPresenter getSdkConfigPresenter();

        PreviewPanelView getPreviewPanelView();

        PokerchipView getPokerchipView();

        ViewInstanceManager getPreviewPanelViewManager();

        ServiceInterfaceProvider getServiceInterfaceProvider();

        ViewInstanceManager getHighlighterManager();

        ViewInstanceManager getPopOverManager();

        ClientGrantType getRetryClientGrantType();

        FileFactory getFileFactory();

        FileWriterFactory getFileWriterFactory();

        Preferences getPreferences();

        RememberMe getRememberMe();

        Credentials getCredentials();

        AdminConfigPreferences getAdminConfigPreferences();

        IdentityTransferUriService getIdentityTransferUriService();

        WebViewInjector getWebViewInjector();

        Map<Activity, OneActivityInteractions> getOnScreenInteractionsManager();

        Logger getLogger();

        Upgrade getUpgrade();

        FragmentLocator<Fragment> getPlatformFragmentLocator();

        FragmentLocator<androidx.fragment.app.Fragment>
        getAndroidXFragmentLocator();

        CapturePreferencesPresenter getCapturePreferencesPresenter();

        /**
         * The local store that allowed-interactions results are written to.
         */
        WritableDataSource<AllowedInteractions, AllowedInteractionsDataSourceKey>
        getAllowedInteractionsLocalDataSource();

        /**
         * The server-backed source that allowed-interactions results are read from.
         */
        ReadableDataSource<AllowedInteractions, AllowedInteractionsDataSourceKey>
        getAllowedInteractionsRemoteDataSource();

        ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>
        getPreferenceEntryDataSource();

        ActivityResultContractFactory getActivityResultContractFactory();
    }

    /**
     * The default dependency provider for the SDK
     */
    private static class DefaultDependencyProvider
            implements DependencyProvider {
        /**
         * Created once by getQuatatoOne. Its quatatoContext field feeds the interaction getters.
         */
        private One quatatoOne;
        private QueueManager queueManager;
        private Gson gson;
        /**
         * Opened once through the helper, then returned to every DAO.
         */
        private SQLiteDatabase sqliteDatabase;
        private SQLiteOpenHelper sqliteOpenHelper;
        private AuthHashUtil authHashUtil;
        /**
         * Client that attaches the bearer token and retries 401 responses, built by
         * getDesignTimeHttpClient.
         */
        private OkHttpClient designTimeClient;
        /**
         * Client with no bearer token and no authenticator, built by getRetryClient.
         */
        private OkHttpClient retryClient;
        /**
         * Guarded by the static storeLock, not by the instance monitor.
         */
        private FlowStore<QuatatoState> store;
        private PreferenceManager preferenceManager;
        private Preferences preferences;
        private NotificationManagerBase notificationManager;
        private RuntimeNetworkController runtimeNetworkController;
        private DesignTimeNetworkController designTimeNetworkController;
        private OfflineInteractionsManager offlineInteractionsManager;
        private ConnectionNetworkMonitor connectionNetworkMonitor;
        /**
         * Static, so every DefaultDependencyProvider instance shares this lock, even though each
         * keeps its own store field. The lock order is this monitor first and storeLock second,
         * because getConnectionNetworkMonitor and others call getFlowStore while synchronized.
         */
        private static final Object storeLock = new Object();
        private AndroidLifecycleStateBinder androidLifecycleStateBinder;
        private PhoneConfigurationStateBinder phoneConfigurationStateBinder;
        private ServiceInterfaceProvider serviceInterfaceProvider;
        private WebViewInjector webViewInjector;
        private PreferenceEntriesReader preferenceEntriesReader;
        private IdentityTransferUriService identityTransferUriService;

        /**
         * It might return null when there isn't a
         * context
         */
        private synchronized SQLiteOpenHelper getSQLiteOpenHelper() {
            Context context = OneInternalProvider.getApplicationContext();
            if (sqliteOpenHelper == null && context != null) {
                // Database file named OneOfflineStorage, passed version 3 together with the schema
                // statements and the migration list. Schema or migration changes have to be kept
                // in step with that number.
                sqliteOpenHelper = new QuatatoSQLiteDatabase(
                        context,
                        "OneOfflineStorage",
                        3,
                        Schema.getSchemaStatements(),
                        SQLiteMigrations.getSQLiteMigrations(),
                        getLogger()
                );
            }

            return sqliteOpenHelper;
        }

        @Override
        public FileFactory getFileFactory() {
            return FileFactory.INSTANCE;
        }

        @Override
        public FileWriterFactory getFileWriterFactory() {
            return FileWriterFactory.INSTANCE;
        }

        @Override
        public Upgrade getUpgrade() {
            return UpgradesList.INSTANCE;
        }

        /**
         * This method is synchronized to avoid multiple database instances.
         */
        @Override
        public synchronized SQLiteDatabase getWritableSQLiteDatabase() {
            final SQLiteOpenHelper helper = getSQLiteOpenHelper();
            if (sqliteDatabase == null && helper != null) {
                sqliteDatabase = helper.getWritableDatabase();
            }

            // Stays null while no context has been set, and a later call tries again.
            return sqliteDatabase;
        }

        @Override
        public OfflineInteractionsDAO getOfflineInteractionsDAO() {
            if (getWritableSQLiteDatabase() != null) {
                return new SQLiteOfflineInteractionsDAO(
                        getWritableSQLiteDatabase(),
                        getLogger()
                );
            }

            return null;
        }

        @Override
        public CoroutineDispatchers getCoroutineDispatchers() {
            // The Kotlin companion object acts as the shared dispatcher set, so nothing is created
            // here.
            return CoroutineDispatchers.Companion;
        }

        @Override
        public synchronized One.QuatatoContext getQuatatoContext() {
            return getQuatatoOne().quatatoContext;
        }

        /**
         * Unlike {@link DefaultDependencyProvider#retryClient}, this client appends the bearer
         * token and retries through {@link RetryAuthenticator}
         *
         * @return http client instance
         */
        @Override
        public synchronized OkHttpClient getDesignTimeHttpClient() {
            if (designTimeClient == null) {
                // Each log line from OkHttp is passed to the SDK logger at debug level as a
                // supplier. BODY level logs the headers and the full request and response bodies.
                final HttpLoggingInterceptor loggingInterceptor =
                        new HttpLoggingInterceptor(message -> getLogger().debug(null,
                                () -> message
                        )).setLevel(HttpLoggingInterceptor.Level.BODY);
                // Keep the bearer token out of the logs
                loggingInterceptor.redactHeader("Authorization");

                // The builder is handed to OkHttpSecurity.configureTls before build, so its TLS
                // setup applies to every connection from this client.
                designTimeClient = OkHttpSecurity.configureTls(
                        new OkHttpClient.Builder()
                                .connectTimeout(
                                        15L,
                                        ServiceConstants.TIME_UNIT
                                )
                                .readTimeout(
                                        15L,
                                        ServiceConstants.TIME_UNIT
                                )
                                .addInterceptor(RequestInterceptorsFactory.getDesignTimeRequestInterceptor())
                                .addInterceptor(new OneAddMetaInformationInterceptor())
                                .addInterceptor(getAuthenticationTokenInterceptor()) // Update the bearer
                                .addInterceptor(getRedirectInterceptor())
                                .addInterceptor(new SocketTimeoutInterceptor())
                                .addInterceptor(loggingInterceptor) // Log our request
                                .authenticator(getRetryAuthenticator()) // Retries 401 responses from the server
                ).build();
            }

            return designTimeClient;
        }

        /**
         * Looks the preferences up again on every call and never caches them. Returns null when no
         * context is set, or when the lookup throws, in which case the exception is logged.
         */
        @Override
        public SharedPreferences getSharedPreferencesByName(final String name) {
            try {
                // Non cached version of this variable
                final Context applicationContext = OneInternalProvider.getApplicationContext();
                if (applicationContext == null) {
                    return null;
                }
                return applicationContext.getSharedPreferences(
                        name,
                        Context.MODE_PRIVATE
                );
            } catch (Exception ex) {
                getLogger().error(ex, null);
            }
            return null;
        }

        @Override
        public OptOut getOptOut() {
            final SimplePreferenceManager simplePreferenceManager = getSimplePreferenceManager();
            if (simplePreferenceManager != null) {
                return new SharedPreferenceOptOut(simplePreferenceManager);
            }

            return null;
        }

        @Override
        public NetworkConnection getNetworkConnection() {
            return new AndroidNetworkConnection(OneInternalProvider.getApplicationContext());
        }

        @Override
        public synchronized ConnectionNetworkMonitor getConnectionNetworkMonitor() {
            if (connectionNetworkMonitor == null) {
                Context applicationContext = OneInternalProvider.getApplicationContext();

                if (applicationContext != null) {
                    connectionNetworkMonitor = new ConnectionNetworkMonitor(
                            applicationContext,
                            getFlowStore(),
                            getLogger(),
                            getCoroutineDispatchers()
                    );
                }
            }

            return connectionNetworkMonitor;
        }


        @Override
        public TouchpointsRepository getTouchpointsRepository() {
            try {
                final Retrofit retrofit = getRetrofit2(false);
                if (retrofit != null) {
                    final Retrofit2TouchpointsService service = retrofit.create(
                            Retrofit2TouchpointsService.class
                    );

                    return new Retrofit2TouchpointsRepository(service, getLogger());
                }
            } catch (Exception ex) {
                getLogger().error(
                        ex,
                        null
                );
            }

            return null;
        }

        @Override
        public com.quatato.android.services.security.SecurityManager getSecurityManager() {
            return new AndroidSecurityManager(
                    OneInternalProvider.getApplicationContext(),
                    getLogger()
            );
        }

        @Override
        public synchronized Gson getGson() {
            if (gson == null) {
                gson = new Gson();
            }

            return gson;
        }

        @Override
        public synchronized AuthHashUtil getAuthHashUtil() {
            if (authHashUtil == null) {
                authHashUtil = new AuthHashUtil(
                        getSimplePreferenceManager(),
                        new WeakReference<>(OneInternalProvider.getApplicationContext()),
                        getLogger()
                );
            }

            return authHashUtil;
        }

        /**
         * Unlike {@link DefaultDependencyProvider#designTimeClient}, this client does not append
         * the bearer token.
         *
         * @return Http client customized by Quatato
         */
        private synchronized OkHttpClient getRetryClient() {
            if (retryClient == null) {
                retryClient = OkHttpSecurity.configureTls(
                        new OkHttpClient.Builder()
                                .connectTimeout(
                                        15L,
                                        ServiceConstants.TIME_UNIT
                                )
                                .readTimeout(
                                        15L,
                                        ServiceConstants.TIME_UNIT
                                )
                                .addInterceptor(RequestInterceptorsFactory.getDesignTimeRequestInterceptor())
                                .addInterceptor(new OneAddMetaInformationInterceptor())
                                .addInterceptor(new SocketTimeoutInterceptor())
                ).build();
            }

            return retryClient;
        }

        @Override
        public synchronized One getQuatatoOne() {
            if (quatatoOne == null) {
                quatatoOne = new One();
            }

            return quatatoOne;
        }

        @Override
        public SimplePreferenceManager getSimplePreferenceManager() {
            final Context context = OneInternalProvider.getApplicationContext();
            if (context != null) {
                return new SimplePreferenceManagerImpl(context,
                        getLogger()
                );
            }

            return null;
        }

        @Override
        public ClientGrantType getClientGrantType() {
            final OneClientAuthentication redirectService = getRetrofit2OneClientAuthentication(
                    false
            );
            if (redirectService != null) {
                return new Retrofit2ClientGrantType(
                        redirectService,
                        getStateStore()
                );
            }

            return null;
        }

        @Override
        public ClientGrantType getRetryClientGrantType() {
            final OneClientAuthentication redirectService = getRetrofit2OneClientAuthentication(
                    true
            );
            if (redirectService != null) {
                return new Retrofit2ClientGrantType(
                        redirectService,
                        getStateStore()
                );
            }

            return null;
        }

        /**
         * Reads the base URL from the current state on each call, so a URL written to state later
         * is picked up by the next call. A null or empty URL is logged as MISSING_THINSTANCE and
         * gives null. Exceptions from Retrofit.Builder go up to the caller.
         */
        private Retrofit getRetrofit2(boolean isRetry) {
            final String baseURL = ConfigurationSelectors.getThinstanceUrl().invoke(
                    getStateStore().getState()
            );

            if (baseURL == null || baseURL.isEmpty()) {
                getLogger().log(RetrofitCode.MISSING_THINSTANCE, null);
                return null;
            }

            return new Retrofit.Builder()
                    .baseUrl(com.quatato.connectivity.transport.ServiceConstants.baseUrl(baseURL))
                    .client(isRetry ? getRetryClient() : getDesignTimeHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        private OneClientAuthentication getRetrofit2OneClientAuthentication(boolean isRetry) {
            // Null passes straight through when getRetrofit2 finds no base URL.
            final Retrofit retrofit = getRetrofit2(isRetry);
            if (retrofit != null) {
                return retrofit.create(OneClientAuthentication.class);
            }

            return null;
        }

        @Override
        public OneActivityInteractions getActivityInteractions() {
            try {
                return getQuatatoOne().quatatoContext;
            } catch (Exception ex) {
                getLogger().error(
                        ex,
                        null
                );
            }

            return null;
        }

        @Override
        public BaseResponse getCachedResponseForInteraction(
                String interactionPath) {
            try {
                return getQuatatoOne().quatatoContext.getCachedTrackInteractionResponse(
                        interactionPath
                );
            } catch (Exception ex) {
                getLogger().error(
                        ex,
                        null
                );
            }

            return null;
        }

        @Override
        public List<View> getInteractionRootViews() {
            try {
                return getQuatatoOne().quatatoContext.getInteractionViews();
            } catch (Exception ex) {
                getLogger().error(
                        ex,
                        null
                );
            }

            return new ArrayList<>();
        }

        @Override
        public synchronized PreferenceManager getPreferencesManager() {
            if (preferenceManager == null) {
                try {
                    final Context applicationContext = OneInternalProvider.getApplicationContext();
                    if (applicationContext != null) {
                        preferenceManager = new SimplePreferenceManagerImpl(
                                applicationContext,
                                getLogger()
                        );
                    }
                } catch (Exception ex) {
                    getLogger().error(
                            ex,
                            null
                    );
                    return null;
                }
            }

            return preferenceManager;
        }

        @Override
        public OneActivityInteractions getOnScreenInteractions() {
            try {
                return getQuatatoOne().quatatoContext.getOnScreenInteractions();
            } catch (Exception ex) {
                getLogger().error(
                        ex,
                        null
                );
            }

            return null;
        }

        @Override
        public NotificationResponseSender getNotificationResponseSender() {
            // We control the case when the SDK is not running in getRuntimeNetworkController()
            return OneInternalProvider.getRuntimeNetworkController();
        }

        @Override
        public boolean isAppInBackground() {
            try {
                // Any failure, including a null quatato context, reports the app as being in
                // the foreground.
                return getQuatatoOne().quatatoContext.isAppInBackground();
            } catch (Exception ex) {
                getLogger().error(
                        ex,
                        null
                );
            }

            return false;
        }

        /**
         * New authenticator per call, reading tokens from the shared state store. It is called
         * only while the design-time client is built, so that client holds one instance.
         */
        private Authenticator getRetryAuthenticator() {
            return new RetryAuthenticator(getStateStore());
        }

        /**
         * New interceptor per call, bound to the shared state store. It runs before the redirect
         * interceptor in the design-time chain.
         */
        private Interceptor getAuthenticationTokenInterceptor() {
            return new AuthenticationTokenInterceptor(getStateStore());
        }

        /**
         * New interceptor per call, bound to the shared state store.
         */
        private Interceptor getRedirectInterceptor() {
            return new RedirectInterceptor(getStateStore());
        }

        @Override
        public SdkExtraParams getExtraParameters() {
            try {
                return getQuatatoOne().sdkExtraParamsStore;
            } catch (Exception ex) {
                getLogger().error(
                        ex,
                        null
                );
            }

            return null;
        }

        @Override
        public Activity getOnScreenActivity() {
            try {
                return ActivityLifecycleSelectors.getOnScreenActivity(getStateStore().getState());
            } catch (Exception ex) {
                getLogger().error(
                        ex,
                        null
                );
            }

            return null;
        }

        @Override
        public AdminModeWebCache getAdminModeWebCache() {
            return new DefaultModeWebCacheAdapter();
        }

        @Override
        public HighlightDrawer getHighlightDrawer() {
            // These two getters return process-wide singletons from their own classes.
            return HighlightDrawer.getInstance();
        }

        @Override
        public OneInteractionElementsPath getOneInteractionElementsPath() {
            return OneInteractionElementsPath.getInstance();
        }

        @Override
        public Store<QuatatoState> getStateStore() {
            return getFlowStore();
        }

        @Override
        public FlowStore<QuatatoState> getFlowStore() {
            // Built once. The inner store starts from a new default QuatatoState with the SDK
            // reducers and middlewares, and is then wrapped in a DecoratingFlowStore. Only
            // getLogger and getCoroutineDispatchers are called while the lock is held, and neither
            // of them locks.
            synchronized (storeLock) {
                // Checked and assigned only while storeLock is held, so two threads cannot build
                // two stores for the same provider.
                if (store == null) {
                    // The inner store takes the initial state, a boolean flag, the reducer set,
                    // the middlewares built with the logger and dispatchers, and the logger.
                    final Store<QuatatoState> backstore = CreateStoreKt.createStore(
                            new QuatatoState(),
                            false,
                            Reducers.getReducers(),
                            MiddlewaresKt.getMiddlewares(getLogger(), getCoroutineDispatchers()),
                            getLogger()
                    );
                    // Every caller receives this decorating wrapper and never the inner store
                    // directly.
                    store = new DecoratingFlowStore<>(
                            backstore,
                            false,
                            getLogger()
                    );
                }
            }

            return store;
        }

        @Override
        public synchronized NotificationManagerBase getNotificationManager() {
            if (notificationManager == null) {
                notificationManager = new NotificationManager();
            }

            return notificationManager;
        }

        @Override
        public OneDesignTimeApi getOneDesignTimeApi() {
            return TransportImplFactory.getDesignTimeServiceApi();
        }

        /**
         * Returns null until the quatato context, preference manager, offline interactions
         * manager and queue manager all exist, and tries again on each call. Once built, the
         * instance is kept. Through those dependencies this needs both an application context and
         * an open database. The preference manager acts only as a precondition here.
         */
        @Override
        // It is a one time instance
        public synchronized RuntimeNetworkController getRuntimeNetworkController() {
            // Called first, which creates the One object if needed. If its context is null,
            // nothing else is tried on this call.
            final One.QuatatoContext quatatoContext = getQuatatoContext();
            if (runtimeNetworkController == null && quatatoContext != null) {
                final PreferenceManager preferencesManager = getPreferencesManager();
                final OfflineInteractionsManager offlineInteractionsManager =
                        getOfflineInteractionsManager();
                final QueueManager queueManager = getQueueManager();

                // Worked case: before any context is set, getOfflineInteractionsDAO returns null,
                // so getOfflineInteractionsManager returns null and the controller stays null. The
                // first call after setApplicationContext can build all three dependencies, and
                // from then on the controller is cached.
                if (preferencesManager != null && offlineInteractionsManager != null && queueManager
                        != null) {
                    // The network connection is built at this moment over the current context and
                    // stays in the controller for its lifetime.
                    runtimeNetworkController = new RuntimeNetworkController(
                            quatatoContext,
                            getNetworkConnection(),
                            offlineInteractionsManager,
                            queueManager,
                            getNotificationManager(),
                            getLogger()
                    );
                }
            }

            return runtimeNetworkController;
        }

        @Override
        public synchronized DesignTimeNetworkController getDesignTimeNetworkController() {
            if (designTimeNetworkController == null) {
                OneDesignTimeApi designTimeServiceApi = getOneDesignTimeApi();
                if (designTimeServiceApi != null) {
                    designTimeNetworkController = new DesignTimeNetworkController(
                            getNetworkConnection(),
                            designTimeServiceApi,
                            getLogger()
                    );
                }
            }

            return designTimeNetworkController;
        }

        @Override
        public synchronized OfflineInteractionsManager getOfflineInteractionsManager() {
            if (offlineInteractionsManager == null) {
                final OfflineInteractionsDAO offlineInteractionsDAO = getOfflineInteractionsDAO();
                final QueueManager queueManager = getQueueManager();
                if (offlineInteractionsDAO != null && queueManager != null) {
                    offlineInteractionsManager = new OfflineInteractions(
                            offlineInteractionsDAO,
                            queueManager,
                            getStateStore(),
                            getLogger()
                    );
                }
            }

            return offlineInteractionsManager;
        }

        @Override
        public synchronized QueueManager getQueueManager() {
            if (queueManager == null) {
                final OneActivityInteractions activityInteractions = getActivityInteractions();
                final PreferenceManager preferenceManager = getPreferencesManager();
                final OneRuntimeServiceApi runtimeServiceApi = getOneRuntimeServiceApi();
                if (activityInteractions != null && preferenceManager != null
                        && runtimeServiceApi != null) {
                    queueManager = new QueueManager(
                            runtimeServiceApi,
                            activityInteractions,
                            getStateStore(),
                            getLogger()
                    );
                }
            }

            return queueManager;
        }

        @Override
        public OneRuntimeServiceApi getOneRuntimeServiceApi() {
            return TransportImplFactory.getRuntimeServiceApi(Build.VERSION.SDK_INT);
        }

        @Override
        public synchronized Application.ActivityLifecycleCallbacks getAndroidLifecycleStateBinder() {
            if (androidLifecycleStateBinder == null) {
                androidLifecycleStateBinder = new AndroidLifecycleStateBinder(
                        getStateStore(),
                        getLogger()
                );
            }

            return androidLifecycleStateBinder;
        }

        @Override
        public LoginPresenter getLoginPresenter() {
            return new StateConnectedLoginPresenter(
                    getFlowStore(),
                    getLogger(),
                    getCoroutineDispatchers()
            );
        }

        @Override
        public AdminConfigPresenter getAdminConfigPresenter() {
            return new StateConnectedAdminConfigPresenter(getFlowStore());
        }

        @Override
        public SdkConfigPresenter getSdkConfigPresenter() {
            return new StateConnectedSdkConfigPresenter(getFlowStore(), getLogger());
        }

        /**
         * Used only by getPreviewPanelView, so each panel gets its own presenter.
         */
        private PreviewPanelPresenter getPreviewPanelPresenter() {
            return new StateConnectedPreviewPanelPresenter(getFlowStore(), getLogger());
        }

        /**
         * Used only by getPokerchipView, so each chip gets its own presenter.
         */
        private PokerchipPresenter getPokerchipPresenter() {
            return new StateConnectedPokerchipPresenter(getFlowStore(), getLogger());
        }

        @Override
        public ViewInstanceManager getPokerchipViewManager() {
            return PokerchipViewManager.INSTANCE;
        }

        @Override
        public ViewInstanceManager getPreviewPanelViewManager() {
            return PreviewPanelViewManager.INSTANCE;
        }

        @Override
        public WindowManager getApplicationWindowManager() {
            try {
                return (WindowManager) getOnScreenActivity()
                        .getSystemService(Context.WINDOW_SERVICE);
            } catch (Exception ex) {
                getLogger().error(ex, null);
            }

            return null;
        }

        @Override
        public ViewInstanceManager getHighlighterManager() {
            return HighlighterManager.INSTANCE;
        }

        @Override
        public ViewInstanceManager getPopOverManager() {
            return PopOverManager.INSTANCE;
        }

        @Override
        public synchronized ComponentCallbacks2 getPhoneConfigurationStateBinder() {
            if (phoneConfigurationStateBinder == null) {
                phoneConfigurationStateBinder = new PhoneConfigurationStateBinder(
                        getStateStore(),
                        getLogger()
                );
            }

            return phoneConfigurationStateBinder;
        }

        @Override
        public PokerchipView getPokerchipView() {
            return new Pokerchip(getPokerchipPresenter());
        }

        @Override
        public PreviewPanelView getPreviewPanelView() {
            return new PreviewPanel(getPreviewPanelPresenter());
        }

        @Override
        public Logger getLogger() {
            return SDKLogger.INSTANCE;
        }

        @Override
        public WritableDataSource<AllowedInteractions, AllowedInteractionsDataSourceKey>
        getAllowedInteractionsLocalDataSource() {
            return new SharedPreferencesDataSource(getPreferences(), getLogger());
        }

        @Override
        public synchronized ReadableDataSource<AllowedInteractions, AllowedInteractionsDataSourceKey>
        getAllowedInteractionsRemoteDataSource() {
            return new ServerDataSource(getAllowedInteractionsApi(), getLogger());
        }

        /**
         * Takes the API from the cached ServiceInterfaceProvider.
         */
        private AllowedInteractionsApi getAllowedInteractionsApi() {
            return getServiceInterfaceProvider().getAllowedInteractionsApi();
        }

        @Override
        public synchronized ServiceInterfaceProvider getServiceInterfaceProvider() {
            if (serviceInterfaceProvider == null) {
                serviceInterfaceProvider = new ServiceInterfaceProviderImpl(getStateStore());
            }

            return serviceInterfaceProvider;
        }

        @Override
        public synchronized WebViewInjector getWebViewInjector() {
            if (webViewInjector == null) {
                webViewInjector = new ConfigurationAwareWebViewInjector(
                        DecoratingWebViewInjector.INSTANCE,
                        getFlowStore(),
                        getLogger()
                );
            }

            return webViewInjector;
        }

        @Override
        public Map<Activity, OneActivityInteractions> getOnScreenInteractionsManager() {
            return OnScreenInteractionsManager.INSTANCE;
        }

        @Override
        public synchronized Preferences getPreferences() {
            try {
                if (preferences == null) {
                    final Context context = OneInternalProvider.getApplicationContext();
                    if (context != null) {
                        preferences = new QuatatoPreferences(context, getLogger());
                    }
                }

                return preferences;
            } catch (Exception ex) {
                getLogger().error(ex, null);
            }

            return null;
        }

        @Override
        public RememberMe getRememberMe() {
            try {
                final Preferences preferences = getPreferences();
                final Context context = OneInternalProvider.getApplicationContext();

                if (preferences != null && context != null) {
                    final SharedPreferencesRememberMe storage =
                            new SharedPreferencesRememberMe(preferences, getLogger());

                    return new SharedPreferencesRememberMeMigrations(
                            context,
                            storage,
                            getLogger()
                    );
                }
            } catch (Exception ex) {
                getLogger().error(ex, null);
            }

            return null;
        }

        @Override
        public AdminConfigPreferences getAdminConfigPreferences() {
            try {
                final Preferences preferences = getPreferences();
                final Context context = OneInternalProvider.getApplicationContext();

                if (preferences != null && context != null) {
                    return new SharedPreferencesAdminConfig(
                            preferences, getLogger());
                }
            } catch (Exception ex) {
                getLogger().error(ex, null);
            }

            return null;
        }

        @Override
        public Credentials getCredentials() {
            try {
                final Preferences preferences = getPreferences();
                final Context context = OneInternalProvider.getApplicationContext();

                // This reads the cached field rather than the local variable. getPreferences fills
                // that field and returns it, so both are non-null together whenever getPreferences
                // succeeded.
                if (this.preferences != null && context != null) {
                    final SharedPreferencesCredentials storage =
                            new SharedPreferencesCredentials(preferences);

                    return new SharedPreferencesCredentialsMigrations(
                            context,
                            storage,
                            getLogger()
                    );
                }
            } catch (Exception ex) {
                getLogger().error(ex, null);
            }

            return null;
        }

        @Override
        public synchronized IdentityTransferUriService getIdentityTransferUriService() {
            try {
                if (identityTransferUriService == null) {
                    final StateAwareIdentityTransferUriService baseService =
                            new StateAwareIdentityTransferUriService(getFlowStore(), getLogger());
                    identityTransferUriService =
                            new OptOutAwareIdentityTransferService(baseService, getFlowStore(),
                                    getLogger()
                            );
                }

                return identityTransferUriService;
            } catch (Exception ex) {
                getLogger().error(ex, null);
            }

            return null;
        }

        @Override
        public FragmentLocator<Fragment> getPlatformFragmentLocator() {
            return PlatformFragmentLocator.INSTANCE;
        }

        @Override
        public FragmentLocator<androidx.fragment.app.Fragment>
        getAndroidXFragmentLocator() {
            return AndroidXFragmentLocator.INSTANCE;
        }

        @Override
        public ActivityResultContractFactory getActivityResultContractFactory() {
            return DefaultActivityResultContractFactory.INSTANCE;
        }

        @Override
        public CapturePreferencesPresenter getCapturePreferencesPresenter() {
            return new StateConnectedCapturePreferencesPresenter(
                    getFlowStore(),
                    getLogger()
            );
        }

        @Override
        public synchronized ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>
        getPreferenceEntryDataSource() {
            final Context context = OneInternalProvider.getApplicationContext();
            if (preferenceEntriesReader == null && context != null) {
                preferenceEntriesReader = new PreferenceEntriesReader(
                        Build.VERSION.SDK_INT,
                        OneInternalProvider.getApplicationContext(),
                        getLogger()
                );
            }

            return preferenceEntriesReader;
        }
    }
}
