/*
 * Supplies app-wide objects built from the application context: an HTTP disk cache, one shared
 * OkHttpClient.Builder, a Retrofit API for each back end, the Room database and its DAOs, the data
 * store managers and a few helpers. Each API provider starts from the shared builder, calls build
 * to get its own client, and wraps that client in its own Retrofit with a base URL and a
 * converter. When the system property backend.url is set, the interceptor in provideOkHttp
 * reroutes every request from these clients to that server. Some helpers, such as GigyaHelper, are
 * built from other objects provided here.
 */
package com.cylano.official.global

import android.content.Context
import android.content.res.Resources
import androidx.room.Room
import com.cylano.official.api.ScheduleProvider
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.api.arsenal.ArsenalVideoAPI
import com.cylano.official.api.arsenal.PassApi
import com.cylano.official.api.arsenal.PayPerViewApi
import com.cylano.official.api.arsenal.RetailApi
import com.cylano.official.api.arsenal.RewardsApi
import com.cylano.official.api.arsenal.SearchApi
import com.cylano.official.api.arsenal.StreamAMGVideoApi
import com.cylano.official.api.zalvenia.ZalveNiaApi
import com.cylano.official.api.zalvenia.ZalveNiaCallAdapter
import com.cylano.official.audio.TextToSpeechRepository
import com.cylano.official.data.datastore.CastDataStoreManager
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.datastore.SyncDataStoreManager
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager
import com.cylano.official.data.repository.ChatRepository
import com.cylano.official.data.room_database.ArsenalDatabase
import com.cylano.official.data.room_database.ArsenalUserDao
import com.cylano.official.data.room_database.FortressUserDataDao
import com.cylano.official.data.room_database.SwrveNotificationsDao
import com.cylano.official.media_player.VideoCastingManager
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.user_profile.UserRepository
import com.cylano.official.util.DeviceInfo
import com.cylano.official.util.extensions.isTablet
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Base URLs of the back ends that have no constant in ArsenalConstants.
 */
private const val INVIQA_VIDEO_API_URL = "https://www.club.example/"
private const val STREAM_AMG_API_URL = "https://api.streamamg.example/"
private const val REWARDS_API_URL = "https://rewards.club.example/api/fgbmobileapp/"
private const val PASS_API_URL = "https://pass.club.example/"
private const val ZALVENIA_API_URL = "https://api.zalvenia.example/v3/"
/**
 * This is sent as the value of the ZALVENIA_AUTH header on every ZalveNiaApi request.
 */
private const val ZALVENIA_API_TOKEN = "YOUR_ZALVENIA_API_TOKEN"

/**
 * With the system property backend.url set (for example http://127.0.0.1:8080), https://host/path
 * becomes ${backend.url}/host/path, and an address already on that server stays; unset, every
 * address stays. The API clients and Coil's image loader (provideOkHttp) and Glide's loads
 * (getGlideUrl) go through it.
 */
internal fun HttpUrl.onBackend(): HttpUrl {
    // An unset or unparsable property makes toHttpUrlOrNull return null, so the URL comes back
    // unchanged.
    val backend = System.getProperty("backend.url")?.toHttpUrlOrNull() ?: return this
    // Only the host and port are compared, not the scheme or the path, so any address on the
    // backend's host and port is returned as it is.
    if (host == backend.host && port == backend.port) return this
    // The original scheme and port are not carried over, only the host is. For example, path
    // /v3/items with query x=1 on host h becomes the backend's base, then the segment h, then
    // v3/items, with x=1 kept. Two services on one host that differ only by port therefore map to
    // the same prefix.
    return backend.newBuilder()
        .addPathSegment(host)
        .addEncodedPathSegments(encodedPath.removePrefix("/"))
        .encodedQuery(encodedQuery)
        .build()
}

@Module
@InstallIn(SingletonComponent::class)
class HiltSingletonModule {

    /**
     * Re-exposes the application context without a qualifier, so the other providers here can
     * simply ask for a Context.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context = context

    @Provides
    @Singleton
    fun provideResources(context: Context): Resources = context.resources

    /**
     * A disk cache of 10 × 1024 × 1024 = 10,485,760 bytes, kept in the http_cache folder inside
     * the app's cache directory.
     */
    @Provides
    @Singleton
    fun provideCache(context: Context): Cache = Cache(File(context.cacheDir, "http_cache"), 10L * 1024 * 1024)

    /**
     * Shared by every API client and by Coil's image loader (ArsenalApplication); requests follow
     * backend.url (see onBackend).
     */
    @Provides
    @Singleton
    fun provideOkHttp(): OkHttpClient.Builder {
        // Every client built from this builder inherits the 30-second connect and read timeouts.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        // The property is checked only once, when this singleton is first provided. If it is unset
        // at that moment, no interceptor is added, and setting it later does not change this
        // builder.
        if (System.getProperty("backend.url")?.toHttpUrlOrNull() == null) return builder
        // Each request is rebuilt with its URL passed through onBackend. newBuilder keeps the
        // method, headers and body.
        return builder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.onBackend()).build())
        }
    }

    /**
     * Retrofit requires a base URL that ends in a slash, which is why the constants here end in
     * one and the callers add one after ArsenalConstants values.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)

    /**
     * Retrofit tries call adapter factories in the order they are added, so ZalveNiaCallAdapter
     * gets first pick of each return type and RxJava2 handles the rest. The single-thread executor
     * is created once for this singleton.
     */
    @Provides
    @Singleton
    fun provideArsenalApi(cache: Cache, okHttp: OkHttpClient.Builder, context: Context): ArsenalApi =
        retrofit("${ArsenalConstants.ARSENAL_DOT_COM}/", okHttp.cache(cache).build())
            .addCallAdapterFactory(ZalveNiaCallAdapter(Executors.newSingleThreadExecutor()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ArsenalApi::class.java)

    @Provides
    @Singleton
    fun provideInviqaApi(cache: Cache, okHttp: OkHttpClient.Builder, context: Context): ArsenalVideoAPI =
        retrofit(INVIQA_VIDEO_API_URL, okHttp.cache(cache).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ArsenalVideoAPI::class.java)

    @Provides
    @Singleton
    fun provideStreamVideoApi(cache: Cache, okHttp: OkHttpClient.Builder, context: Context): StreamAMGVideoApi =
        retrofit(STREAM_AMG_API_URL, okHttp.cache(cache).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StreamAMGVideoApi::class.java)

    @Provides
    @Singleton
    fun providePayPerViewApi(cache: Cache, okHttp: OkHttpClient.Builder, context: Context): PayPerViewApi =
        retrofit("${ArsenalConstants.ARSENAL_PAY_PER_VIEW_API_URL}/", okHttp.cache(cache).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PayPerViewApi::class.java)

    /**
     * Uses the same base URL as ArsenalApi but adds no call adapters, so RetailApi methods are
     * limited to the return types Retrofit supports by default.
     */
    @Provides
    @Singleton
    fun provideRetailApi(cache: Cache, okHttp: OkHttpClient.Builder, context: Context): RetailApi =
        retrofit("${ArsenalConstants.ARSENAL_DOT_COM}/", okHttp.cache(cache).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetailApi::class.java)

    /**
     * Decodes with kotlinx.serialization instead of Gson, and ignoreUnknownKeys lets the server
     * send fields that SearchApi's classes do not declare without failing.
     */
    @Provides
    @Singleton
    fun provideSearchApi(cache: Cache, okHttp: OkHttpClient.Builder, context: Context): SearchApi =
        retrofit("${ArsenalConstants.ARSENAL_TYPE_SENSE_SEARCH_API_URL}/", okHttp.cache(cache).build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(SearchApi::class.java)

    @Provides
    @Reusable
    fun provideZalveNiaApi(okHttp: OkHttpClient.Builder, context: Context): ZalveNiaApi =
        retrofit(
            ZALVENIA_API_URL,
            okHttp.build().newBuilder()
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header(ArsenalConstants.ZALVENIA_AUTH, ZALVENIA_API_TOKEN)
                            .build()
                    )
                }
                .build()
        )
            .addCallAdapterFactory(ZalveNiaCallAdapter(Executors.newSingleThreadExecutor()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ZalveNiaApi::class.java)

    @Provides
    @Reusable
    fun provideRewardsApi(okHttp: OkHttpClient.Builder, context: Context): RewardsApi =
        retrofit(REWARDS_API_URL, okHttp.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RewardsApi::class.java)

    /**
     * With no scope annotation, each injection creates a new PassApi with its own client and
     * Retrofit.
     */
    @Provides
    fun providePassApi(okHttp: OkHttpClient.Builder, context: Context): PassApi =
        retrofit(PASS_API_URL, okHttp.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PassApi::class.java)

    /**
     * Pairs RxJava's IO scheduler with the Android main-thread scheduler for whoever takes a
     * ScheduleProvider.
     */
    @Provides
    @Reusable
    fun provideSchedulerProvider(): ScheduleProvider =
        ScheduleProvider(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * If the schema version changes and no migration is defined, Room drops and recreates the
     * tables, and their stored rows are lost, instead of throwing.
     */
    @Provides
    @Singleton
    fun provideArsenalDatabase(context: Context): ArsenalDatabase =
        Room.databaseBuilder(context, ArsenalDatabase::class.java, "arsenal_database")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Each DAO comes from the single ArsenalDatabase instance, so all of them work on the same
     * database file.
     */
    @Provides
    @Singleton
    fun provideArsenalUserDao(database: ArsenalDatabase): ArsenalUserDao = database.arsenalUserDao()

    @Provides
    @Singleton
    fun provideFortressUserDataDao(database: ArsenalDatabase): FortressUserDataDao = database.fortressUserDataDao()

    @Provides
    @Singleton
    fun provideSwrveNotificationsDao(database: ArsenalDatabase): SwrveNotificationsDao =
        database.swvreNotificationsDao()

    @Provides
    @Singleton
    fun providesCastDataStoreManager(context: Context): CastDataStoreManager = CastDataStoreManager(context)

    @Provides
    @Singleton
    fun providesNotificationsDatastoreService(context: Context): NotificationsDataStoreManager =
        NotificationsDataStoreManager(context)

    @Provides
    @Singleton
    fun providesSyncDatastoreService(context: Context): SyncDataStoreManager = SyncDataStoreManager(context)

    @Provides
    @Singleton
    fun providesVideoPlaylistDatastoreService(context: Context): VideoPlaylistDataStoreManager =
        VideoPlaylistDataStoreManager(context)

    /**
     * Whether the device is a tablet is read once, when this singleton is created, and is not read
     * again after that.
     */
    @Provides
    @Singleton
    fun provideDeviceInfo(context: Context): DeviceInfo = DeviceInfo(context.isTablet)

    @Provides
    @Singleton
    fun provideTts(context: Context): TextToSpeechRepository = TextToSpeechRepository(context)

    /**
     * The JVM name is the one an internal member of the app module gets, as the generated
     * component calls it.
     */
    @Provides
    @Singleton
    @JvmName("provideCastSingletonManager\$arsenal_staging_v11_9_0_productionRelease")
    internal fun provideCastSingletonManager(
        context: Context,
        castDataStoreManager: CastDataStoreManager
    ): VideoCastingManager = VideoCastingManager(context, castDataStoreManager)

    @Provides
    @Singleton
    fun provideGigyaHelper(
        userRepository: UserRepository,
        chatRepository: ChatRepository,
        arsenalApi: ArsenalApi,
        rewardsApi: RewardsApi,
        fortressUserDataDao: FortressUserDataDao,
        syncDataStoreManager: SyncDataStoreManager,
        context: Context
    ): GigyaHelper = GigyaHelper(
        userRepository,
        chatRepository,
        arsenalApi,
        rewardsApi,
        fortressUserDataDao,
        syncDataStoreManager,
        context
    )
}
