/*
 * Wires the application's object graph with Dagger. A Builder takes the ArsenalApplication
 * instance, and AppComponentImpl turns it into a set of Provider fields. Most of those providers
 * are cached, so each holds one instance for the component's life. The application receives a
 * DispatchingAndroidInjector whose map ties 45 activity, fragment and service classes to
 * subcomponent factories. When one of those classes asks to be injected, its factory creates a
 * short-lived subcomponent that fills the object's fields from the parent's shared providers plus
 * a few objects built on the spot. seedInstance must be called before build, and initialize must
 * finish before any provider or inject call, because every subcomponent reads AppComponentImpl's
 * fields directly.
 */
package com.cylano.official.dagger;

import android.content.Context;
import android.content.res.Resources;

import com.cylano.official.analytics.AnalyticsLifecycleHelper;
import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ExceptionTransformers_Factory;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.api.arsenal.ArsenalVideoAPI;
import com.cylano.official.api.arsenal.PayPerViewApi;
import com.cylano.official.api.arsenal.RetailApi;
import com.cylano.official.api.arsenal.StreamAMGVideoApi;
import com.cylano.official.api.fortress.FortressApi;
import com.cylano.official.api.gigya.GigyaApi;
import com.cylano.official.data.datastore.CastDataStoreManager;
import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;
import com.cylano.official.data.repository.AccountMenuRepository;
import com.cylano.official.data.repository.ArsenalConfigRepository;
import com.cylano.official.data.repository.ArsenalConfigRepository_Factory;
import com.cylano.official.data.repository.FixtureRepository;
import com.cylano.official.data.repository.FixtureRepository_Factory;
import com.cylano.official.data.repository.LeagueTableRepository;
import com.cylano.official.data.repository.LeagueTableRepository_Factory;
import com.cylano.official.data.repository.LiveRepository;
import com.cylano.official.data.repository.LiveRepository_Factory;
import com.cylano.official.data.repository.MatchLiveRepository;
import com.cylano.official.data.repository.MatchLiveRepository_Factory;
import com.cylano.official.data.repository.MatchSummaryRepository;
import com.cylano.official.data.repository.MatchSummaryRepository_Factory;
import com.cylano.official.data.repository.MinAppVersionRepository;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.data.repository.NewsRepository_Factory;
import com.cylano.official.data.repository.PayPerViewRepository;
import com.cylano.official.data.repository.PayPerViewRepository_Factory;
import com.cylano.official.data.repository.ProductsRepository;
import com.cylano.official.data.repository.ProductsRepository_Factory;
import com.cylano.official.data.repository.SponsorRepository;
import com.cylano.official.data.repository.TeamRepository;
import com.cylano.official.data.repository.TeamRepository_Factory;
import com.cylano.official.data.repository.UserRepository;
import com.cylano.official.data.repository.UserRepository_Factory;
import com.cylano.official.data.repository.VideoRepository;
import com.cylano.official.data.repository.VideoRepository_Factory;
import com.cylano.official.data.room_database.ArsenalDatabase;
import com.cylano.official.data.room_database.ArsenalUserDao;
import com.cylano.official.data.room_database.FortressUserDao;
import com.cylano.official.data.room_database.SwrveNotificationsDao;
import com.cylano.official.gallery.GalleryActivity;
import com.cylano.official.gallery.GalleryImageFragment;
import com.cylano.official.global.ArsenalApplication;
import com.cylano.official.global.ArsenalApplication_MembersInjector;
import com.cylano.official.global.SplashActivity;
import com.cylano.official.global.SplashActivity_MembersInjector;
import com.cylano.official.home.HomeFragment;
import com.cylano.official.home.HomeFragment_MembersInjector;
import com.cylano.official.home.LiveMatchViewModel;
import com.cylano.official.home.LiveMatchViewModel_Factory;
import com.cylano.official.home.widgets.WidgetFactory;
import com.cylano.official.live_audio.LiveAudioService;
import com.cylano.official.live_audio.LiveAudioService_MembersInjector;
import com.cylano.official.live_audio.LiveAudioViewModel;
import com.cylano.official.main.MainActivity;
import com.cylano.official.main.MainActivity_MembersInjector;
import com.cylano.official.match_center.MatchCenterActivity;
import com.cylano.official.match_center.MatchCenterActivity_MembersInjector;
import com.cylano.official.match_center.MatchCenterFragment;
import com.cylano.official.match_center.pages.matchnews.MatchNewsFragment;
import com.cylano.official.match_center.pages.matchnews.MatchNewsFragment_MembersInjector;
import com.cylano.official.match_center.pages.playbyplay.MatchPlayByPlayFragment;
import com.cylano.official.match_center.pages.playbyplay.MatchPlayByPlayFragment_MembersInjector;
import com.cylano.official.match_center.pages.playbyplay.modules.ModuleFactory;
import com.cylano.official.match_center.pages.playbyplay.modules.ModuleFactory_Factory;
import com.cylano.official.match_center.pages.summary.MatchSummaryFragment;
import com.cylano.official.match_center.pages.summary.MatchSummaryFragment_MembersInjector;
import com.cylano.official.match_center.pages.summary.MatchSummaryViewModel;
import com.cylano.official.match_center.pages.summary.MatchSummaryViewModel_Factory;
import com.cylano.official.match_center.pages.teams.TeamsFragment;
import com.cylano.official.match_center.pages.teams.TeamsFragment_MembersInjector;
import com.cylano.official.match_center.pages.teams.TeamsViewModel;
import com.cylano.official.match_center.pages.teams.TeamsViewModel_Factory;
import com.cylano.official.match_center.pages.videos.MatchVideosFragment;
import com.cylano.official.match_center.pages.videos.MatchVideosFragment_MembersInjector;
import com.cylano.official.matches.LeagueTableFullScreenActivity;
import com.cylano.official.matches.LeagueTableFullScreenActivity_MembersInjector;
import com.cylano.official.matches.MatchesFragment;
import com.cylano.official.matches.MatchesFragment_MembersInjector;
import com.cylano.official.matches.team.MatchesTeamFragment;
import com.cylano.official.matches.team.MatchesTeamFragment_MembersInjector;
import com.cylano.official.media_player.VideoCastingManager;
import com.cylano.official.menu.MenuActivity;
import com.cylano.official.menu.MenuActivity_MembersInjector;
import com.cylano.official.menu.MenuFragment;
import com.cylano.official.menu.MenuFragment_MembersInjector;
import com.cylano.official.menu.OverflowObservables;
import com.cylano.official.menu.notifications.NotificationsFragment;
import com.cylano.official.menu.notifications.NotificationsFragment_MembersInjector;
import com.cylano.official.menu.notifications.SwrveNotificationsManager;
import com.cylano.official.menu.notifications.SwrveNotificationsManager_Factory;
import com.cylano.official.menu.notifications.new_content_push.NewContentWorkerFactory;
import com.cylano.official.menu.settings.SettingsFragment;
import com.cylano.official.menu.settings.SettingsFragment_MembersInjector;
import com.cylano.official.news.NewsFragment;
import com.cylano.official.news.NewsFragment_MembersInjector;
import com.cylano.official.news.category.NewsCategoryFragment;
import com.cylano.official.news.category.NewsCategoryFragment_MembersInjector;
import com.cylano.official.news.detail.NewsDetailActivity;
import com.cylano.official.news.detail.NewsDetailActivity_MembersInjector;
import com.cylano.official.pay_per_view.PayPerViewFragment;
import com.cylano.official.pay_per_view.PayPerViewFragment_MembersInjector;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity_MembersInjector;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameFragment;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameFragment_MembersInjector;
import com.cylano.official.pay_per_view.upcoming.PayPerViewUpcomingGamesFragment;
import com.cylano.official.player_profile.PlayerProfileActivity;
import com.cylano.official.player_profile.PlayerProfileActivity_MembersInjector;
import com.cylano.official.shop.ShopFragment;
import com.cylano.official.shop.ShopFragment_MembersInjector;
import com.cylano.official.team.FirstTeamFragment;
import com.cylano.official.team.FirstTeamFragment_MembersInjector;
import com.cylano.official.team.FirstTeamViewModel;
import com.cylano.official.team.InjuriesFragment;
import com.cylano.official.team.InjuriesFragment_MembersInjector;
import com.cylano.official.team.InjuriesViewModel;
import com.cylano.official.team.TeamFragment;
import com.cylano.official.team.TeamFragment_MembersInjector;
import com.cylano.official.ui.loyalty.LoyaltyFragment;
import com.cylano.official.ui.loyalty.LoyaltyFragment_MembersInjector;
import com.cylano.official.user_identification.NavigationHandlerFactory;
import com.cylano.official.user_identification.SsoDelegate;
import com.cylano.official.user_identification.SsoDelegate_Factory;
import com.cylano.official.user_identification.account.AccountFragment;
import com.cylano.official.user_identification.account.AccountFragment_MembersInjector;
import com.cylano.official.user_identification.edit_profile.EditProfileActivity;
import com.cylano.official.user_identification.edit_profile.EditProfileActivity_MembersInjector;
import com.cylano.official.user_identification.edit_profile.EditProfileViewModel;
import com.cylano.official.user_identification.edit_profile.EditProfileViewModel_Factory;
import com.cylano.official.user_identification.login.LoginActivity;
import com.cylano.official.user_identification.login.LoginActivity_MembersInjector;
import com.cylano.official.user_identification.login.LoginViewModel;
import com.cylano.official.user_identification.login.LoginViewModel_Factory;
import com.cylano.official.user_identification.password.ChangePasswordActivity;
import com.cylano.official.user_identification.password.ChangePasswordActivity_MembersInjector;
import com.cylano.official.user_identification.password.ChangePasswordViewModel;
import com.cylano.official.user_identification.password.ChangePasswordViewModel_Factory;
import com.cylano.official.user_identification.password.ResetPasswordActivity;
import com.cylano.official.user_identification.password.ResetPasswordActivity_MembersInjector;
import com.cylano.official.user_identification.password.ResetPasswordViewModel;
import com.cylano.official.user_identification.password.ResetPasswordViewModel_Factory;
import com.cylano.official.user_identification.register.RegistrationActivity;
import com.cylano.official.user_identification.register.RegistrationActivity_MembersInjector;
import com.cylano.official.user_identification.register.RegistrationStepTwoActivity;
import com.cylano.official.user_identification.register.RegistrationStepTwoActivity_MembersInjector;
import com.cylano.official.user_identification.register.RegistrationViewModel;
import com.cylano.official.user_identification.register.RegistrationViewModel_Factory;
import com.cylano.official.util.DeviceInfo;
import com.cylano.official.util.EmailSyntaxVerifier_Factory;
import com.cylano.official.util.PingitManager;
import com.cylano.official.util.PingitManager_Factory;
import com.cylano.official.util.QuatatoManager;
import com.cylano.official.util.QuatatoManager_Factory;
import com.cylano.official.util.VersionChecker;
import com.cylano.official.video.VideoFragment;
import com.cylano.official.video.VideoFragment_MembersInjector;
import com.cylano.official.video.VideoViewModel;
import com.cylano.official.video.category.VideoCategoryFragment;
import com.cylano.official.video.category.VideoCategoryFragment_MembersInjector;
import com.cylano.official.video.detail.MyPlaylistFragment;
import com.cylano.official.video.detail.MyPlaylistFragment_MembersInjector;
import com.cylano.official.video.detail.VideoDetailActivity;
import com.cylano.official.video.detail.VideoDetailActivity_MembersInjector;
import com.cylano.official.video.detail.VideoPlaylistFragment;
import com.cylano.official.video.detail.VideoPlaylistFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Holder type with no instances: the private constructor blocks construction, so builder() and the
 * nested types are the way into the graph.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on each call and caches nothing here. Building twice therefore yields
   * two independent graphs, each with its own cached clients, database object and HTTP cache.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input, the application instance, and refuses to build until it
   * has been supplied.
   */
  private static final class Builder extends AppComponent.Builder {
    /**
     * Stays null until seedInstance runs; build() checks it before any component is created.
     */
    private ArsenalApplication seedInstance;

    @Override
    public void seedInstance(ArsenalApplication instance) {
      // Fails fast with a NullPointerException on a null application, so a null can never reach
      // the providers built from it.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming ArsenalApplication when seedInstance was never called,
      // before any AppModule or component exists.
      Preconditions.checkBuilderRequirement(seedInstance, ArsenalApplication.class);
      // Each build() creates its own AppModule and AppComponentImpl, so calling build() twice on
      // one Builder gives two separate graphs over the same application object.
      return new AppComponentImpl(new AppModule(), seedInstance);
    }
  }

  /**
   * Root component. It keeps one Provider field per binding, fills them all in initialize, and
   * passes itself to every subcomponent factory, so children always read these same fields rather
   * than copies of their values.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to the anonymous Provider classes in initialize and to each
     * subcomponent factory, so they can reach the parent's fields without going through an outer
     * this.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the application passed to the Builder; the Cache, Context, database, Resources,
     * device-info, cast-manager and live-audio providers all read from it.
     */
    private Provider<ArsenalApplication> seedInstanceProvider;

    /**
     * Cached Context from AppModule, derived from the application. The notification, playlist and
     * cast data-store providers and SwrveNotificationsManager read it.
     */
    private Provider<Context> provideAppContext$arsenal_staging_v10_0_5_productionReleaseProvider;

    /**
     * Cached VideoCastingManager built from the application and the cast data store. MainActivity,
     * VideoDetailActivity, PayPerViewLiveGameActivity, PayPerViewFragment and
     * PayPerViewLiveGameFragment all receive this one object.
     */
    private Provider<VideoCastingManager> provideCastSingletonManager$arsenal_staging_v10_0_5_productionReleaseProvider;

    /**
     * Cached Resources taken from the application. ModuleFactory, MatchLiveRepository and
     * EditProfileViewModel read it.
     */
    private Provider<Resources> provideResourcesProvider;

    /**
     * One LiveAudioViewModel for the whole component. Every screen injected with it (home,
     * account, loyalty, match center, video detail, and the login and registration navigation
     * factories) shares the same object and so the same state.
     */
    private Provider<LiveAudioViewModel> provideLiveAudioViewModelProvider;

    /**
     * Cached with SingleCheck: after the first get() the same value is returned, but concurrent
     * first calls may each build one. Nearly every repository depends on it.
     */
    private Provider<ScheduleProvider> provideSchedulerProvider;

    /**
     * Cached HTTP Cache derived from the application. One object is passed to six API providers:
     * ArsenalApi, both video APIs, FortressApi, PayPerViewApi and RetailApi.
     */
    private Provider<Cache> provideCacheProvider;

    /**
     * One OkHttpClient.Builder shared by seven API providers, GigyaApi included. Any setting one
     * provider applies to this builder stays on the object when the next API is built from it.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpProvider;

    /**
     * Main API client, cached. Most repositories and SwrveNotificationsManager call into this
     * single instance.
     */
    private Provider<ArsenalApi> provideArsenalApiProvider;

    /**
     * Cached ExceptionTransformers built with no inputs, shared by the repositories and per-screen
     * helpers that take one.
     */
    private Provider<ExceptionTransformers> exceptionTransformersProvider;

    /**
     * Cached NewsRepository. NewContentWorkerFactory, the application and the home WidgetFactory
     * all use this instance.
     */
    private Provider<NewsRepository> newsRepositoryProvider;

    /**
     * Cached; the application receives it directly and the home WidgetFactory reaches it lazily.
     */
    private Provider<FixtureRepository> fixtureRepositoryProvider;

    /**
     * Cached StreamAMGVideoApi whose one consumer here is VideoRepository.
     */
    private Provider<StreamAMGVideoApi> provideStreamVideoApiProvider;

    /**
     * Cached ArsenalVideoAPI from the module's provideInviqaApi method; VideoRepository is its one
     * consumer.
     */
    private Provider<ArsenalVideoAPI> provideInviqaApiProvider;

    /**
     * Cached VideoRepository that combines three API clients. The application,
     * NewContentWorkerFactory, VideoViewModel and the home WidgetFactory share it.
     */
    private Provider<VideoRepository> videoRepositoryProvider;

    /**
     * GigyaApi cached with SingleCheck and built from the shared OkHttp builder alone, without the
     * HTTP Cache. UserRepository is its one consumer.
     */
    private Provider<GigyaApi> provideGigyaApiProvider;

    /**
     * Cached FortressApi, consumed by UserRepository.
     */
    private Provider<FortressApi> provideFortressApiProvider;

    /**
     * Cached QuatatoManager. UserRepository and MainActivity receive the same instance.
     */
    private Provider<QuatatoManager> quatatoManagerProvider;

    /**
     * Cached database object. All three DAO providers derive from it, so they share one database.
     */
    private Provider<ArsenalDatabase> provideArsenalDatabaseProvider;

    /**
     * Cached DAO from the shared database, handed to UserRepository and the application.
     */
    private Provider<ArsenalUserDao> provideArsenalUserDaoProvider;

    /**
     * Cached DAO from the shared database, passed to UserRepository.
     */
    private Provider<FortressUserDao> provideFortressDaoProvider;

    /**
     * Cached store. NewsRepository, NewContentWorkerFactory, the application, MainActivity and the
     * news and video tab fragments all read and write this one object.
     */
    private Provider<NotificationsDataStoreManager> providesNotificationsDatastoreServiceProvider;

    /**
     * Cached store shared by UserRepository, VideoViewModel and the application.
     */
    private Provider<VideoPlaylistDataStoreManager> providesVideoPlaylistDatastoreServiceProvider;

    /**
     * Cached UserRepository, the most widely shared binding. Login, registration, password,
     * profile, match summary, pay-per-view and video code all receive this instance, as do the
     * application and MainActivity.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Cached; the application and MainActivity share it.
     */
    private Provider<PingitManager> pingitManagerProvider;

    /**
     * Cached LiveRepository; in this component only the application receives it.
     */
    private Provider<LiveRepository> liveRepositoryProvider;

    /**
     * Cached store. It is an input to the cast-manager provider, and the application,
     * MainActivity, VideoDetailActivity and PayPerViewLiveGameFragment also receive it.
     */
    private Provider<CastDataStoreManager> providesCastDataStoreManagerProvider;

    /**
     * Unscoped: each get() constructs a new ModuleFactory from the cached Resources.
     */
    private Provider<ModuleFactory> moduleFactoryProvider;

    /**
     * Cached. MatchSummaryRepository, LiveMatchViewModel, TeamsViewModel and the application are
     * all built over, or given, this one repository.
     */
    private Provider<MatchLiveRepository> matchLiveRepositoryProvider;

    /**
     * Cached, built from ArsenalApi alone; the application is its consumer here.
     */
    private Provider<LeagueTableRepository> leagueTableRepositoryProvider;

    /**
     * Cached PayPerViewApi; PayPerViewRepository is its one consumer.
     */
    private Provider<PayPerViewApi> providePayPerViewApiProvider;

    /**
     * Cached. It depends on UserRepository as well as two API clients, and the application and
     * MainActivity share it.
     */
    private Provider<PayPerViewRepository> payPerViewRepositoryProvider;

    /**
     * Cached. FirstTeamViewModel, InjuriesViewModel and the home WidgetFactory share it.
     */
    private Provider<TeamRepository> teamRepositoryProvider;

    /**
     * Cached RetailApi whose one consumer is ProductsRepository.
     */
    private Provider<RetailApi> provideRetailApiProvider;

    /**
     * Cached. It is reached only lazily through the home WidgetFactory.
     */
    private Provider<ProductsRepository> productsRepositoryProvider;

    /**
     * Cached. The news and video tab fragments receive it.
     */
    private Provider<ArsenalConfigRepository> arsenalConfigRepositoryProvider;

    /**
     * Cached DeviceInfo derived from the application, used by the home WidgetFactory and
     * MatchNewsFragment.
     */
    private Provider<DeviceInfo> provideDeviceInfoProvider;

    /**
     * Cached DAO. SwrveNotificationsManager and the application share it.
     */
    private Provider<SwrveNotificationsDao> provideSwrveNotificationsDaoProvider;

    /**
     * Cached. It is assigned before the repositories in initialize because UserRepository takes
     * this provider as an argument.
     */
    private Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider;

    /**
     * Cached. It is assigned last in initialize because it needs matchLiveRepositoryProvider.
     */
    private Provider<MatchSummaryRepository> matchSummaryRepositoryProvider;

    /**
     * Each get() returns a new, stateless SplashActivitySubcomponentFactory. This field and the 44
     * like it below are the values of the injector map.
     */
    private Provider<ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindOverflowActivity.MenuActivitySubcomponent.Factory> menuActivitySubcomponentFactoryProvider;

    /**
     * Factory provider for MainActivity. Its subcomponent draws all of its values from the
     * parent's providers.
     */
    private Provider<ActivityModule_BindPrimaryActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    /**
     * Factory provider for LoginActivity. Each subcomponent it leads to owns a cached
     * LoginViewModel provider.
     */
    private Provider<ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindRegistrationActivity.RegistrationActivitySubcomponent.Factory> registrationActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindRegistrationStepTwoActivity.RegistrationStepTwoActivitySubcomponent.Factory> registrationStepTwoActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory> resetPasswordActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory> editProfileActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindLeagueTableFullScreenActivity.LeagueTableFullScreenActivitySubcomponent.Factory> leagueTableFullScreenActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindPlayerProfileActivity.PlayerProfileActivitySubcomponent.Factory> playerProfileActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindVideoPlayerActivity.VideoDetailActivitySubcomponent.Factory> videoDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindNewsArticleActivity.NewsDetailActivitySubcomponent.Factory> newsDetailActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindMatchCenterActivity.MatchCenterActivitySubcomponent.Factory> matchCenterActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindGalleryActivity.GalleryActivitySubcomponent.Factory> galleryActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_BindPayPerViewLiveGameActivity.PayPerViewLiveGameActivitySubcomponent.Factory> payPerViewLiveGameActivitySubcomponentFactoryProvider;

    /**
     * The fragment entries start here; each provider yields a factory for exactly one fragment
     * class.
     */
    private Provider<FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindRetailFragment.ShopFragmentSubcomponent.Factory> shopFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindMatchesTabFragment.MatchesFragmentSubcomponent.Factory> matchesFragmentSubcomponentFactoryProvider;

    /**
     * LoyaltyFragment's entry. Its subcomponent sets the injector through the dialog-fragment
     * members injector, not the one the other fragments use.
     */
    private Provider<FragmentModule_BindLoyaltyFragment.LoyaltyFragmentSubcomponent.Factory> loyaltyFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindTeamFragment.TeamFragmentSubcomponent.Factory> teamFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindFirstTeamFragment.FirstTeamFragmentSubcomponent.Factory> firstTeamFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindInjuriesFragment.InjuriesFragmentSubcomponent.Factory> injuriesFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindNewsTabsFragment.NewsFragmentSubcomponent.Factory> newsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindNewsListFragment.NewsCategoryFragmentSubcomponent.Factory> newsCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindVideoListFragment.VideoCategoryFragmentSubcomponent.Factory> videoCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindVideoTabFragment.VideoFragmentSubcomponent.Factory> videoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindOverflowFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindAlertsFragment.NotificationsFragmentSubcomponent.Factory> notificationsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindMatchPlayByPlayFragment.MatchPlayByPlayFragmentSubcomponent.Factory> matchPlayByPlayFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindMatchSummaryFragment.MatchSummaryFragmentSubcomponent.Factory> matchSummaryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindMatchNewsFragment.MatchNewsFragmentSubcomponent.Factory> matchNewsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindMatchVideosFragment.MatchVideosFragmentSubcomponent.Factory> matchVideosFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindTeamsFragment.TeamsFragmentSubcomponent.Factory> teamsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindMatchCenterFragment.MatchCenterFragmentSubcomponent.Factory> matchCenterFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory> galleryImageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPayPerViewFragment.PayPerViewFragmentSubcomponent.Factory> payPerViewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPayPerViewNextGameFragment.PayPerViewLiveGameFragmentSubcomponent.Factory> payPerViewLiveGameFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindPayPerViewUpcomingGamesFragment.PayPerViewUpcomingGamesFragmentSubcomponent.Factory> payPerViewUpcomingGamesFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindMenMatchesFragment.MatchesTeamFragmentSubcomponent.Factory> matchesTeamFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindVideoPlaylistFragment.VideoPlaylistFragmentSubcomponent.Factory> videoPlaylistFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindMyPlaylistFragment.MyPlaylistFragmentSubcomponent.Factory> myPlaylistFragmentSubcomponentFactoryProvider;

    /**
     * The only service entry: LiveAudioService is injected through the factory this provider
     * returns.
     */
    private Provider<ServiceModule_BindLiveAudioService.LiveAudioServiceSubcomponent.Factory> liveAudioServiceSubcomponentFactoryProvider;

    /**
     * All wiring happens in initialize. The module and application are not kept in fields; they
     * survive only inside the providers built from them.
     */
    private AppComponentImpl(AppModule appModuleParam, ArsenalApplication seedInstanceParam) {

      initialize(appModuleParam, seedInstanceParam);

    }

    /**
     * Not cached: each call builds a new NewContentWorkerFactory, though its three inputs are the
     * shared news repository, video repository and notifications store.
     */
    private NewContentWorkerFactory newContentWorkerFactory() {
      return new NewContentWorkerFactory(newsRepositoryProvider.get(), videoRepositoryProvider.get(), providesNotificationsDatastoreServiceProvider.get());
    }

    /**
     * Unscoped binding assembled in place: each call makes a new SponsorRepository over the shared
     * scheduler, ArsenalApi and ExceptionTransformers. In this component only the application
     * injection calls it.
     */
    private SponsorRepository sponsorRepository() {
      return new SponsorRepository(provideSchedulerProvider.get(), provideArsenalApiProvider.get(), exceptionTransformersProvider.get());
    }

    /**
     * Builds a fresh ModuleFactory on each call, as moduleFactoryProvider would. The application
     * therefore gets an instance that no repository holds.
     */
    private ModuleFactory moduleFactory() {
      return new ModuleFactory(provideResourcesProvider.get());
    }

    /**
     * Fills every provider field. The 45 anonymous providers come first and read only
     * appComponentImpl at get() time, so their order is free. After them, each assignment must
     * follow the fields it passes, because a factory keeps the Provider reference it is given.
     * Passing a field that is not yet assigned would store null and fail with a
     * NullPointerException on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final ArsenalApplication seedInstanceParam) {
      // An anonymous provider rather than a cached one, so each lookup through the injector map
      // gets a new factory holding this component.
      this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // MenuActivity's entry. Each factory it yields builds subcomponents that create their own
      // OverflowObservables.
      this.menuActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindOverflowActivity.MenuActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindOverflowActivity.MenuActivitySubcomponent.Factory get() {
          return new MenuActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // MainActivity's entry. Its subcomponent has no providers of its own.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindPrimaryActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindPrimaryActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // LoginActivity's entry. Because a new factory and then a new subcomponent come from every
      // lookup, no login state carries over between activity instances.
      this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // RegistrationActivity's entry. Its subcomponent owns a RegistrationViewModel provider that
      // no other screen shares.
      this.registrationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindRegistrationActivity.RegistrationActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindRegistrationActivity.RegistrationActivitySubcomponent.Factory get(
            ) {
          return new RegistrationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Step-two registration entry. Its subcomponent builds a separate RegistrationViewModel from
      // the first step's.
      this.registrationStepTwoActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindRegistrationStepTwoActivity.RegistrationStepTwoActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindRegistrationStepTwoActivity.RegistrationStepTwoActivitySubcomponent.Factory get(
            ) {
          return new RegistrationStepTwoActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Change-password entry. The view model its subcomponent builds wraps the shared
      // UserRepository.
      this.changePasswordActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory get(
            ) {
          return new ChangePasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Reset-password entry. Its view model takes UserRepository and an email syntax checker.
      this.resetPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory get(
            ) {
          return new ResetPasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Edit-profile entry. Its view model also reads the shared Resources.
      this.editProfileActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory get(
            ) {
          return new EditProfileActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Full-screen league table entry. The activity receives only the injector and an analytics
      // helper.
      this.leagueTableFullScreenActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindLeagueTableFullScreenActivity.LeagueTableFullScreenActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindLeagueTableFullScreenActivity.LeagueTableFullScreenActivitySubcomponent.Factory get(
            ) {
          return new LeagueTableFullScreenActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Player profile entry. Like the league table screen, it gets only the injector and an
      // analytics helper.
      this.playerProfileActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindPlayerProfileActivity.PlayerProfileActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindPlayerProfileActivity.PlayerProfileActivitySubcomponent.Factory get(
            ) {
          return new PlayerProfileActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // VideoDetailActivity's entry. It is registered under the video-player binding and receives
      // the live-audio, cast and cast-store objects.
      this.videoDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindVideoPlayerActivity.VideoDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindVideoPlayerActivity.VideoDetailActivitySubcomponent.Factory get(
            ) {
          return new VideoDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // NewsDetailActivity's entry, registered under the news-article binding.
      this.newsDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindNewsArticleActivity.NewsDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindNewsArticleActivity.NewsDetailActivitySubcomponent.Factory get(
            ) {
          return new NewsDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // MatchCenterActivity's entry. Its subcomponent adds the shared LiveAudioViewModel.
      this.matchCenterActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindMatchCenterActivity.MatchCenterActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindMatchCenterActivity.MatchCenterActivitySubcomponent.Factory get(
            ) {
          return new MatchCenterActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // GalleryActivity's entry. The activity gets nothing beyond the android injector.
      this.galleryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindGalleryActivity.GalleryActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindGalleryActivity.GalleryActivitySubcomponent.Factory get() {
          return new GalleryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Pay-per-view live-game activity entry. It receives the shared cast manager.
      this.payPerViewLiveGameActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindPayPerViewLiveGameActivity.PayPerViewLiveGameActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_BindPayPerViewLiveGameActivity.PayPerViewLiveGameActivitySubcomponent.Factory get(
            ) {
          return new PayPerViewLiveGameActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // HomeFragment's entry. Its subcomponent builds a WidgetFactory that reaches most
      // repositories through Lazy handles.
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // ShopFragment's entry, registered under the retail binding.
      this.shopFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindRetailFragment.ShopFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindRetailFragment.ShopFragmentSubcomponent.Factory get() {
          return new ShopFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.accountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindAccountFragment.AccountFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindAccountFragment.AccountFragmentSubcomponent.Factory get() {
          return new AccountFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // MatchesFragment's entry, registered under the matches-tab binding.
      this.matchesFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindMatchesTabFragment.MatchesFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindMatchesTabFragment.MatchesFragmentSubcomponent.Factory get() {
          return new MatchesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loyaltyFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindLoyaltyFragment.LoyaltyFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindLoyaltyFragment.LoyaltyFragmentSubcomponent.Factory get() {
          return new LoyaltyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.teamFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindTeamFragment.TeamFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindTeamFragment.TeamFragmentSubcomponent.Factory get() {
          return new TeamFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.firstTeamFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindFirstTeamFragment.FirstTeamFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindFirstTeamFragment.FirstTeamFragmentSubcomponent.Factory get() {
          return new FirstTeamFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.injuriesFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindInjuriesFragment.InjuriesFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindInjuriesFragment.InjuriesFragmentSubcomponent.Factory get() {
          return new InjuriesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // NewsFragment's entry, registered under the news-tabs binding.
      this.newsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindNewsTabsFragment.NewsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindNewsTabsFragment.NewsFragmentSubcomponent.Factory get() {
          return new NewsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // NewsCategoryFragment's entry, registered under the news-list binding.
      this.newsCategoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindNewsListFragment.NewsCategoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindNewsListFragment.NewsCategoryFragmentSubcomponent.Factory get(
            ) {
          return new NewsCategoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // VideoCategoryFragment's entry, registered under the video-list binding. Its subcomponent
      // builds a VideoViewModel.
      this.videoCategoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindVideoListFragment.VideoCategoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindVideoListFragment.VideoCategoryFragmentSubcomponent.Factory get(
            ) {
          return new VideoCategoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // VideoFragment's entry, registered under the video-tab binding.
      this.videoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindVideoTabFragment.VideoFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindVideoTabFragment.VideoFragmentSubcomponent.Factory get() {
          return new VideoFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // MenuFragment's entry, registered under the overflow binding, like MenuActivity's.
      this.menuFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindOverflowFragment.MenuFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindOverflowFragment.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // NotificationsFragment's entry, registered under the alerts binding.
      this.notificationsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindAlertsFragment.NotificationsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindAlertsFragment.NotificationsFragmentSubcomponent.Factory get(
            ) {
          return new NotificationsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.matchPlayByPlayFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindMatchPlayByPlayFragment.MatchPlayByPlayFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindMatchPlayByPlayFragment.MatchPlayByPlayFragmentSubcomponent.Factory get(
            ) {
          return new MatchPlayByPlayFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Match summary entry. Its subcomponent owns a cached MatchSummaryViewModel provider.
      this.matchSummaryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindMatchSummaryFragment.MatchSummaryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindMatchSummaryFragment.MatchSummaryFragmentSubcomponent.Factory get(
            ) {
          return new MatchSummaryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.matchNewsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindMatchNewsFragment.MatchNewsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindMatchNewsFragment.MatchNewsFragmentSubcomponent.Factory get(
            ) {
          return new MatchNewsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.matchVideosFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindMatchVideosFragment.MatchVideosFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindMatchVideosFragment.MatchVideosFragmentSubcomponent.Factory get(
            ) {
          return new MatchVideosFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // TeamsFragment's entry. Its subcomponent owns a cached TeamsViewModel provider.
      this.teamsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindTeamsFragment.TeamsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindTeamsFragment.TeamsFragmentSubcomponent.Factory get() {
          return new TeamsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.matchCenterFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindMatchCenterFragment.MatchCenterFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindMatchCenterFragment.MatchCenterFragmentSubcomponent.Factory get(
            ) {
          return new MatchCenterFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.galleryImageFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory get(
            ) {
          return new GalleryImageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.payPerViewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindPayPerViewFragment.PayPerViewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindPayPerViewFragment.PayPerViewFragmentSubcomponent.Factory get(
            ) {
          return new PayPerViewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // PayPerViewLiveGameFragment's entry, registered under the next-game binding.
      this.payPerViewLiveGameFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindPayPerViewNextGameFragment.PayPerViewLiveGameFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindPayPerViewNextGameFragment.PayPerViewLiveGameFragmentSubcomponent.Factory get(
            ) {
          return new PayPerViewLiveGameFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.payPerViewUpcomingGamesFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindPayPerViewUpcomingGamesFragment.PayPerViewUpcomingGamesFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindPayPerViewUpcomingGamesFragment.PayPerViewUpcomingGamesFragmentSubcomponent.Factory get(
            ) {
          return new PayPerViewUpcomingGamesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // MatchesTeamFragment's entry, registered under the men's matches binding.
      this.matchesTeamFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindMenMatchesFragment.MatchesTeamFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindMenMatchesFragment.MatchesTeamFragmentSubcomponent.Factory get(
            ) {
          return new MatchesTeamFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.videoPlaylistFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindVideoPlaylistFragment.VideoPlaylistFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindVideoPlaylistFragment.VideoPlaylistFragmentSubcomponent.Factory get(
            ) {
          return new VideoPlaylistFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.myPlaylistFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindMyPlaylistFragment.MyPlaylistFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_BindMyPlaylistFragment.MyPlaylistFragmentSubcomponent.Factory get(
            ) {
          return new MyPlaylistFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Service entry. It is the only factory whose subcomponent does not set an android injector
      // on its target.
      this.liveAudioServiceSubcomponentFactoryProvider = new Provider<ServiceModule_BindLiveAudioService.LiveAudioServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_BindLiveAudioService.LiveAudioServiceSubcomponent.Factory get() {
          return new LiveAudioServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Wraps the application that is already built; each get() returns that same object.
      this.seedInstanceProvider = InstanceFactory.create(seedInstanceParam);
      // DoubleCheck caches the first result under a lock, so the Cache is created once even if
      // threads race on first use.
      this.provideCacheProvider = DoubleCheck.provider(AppModule_ProvideCacheFactory.create(appModuleParam, seedInstanceProvider));
      // Needs only the module. This single builder object is then passed to every API provider
      // below.
      this.provideOkHttpProvider = DoubleCheck.provider(AppModule_ProvideOkHttpFactory.create(appModuleParam));
      // Needs the Cache and OkHttp providers assigned just above. Moving this line above them
      // would hand the factory null providers.
      this.provideArsenalApiProvider = DoubleCheck.provider(AppModule_ProvideArsenalApiFactory.create(appModuleParam, provideCacheProvider, provideOkHttpProvider));
      // Context derived from the application. The data-store providers and the Swrve manager below
      // depend on it.
      this.provideAppContext$arsenal_staging_v10_0_5_productionReleaseProvider = DoubleCheck.provider(AppModule_ProvideAppContext$arsenal_staging_v10_0_5_productionReleaseFactory.create(appModuleParam, seedInstanceProvider));
      // Database built from the application. The three DAO providers that follow must come after
      // this assignment.
      this.provideArsenalDatabaseProvider = DoubleCheck.provider(AppModule_ProvideArsenalDatabaseFactory.create(appModuleParam, seedInstanceProvider));
      // Derived from the database provider; it has to be assigned before the Swrve manager that
      // takes it.
      this.provideSwrveNotificationsDaoProvider = DoubleCheck.provider(AppModule_ProvideSwrveNotificationsDaoFactory.create(appModuleParam, provideArsenalDatabaseProvider));
      // Needs ArsenalApi, the context and the Swrve DAO, three providers that must all be assigned
      // earlier. UserRepository, assigned later, takes this provider in turn.
      this.swrveNotificationsManagerProvider = DoubleCheck.provider(SwrveNotificationsManager_Factory.create(provideArsenalApiProvider, provideAppContext$arsenal_staging_v10_0_5_productionReleaseProvider, provideSwrveNotificationsDaoProvider));
      // SingleCheck rather than DoubleCheck: the value is cached without a lock, so a race on the
      // first get() can create two, and early callers may then hold different instances.
      this.provideSchedulerProvider = SingleCheck.provider(AppModule_ProvideSchedulerProviderFactory.create(appModuleParam));
      // No dependencies. It is created on the first get() and shared afterwards.
      this.exceptionTransformersProvider = DoubleCheck.provider(ExceptionTransformers_Factory.create());
      // Reads the app-context provider. NewsRepository on the next line takes this store, so the
      // order matters.
      this.providesNotificationsDatastoreServiceProvider = DoubleCheck.provider(AppModule_ProvidesNotificationsDatastoreServiceFactory.create(appModuleParam, provideAppContext$arsenal_staging_v10_0_5_productionReleaseProvider));
      // First get() constructs ArsenalApi, the Cache and the OkHttp builder if nothing has asked
      // for them yet, then the scheduler, transformers and notifications store.
      this.newsRepositoryProvider = DoubleCheck.provider(NewsRepository_Factory.create(provideArsenalApiProvider, provideSchedulerProvider, exceptionTransformersProvider, providesNotificationsDatastoreServiceProvider));
      // Same Cache and OkHttp builder as ArsenalApi, so all these clients share one cache object.
      this.provideInviqaApiProvider = DoubleCheck.provider(AppModule_ProvideInviqaApiFactory.create(appModuleParam, provideCacheProvider, provideOkHttpProvider));
      // Also built over the shared Cache and OkHttp builder. VideoRepository needs it, so it must
      // precede that assignment.
      this.provideStreamVideoApiProvider = DoubleCheck.provider(AppModule_ProvideStreamVideoApiFactory.create(appModuleParam, provideCacheProvider, provideOkHttpProvider));
      // Five inputs: three API providers, the scheduler and the transformers. All five must be
      // assigned before this line.
      this.videoRepositoryProvider = DoubleCheck.provider(VideoRepository_Factory.create(provideArsenalApiProvider, provideInviqaApiProvider, provideStreamVideoApiProvider, provideSchedulerProvider, exceptionTransformersProvider));
      // Cached with SingleCheck and given only the OkHttp builder, not the HTTP Cache.
      this.provideGigyaApiProvider = SingleCheck.provider(AppModule_ProvideGigyaApiFactory.create(appModuleParam, provideOkHttpProvider));
      // Built over the shared Cache and OkHttp builder, like the other clients; UserRepository
      // needs it assigned first.
      this.provideFortressApiProvider = DoubleCheck.provider(AppModule_ProvideFortressApiFactory.create(appModuleParam, provideCacheProvider, provideOkHttpProvider));
      // No dependencies. Both UserRepository and MainActivity later receive this cached instance.
      this.quatatoManagerProvider = DoubleCheck.provider(QuatatoManager_Factory.create());
      // Derived from the same database provider as the Swrve DAO, so both DAOs share one database
      // object.
      this.provideArsenalUserDaoProvider = DoubleCheck.provider(AppModule_ProvideArsenalUserDaoFactory.create(appModuleParam, provideArsenalDatabaseProvider));
      // Third DAO from the shared database provider, needed by UserRepository below.
      this.provideFortressDaoProvider = DoubleCheck.provider(AppModule_ProvideFortressDaoFactory.create(appModuleParam, provideArsenalDatabaseProvider));
      // Playlist store from the app context. UserRepository, on the next line, takes it.
      this.providesVideoPlaylistDatastoreServiceProvider = DoubleCheck.provider(AppModule_ProvidesVideoPlaylistDatastoreServiceFactory.create(appModuleParam, provideAppContext$arsenal_staging_v10_0_5_productionReleaseProvider));
      // The first get() builds, in turn, the Gigya and Fortress APIs, QuatatoManager, the Swrve
      // manager (and through it ArsenalApi, the context, the database and its DAO), a new
      // SsoDelegate, two more DAOs from that same database and the playlist store. Later gets
      // return the cached repository.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideGigyaApiProvider, provideFortressApiProvider, quatatoManagerProvider, swrveNotificationsManagerProvider, SsoDelegate_Factory.create(), provideArsenalUserDaoProvider, provideFortressDaoProvider, providesVideoPlaylistDatastoreServiceProvider));
      // Cached over ArsenalApi and the transformers, without the scheduler.
      this.fixtureRepositoryProvider = DoubleCheck.provider(FixtureRepository_Factory.create(provideArsenalApiProvider, exceptionTransformersProvider));
      // No dependencies; the application and MainActivity share the cached instance.
      this.pingitManagerProvider = DoubleCheck.provider(PingitManager_Factory.create());
      // Cached over ArsenalApi, the scheduler and the transformers.
      this.liveRepositoryProvider = DoubleCheck.provider(LiveRepository_Factory.create(provideArsenalApiProvider, provideSchedulerProvider, exceptionTransformersProvider));
      // Cast store from the app context. It must be assigned before the cast-manager provider,
      // which takes it.
      this.providesCastDataStoreManagerProvider = DoubleCheck.provider(AppModule_ProvidesCastDataStoreManagerFactory.create(appModuleParam, provideAppContext$arsenal_staging_v10_0_5_productionReleaseProvider));
      // Resources derived from the application. The ModuleFactory and match-live providers below
      // both read it.
      this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam, seedInstanceProvider));
      // Left unscoped, so every request for a ModuleFactory builds a new one.
      this.moduleFactoryProvider = ModuleFactory_Factory.create(provideResourcesProvider);
      // Receives the unscoped moduleFactoryProvider, so whatever this repository obtains from it
      // is its own ModuleFactory. It must follow the Resources and module-factory assignments.
      this.matchLiveRepositoryProvider = DoubleCheck.provider(MatchLiveRepository_Factory.create(provideArsenalApiProvider, provideSchedulerProvider, exceptionTransformersProvider, moduleFactoryProvider, provideResourcesProvider));
      // Needs only ArsenalApi.
      this.leagueTableRepositoryProvider = DoubleCheck.provider(LeagueTableRepository_Factory.create(provideArsenalApiProvider));
      // Built over the shared Cache and OkHttp builder. PayPerViewRepository, on the next line,
      // depends on it.
      this.providePayPerViewApiProvider = DoubleCheck.provider(AppModule_ProvidePayPerViewApiFactory.create(appModuleParam, provideCacheProvider, provideOkHttpProvider));
      // Reads userRepositoryProvider, so it has to come after that assignment. With a null
      // provider the repository would fail on its first get().
      this.payPerViewRepositoryProvider = DoubleCheck.provider(PayPerViewRepository_Factory.create(provideArsenalApiProvider, providePayPerViewApiProvider, userRepositoryProvider));
      // Takes the application and the cast store assigned a few steps earlier. Five screens later
      // share the cached result.
      this.provideCastSingletonManager$arsenal_staging_v10_0_5_productionReleaseProvider = DoubleCheck.provider(AppModule_ProvideCastSingletonManager$arsenal_staging_v10_0_5_productionReleaseFactory.create(appModuleParam, seedInstanceProvider, providesCastDataStoreManagerProvider));
      // Built from the application alone. The instance is shared across every screen that injects
      // it.
      this.provideLiveAudioViewModelProvider = DoubleCheck.provider(AppModule_ProvideLiveAudioViewModelFactory.create(appModuleParam, seedInstanceProvider));
      // Cached over the scheduler, ArsenalApi and the transformers; the first-team and injuries
      // view models wrap it.
      this.teamRepositoryProvider = DoubleCheck.provider(TeamRepository_Factory.create(provideSchedulerProvider, provideArsenalApiProvider, exceptionTransformersProvider));
      // Retail client over the shared Cache and OkHttp builder. ProductsRepository is assigned
      // next because it needs it.
      this.provideRetailApiProvider = DoubleCheck.provider(AppModule_ProvideRetailApiFactory.create(appModuleParam, provideCacheProvider, provideOkHttpProvider));
      // Needs only the retail client assigned just above.
      this.productsRepositoryProvider = DoubleCheck.provider(ProductsRepository_Factory.create(provideRetailApiProvider));
      // DeviceInfo derived from the application, cached for the home WidgetFactory and
      // MatchNewsFragment.
      this.provideDeviceInfoProvider = DoubleCheck.provider(AppModule_ProvideDeviceInfoFactory.create(appModuleParam, seedInstanceProvider));
      // Needs only ArsenalApi; the news and video tab fragments receive the cached result.
      this.arsenalConfigRepositoryProvider = DoubleCheck.provider(ArsenalConfigRepository_Factory.create(provideArsenalApiProvider));
      // Last assignment, because it depends on matchLiveRepositoryProvider as well as the shared
      // API, transformers and scheduler.
      this.matchSummaryRepositoryProvider = DoubleCheck.provider(MatchSummaryRepository_Factory.create(provideArsenalApiProvider, exceptionTransformersProvider, matchLiveRepositoryProvider, provideSchedulerProvider));
    }

    @Override
    public void inject(ArsenalApplication arsenalApplication) {
      injectArsenalApplication(arsenalApplication);
    }

    /**
     * Builds the class-to-factory-provider map anew on each call. The raw (Provider) casts let
     * each typed factory provider stand as a Provider<AndroidInjector.Factory<?>>. The expected
     * size of 45 matches the entries: 16 activity classes, 28 fragment classes and one service.
     * ImmutableMap's build() throws IllegalArgumentException on a duplicate key, so registering a
     * class twice fails the first time this map is built.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The keys are concrete classes. A class with no entry here has no factory, so injecting it
      // through the dispatcher cannot succeed.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(45).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(MenuActivity.class, (Provider) menuActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentFactoryProvider).put(RegistrationStepTwoActivity.class, (Provider) registrationStepTwoActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentFactoryProvider).put(ResetPasswordActivity.class, (Provider) resetPasswordActivitySubcomponentFactoryProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentFactoryProvider).put(LeagueTableFullScreenActivity.class, (Provider) leagueTableFullScreenActivitySubcomponentFactoryProvider).put(PlayerProfileActivity.class, (Provider) playerProfileActivitySubcomponentFactoryProvider).put(VideoDetailActivity.class, (Provider) videoDetailActivitySubcomponentFactoryProvider).put(NewsDetailActivity.class, (Provider) newsDetailActivitySubcomponentFactoryProvider).put(MatchCenterActivity.class, (Provider) matchCenterActivitySubcomponentFactoryProvider).put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider).put(PayPerViewLiveGameActivity.class, (Provider) payPerViewLiveGameActivitySubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(ShopFragment.class, (Provider) shopFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(MatchesFragment.class, (Provider) matchesFragmentSubcomponentFactoryProvider).put(LoyaltyFragment.class, (Provider) loyaltyFragmentSubcomponentFactoryProvider).put(TeamFragment.class, (Provider) teamFragmentSubcomponentFactoryProvider).put(FirstTeamFragment.class, (Provider) firstTeamFragmentSubcomponentFactoryProvider).put(InjuriesFragment.class, (Provider) injuriesFragmentSubcomponentFactoryProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentFactoryProvider).put(NewsCategoryFragment.class, (Provider) newsCategoryFragmentSubcomponentFactoryProvider).put(VideoCategoryFragment.class, (Provider) videoCategoryFragmentSubcomponentFactoryProvider).put(VideoFragment.class, (Provider) videoFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider).put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentFactoryProvider).put(MatchPlayByPlayFragment.class, (Provider) matchPlayByPlayFragmentSubcomponentFactoryProvider).put(MatchSummaryFragment.class, (Provider) matchSummaryFragmentSubcomponentFactoryProvider).put(MatchNewsFragment.class, (Provider) matchNewsFragmentSubcomponentFactoryProvider).put(MatchVideosFragment.class, (Provider) matchVideosFragmentSubcomponentFactoryProvider).put(TeamsFragment.class, (Provider) teamsFragmentSubcomponentFactoryProvider).put(MatchCenterFragment.class, (Provider) matchCenterFragmentSubcomponentFactoryProvider).put(GalleryImageFragment.class, (Provider) galleryImageFragmentSubcomponentFactoryProvider).put(PayPerViewFragment.class, (Provider) payPerViewFragmentSubcomponentFactoryProvider).put(PayPerViewLiveGameFragment.class, (Provider) payPerViewLiveGameFragmentSubcomponentFactoryProvider).put(PayPerViewUpcomingGamesFragment.class, (Provider) payPerViewUpcomingGamesFragmentSubcomponentFactoryProvider).put(MatchesTeamFragment.class, (Provider) matchesTeamFragmentSubcomponentFactoryProvider).put(VideoPlaylistFragment.class, (Provider) videoPlaylistFragmentSubcomponentFactoryProvider).put(MyPlaylistFragment.class, (Provider) myPlaylistFragmentSubcomponentFactoryProvider).put(LiveAudioService.class, (Provider) liveAudioServiceSubcomponentFactoryProvider).build();
    }

    /**
     * Creates a new DispatchingAndroidInjector over a new class map and an empty string-keyed map.
     * Every activity, fragment and application injection calls this, so each receives its own
     * dispatcher, backed by the same shared factory providers.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Sets the application's fields one by one through its members injectors. Cached providers
     * return their shared instances, while the worker factory, sponsor repository and module
     * factory are built new for this call.
     */
    private ArsenalApplication injectArsenalApplication(ArsenalApplication instance) {
      // Gives the application the dispatcher that resolves injectors for the 45 mapped classes.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Same Swrve manager instance that UserRepository and MainActivity hold.
      ArsenalApplication_MembersInjector.injectSwrveNotificationsManager(instance, swrveNotificationsManagerProvider.get());
      // New worker factory over the shared news and video repositories and notifications store.
      ArsenalApplication_MembersInjector.injectWorkerFactory(instance, newContentWorkerFactory());
      // The cached UserRepository; calling get() here may trigger the whole chain of APIs, DAOs
      // and managers behind it.
      ArsenalApplication_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectFixtureRepository(instance, fixtureRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectPingitManager(instance, pingitManagerProvider.get());
      ArsenalApplication_MembersInjector.injectArsenalUserDao(instance, provideArsenalUserDaoProvider.get());
      // A SponsorRepository made just for the application, not cached anywhere.
      ArsenalApplication_MembersInjector.injectSponsorRepository(instance, sponsorRepository());
      ArsenalApplication_MembersInjector.injectLiveRepository(instance, liveRepositoryProvider.get());
      // The SingleCheck scheduler. After its first creation this is the same object the
      // repositories received.
      ArsenalApplication_MembersInjector.injectScheduleProvider(instance, provideSchedulerProvider.get());
      // The same notifications store NewsRepository and MainActivity use, so writes through either
      // are visible to both.
      ArsenalApplication_MembersInjector.injectNotificationsDataStoreManager(instance, providesNotificationsDatastoreServiceProvider.get());
      ArsenalApplication_MembersInjector.injectCastDataStoreManager(instance, providesCastDataStoreManagerProvider.get());
      // The cached MatchLiveRepository, shared with MatchSummaryRepository and the live match and
      // teams view models.
      ArsenalApplication_MembersInjector.injectMatchLiveRepository(instance, matchLiveRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectVideoRepository(instance, videoRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectLeagueTableRepository(instance, leagueTableRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
      // The same DAO object the Swrve manager was built with.
      ArsenalApplication_MembersInjector.injectSwrveNotificationsDao(instance, provideSwrveNotificationsDaoProvider.get());
      ArsenalApplication_MembersInjector.injectVideoPlaylistDataStoreManager(instance, providesVideoPlaylistDatastoreServiceProvider.get());
      // The same PayPerViewRepository that MainActivity receives.
      ArsenalApplication_MembersInjector.injectPayPerViewRepository(instance, payPerViewRepositoryProvider.get());
      // A new ModuleFactory, separate from any instance MatchLiveRepository obtained.
      ArsenalApplication_MembersInjector.injectModuleFactory(instance, moduleFactory());
      return instance;
    }

    /**
     * Factory the injector map hands out for SplashActivity. It carries only the parent component,
     * so the subcomponent it creates can read the shared providers.
     */
    private static final class SplashActivitySubcomponentFactory implements ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindSplashActivity.SplashActivitySubcomponent create(
          SplashActivity arg0) {
        // Rejects a null activity with a NullPointerException, then builds a new subcomponent for
        // this one instance; nothing is cached between create calls.
        return new SplashActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MenuActivity, holding only the parent reference.
     */
    private static final class MenuActivitySubcomponentFactory implements ActivityModule_BindOverflowActivity.MenuActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MenuActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindOverflowActivity.MenuActivitySubcomponent create(
          MenuActivity arg0) {
        // Each MenuActivity instance gets its own subcomponent, and with it its own
        // OverflowObservables and AccountMenuRepository.
        return new MenuActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MainActivity, holding only the parent reference.
     */
    private static final class MainActivitySubcomponentFactory implements ActivityModule_BindPrimaryActivity.MainActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindPrimaryActivity.MainActivitySubcomponent create(MainActivity arg0) {
        // MainActivity's subcomponent keeps no state of its own; everything it sets comes from the
        // parent's providers or a new analytics helper.
        return new MainActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for LoginActivity, holding only the parent reference.
     */
    private static final class LoginActivitySubcomponentFactory implements ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindLoginActivity.LoginActivitySubcomponent create(LoginActivity arg0) {
        // The new subcomponent builds its own cached LoginViewModel provider, so each login
        // activity instance gets a distinct view model.
        return new LoginActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for RegistrationActivity, holding only the parent reference.
     */
    private static final class RegistrationActivitySubcomponentFactory implements ActivityModule_BindRegistrationActivity.RegistrationActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RegistrationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindRegistrationActivity.RegistrationActivitySubcomponent create(
          RegistrationActivity arg0) {
        // Null-checks the activity; the subcomponent created here owns a RegistrationViewModel
        // provider for this instance alone.
        return new RegistrationActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for the second registration step.
     */
    private static final class RegistrationStepTwoActivitySubcomponentFactory implements ActivityModule_BindRegistrationStepTwoActivity.RegistrationStepTwoActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private RegistrationStepTwoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindRegistrationStepTwoActivity.RegistrationStepTwoActivitySubcomponent create(
          RegistrationStepTwoActivity arg0) {
        // Creates a subcomponent whose RegistrationViewModel is separate from the one the first
        // step received, so the two steps share state only through UserRepository.
        return new RegistrationStepTwoActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for ChangePasswordActivity.
     */
    private static final class ChangePasswordActivitySubcomponentFactory implements ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ChangePasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent create(
          ChangePasswordActivity arg0) {
        // Null-checks the activity and builds a subcomponent with a fresh cached
        // ChangePasswordViewModel provider.
        return new ChangePasswordActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for ResetPasswordActivity.
     */
    private static final class ResetPasswordActivitySubcomponentFactory implements ActivityModule_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ResetPasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindResetPasswordActivity.ResetPasswordActivitySubcomponent create(
          ResetPasswordActivity arg0) {
        // Null-checks the activity; the subcomponent's ResetPasswordViewModel lives only as long
        // as that subcomponent is referenced.
        return new ResetPasswordActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for EditProfileActivity.
     */
    private static final class EditProfileActivitySubcomponentFactory implements ActivityModule_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private EditProfileActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindEditProfileActivity.EditProfileActivitySubcomponent create(
          EditProfileActivity arg0) {
        // Null-checks the activity and builds a subcomponent whose EditProfileViewModel reads the
        // shared Resources and UserRepository.
        return new EditProfileActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for the full-screen league table activity.
     */
    private static final class LeagueTableFullScreenActivitySubcomponentFactory implements ActivityModule_BindLeagueTableFullScreenActivity.LeagueTableFullScreenActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private LeagueTableFullScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindLeagueTableFullScreenActivity.LeagueTableFullScreenActivitySubcomponent create(
          LeagueTableFullScreenActivity arg0) {
        // Null-checks the activity; the subcomponent it creates holds no providers of its own.
        return new LeagueTableFullScreenActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for PlayerProfileActivity.
     */
    private static final class PlayerProfileActivitySubcomponentFactory implements ActivityModule_BindPlayerProfileActivity.PlayerProfileActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private PlayerProfileActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindPlayerProfileActivity.PlayerProfileActivitySubcomponent create(
          PlayerProfileActivity arg0) {
        // Null-checks the activity and returns a subcomponent that sets only the injector and an
        // analytics helper.
        return new PlayerProfileActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for VideoDetailActivity, reached through the video-player binding.
     */
    private static final class VideoDetailActivitySubcomponentFactory implements ActivityModule_BindVideoPlayerActivity.VideoDetailActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private VideoDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindVideoPlayerActivity.VideoDetailActivitySubcomponent create(
          VideoDetailActivity arg0) {
        // Null-checks the activity; its subcomponent passes on the shared live-audio, cast and
        // cast-store objects.
        return new VideoDetailActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for NewsDetailActivity, reached through the news-article binding.
     */
    private static final class NewsDetailActivitySubcomponentFactory implements ActivityModule_BindNewsArticleActivity.NewsDetailActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private NewsDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindNewsArticleActivity.NewsDetailActivitySubcomponent create(
          NewsDetailActivity arg0) {
        // Null-checks the activity and builds a subcomponent that adds only an analytics helper
        // beyond the injector.
        return new NewsDetailActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MatchCenterActivity.
     */
    private static final class MatchCenterActivitySubcomponentFactory implements ActivityModule_BindMatchCenterActivity.MatchCenterActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MatchCenterActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindMatchCenterActivity.MatchCenterActivitySubcomponent create(
          MatchCenterActivity arg0) {
        // Null-checks the activity; the subcomponent injects the shared LiveAudioViewModel.
        return new MatchCenterActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for GalleryActivity.
     */
    private static final class GalleryActivitySubcomponentFactory implements ActivityModule_BindGalleryActivity.GalleryActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private GalleryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindGalleryActivity.GalleryActivitySubcomponent create(
          GalleryActivity arg0) {
        // Null-checks the activity; the subcomponent sets only the android injector.
        return new GalleryActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for PayPerViewLiveGameActivity.
     */
    private static final class PayPerViewLiveGameActivitySubcomponentFactory implements ActivityModule_BindPayPerViewLiveGameActivity.PayPerViewLiveGameActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private PayPerViewLiveGameActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_BindPayPerViewLiveGameActivity.PayPerViewLiveGameActivitySubcomponent create(
          PayPerViewLiveGameActivity arg0) {
        // Null-checks the activity; its subcomponent injects the shared cast manager alongside a
        // new analytics helper.
        return new PayPerViewLiveGameActivitySubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for HomeFragment.
     */
    private static final class HomeFragmentSubcomponentFactory implements FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private HomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindHomeFragment.HomeFragmentSubcomponent create(HomeFragment arg0) {
        // Null-checks the fragment; the subcomponent sets up an unscoped LiveMatchViewModel
        // provider as it is constructed.
        return new HomeFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for ShopFragment, reached through the retail binding.
     */
    private static final class ShopFragmentSubcomponentFactory implements FragmentModule_BindRetailFragment.ShopFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private ShopFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindRetailFragment.ShopFragmentSubcomponent create(ShopFragment arg0) {
        // Null-checks the fragment and returns a subcomponent that sets only the injector and an
        // analytics helper.
        return new ShopFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for AccountFragment.
     */
    private static final class AccountFragmentSubcomponentFactory implements FragmentModule_BindAccountFragment.AccountFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private AccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindAccountFragment.AccountFragmentSubcomponent create(
          AccountFragment arg0) {
        // Null-checks the fragment; the subcomponent injects the shared LiveAudioViewModel.
        return new AccountFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MatchesFragment, reached through the matches-tab binding.
     */
    private static final class MatchesFragmentSubcomponentFactory implements FragmentModule_BindMatchesTabFragment.MatchesFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MatchesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindMatchesTabFragment.MatchesFragmentSubcomponent create(
          MatchesFragment arg0) {
        // Null-checks the fragment and returns a stateless subcomponent for it.
        return new MatchesFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for LoyaltyFragment.
     */
    private static final class LoyaltyFragmentSubcomponentFactory implements FragmentModule_BindLoyaltyFragment.LoyaltyFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private LoyaltyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindLoyaltyFragment.LoyaltyFragmentSubcomponent create(
          LoyaltyFragment arg0) {
        // Null-checks the fragment; its subcomponent uses the dialog-fragment injector, so
        // LoyaltyFragment must be a DaggerDialogFragment for this to compile.
        return new LoyaltyFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for TeamFragment.
     */
    private static final class TeamFragmentSubcomponentFactory implements FragmentModule_BindTeamFragment.TeamFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private TeamFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindTeamFragment.TeamFragmentSubcomponent create(TeamFragment arg0) {
        // Null-checks the fragment and returns a subcomponent with no providers of its own.
        return new TeamFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for FirstTeamFragment.
     */
    private static final class FirstTeamFragmentSubcomponentFactory implements FragmentModule_BindFirstTeamFragment.FirstTeamFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private FirstTeamFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindFirstTeamFragment.FirstTeamFragmentSubcomponent create(
          FirstTeamFragment arg0) {
        // Null-checks the fragment; each injection through its subcomponent builds a new
        // FirstTeamViewModel.
        return new FirstTeamFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for InjuriesFragment.
     */
    private static final class InjuriesFragmentSubcomponentFactory implements FragmentModule_BindInjuriesFragment.InjuriesFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private InjuriesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindInjuriesFragment.InjuriesFragmentSubcomponent create(
          InjuriesFragment arg0) {
        // Null-checks the fragment; its subcomponent builds a new InjuriesViewModel over the
        // shared TeamRepository.
        return new InjuriesFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for NewsFragment, reached through the news-tabs binding.
     */
    private static final class NewsFragmentSubcomponentFactory implements FragmentModule_BindNewsTabsFragment.NewsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private NewsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindNewsTabsFragment.NewsFragmentSubcomponent create(NewsFragment arg0) {
        // Null-checks the fragment; the subcomponent injects the shared config repository and
        // notifications store.
        return new NewsFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for NewsCategoryFragment, reached through the news-list binding.
     */
    private static final class NewsCategoryFragmentSubcomponentFactory implements FragmentModule_BindNewsListFragment.NewsCategoryFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private NewsCategoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindNewsListFragment.NewsCategoryFragmentSubcomponent create(
          NewsCategoryFragment arg0) {
        // Null-checks the fragment and returns a subcomponent that sets only the injector and an
        // analytics helper.
        return new NewsCategoryFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for VideoCategoryFragment, reached through the video-list binding.
     */
    private static final class VideoCategoryFragmentSubcomponentFactory implements FragmentModule_BindVideoListFragment.VideoCategoryFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private VideoCategoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindVideoListFragment.VideoCategoryFragmentSubcomponent create(
          VideoCategoryFragment arg0) {
        // Null-checks the fragment; its subcomponent builds a new VideoViewModel per injection.
        return new VideoCategoryFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for VideoFragment, reached through the video-tab binding.
     */
    private static final class VideoFragmentSubcomponentFactory implements FragmentModule_BindVideoTabFragment.VideoFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private VideoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindVideoTabFragment.VideoFragmentSubcomponent create(VideoFragment arg0) {
        // Null-checks the fragment; the subcomponent mirrors the news tab, giving it the config
        // repository and notifications store.
        return new VideoFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for SettingsFragment.
     */
    private static final class SettingsFragmentSubcomponentFactory implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
          SettingsFragment arg0) {
        // Null-checks the fragment and returns a stateless subcomponent.
        return new SettingsFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MenuFragment, reached through the overflow binding.
     */
    private static final class MenuFragmentSubcomponentFactory implements FragmentModule_BindOverflowFragment.MenuFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindOverflowFragment.MenuFragmentSubcomponent create(MenuFragment arg0) {
        // Null-checks the fragment; its subcomponent builds OverflowObservables of its own,
        // separate from MenuActivity's.
        return new MenuFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for NotificationsFragment, reached through the alerts binding.
     */
    private static final class NotificationsFragmentSubcomponentFactory implements FragmentModule_BindAlertsFragment.NotificationsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private NotificationsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindAlertsFragment.NotificationsFragmentSubcomponent create(
          NotificationsFragment arg0) {
        // Null-checks the fragment and returns a subcomponent that adds only an analytics helper.
        return new NotificationsFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MatchPlayByPlayFragment.
     */
    private static final class MatchPlayByPlayFragmentSubcomponentFactory implements FragmentModule_BindMatchPlayByPlayFragment.MatchPlayByPlayFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MatchPlayByPlayFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindMatchPlayByPlayFragment.MatchPlayByPlayFragmentSubcomponent create(
          MatchPlayByPlayFragment arg0) {
        // Null-checks the fragment; the subcomponent sets the injector and an analytics helper.
        return new MatchPlayByPlayFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MatchSummaryFragment.
     */
    private static final class MatchSummaryFragmentSubcomponentFactory implements FragmentModule_BindMatchSummaryFragment.MatchSummaryFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MatchSummaryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindMatchSummaryFragment.MatchSummaryFragmentSubcomponent create(
          MatchSummaryFragment arg0) {
        // Null-checks the fragment; the subcomponent creates a cached MatchSummaryViewModel
        // provider for this fragment instance only.
        return new MatchSummaryFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MatchNewsFragment.
     */
    private static final class MatchNewsFragmentSubcomponentFactory implements FragmentModule_BindMatchNewsFragment.MatchNewsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MatchNewsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindMatchNewsFragment.MatchNewsFragmentSubcomponent create(
          MatchNewsFragment arg0) {
        // Null-checks the fragment; its subcomponent injects the shared DeviceInfo.
        return new MatchNewsFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MatchVideosFragment.
     */
    private static final class MatchVideosFragmentSubcomponentFactory implements FragmentModule_BindMatchVideosFragment.MatchVideosFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MatchVideosFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindMatchVideosFragment.MatchVideosFragmentSubcomponent create(
          MatchVideosFragment arg0) {
        // Null-checks the fragment and returns a subcomponent that sets the injector and an
        // analytics helper.
        return new MatchVideosFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for TeamsFragment.
     */
    private static final class TeamsFragmentSubcomponentFactory implements FragmentModule_BindTeamsFragment.TeamsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private TeamsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindTeamsFragment.TeamsFragmentSubcomponent create(TeamsFragment arg0) {
        // Null-checks the fragment; its subcomponent owns a cached TeamsViewModel provider over
        // the shared MatchLiveRepository.
        return new TeamsFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MatchCenterFragment.
     */
    private static final class MatchCenterFragmentSubcomponentFactory implements FragmentModule_BindMatchCenterFragment.MatchCenterFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MatchCenterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindMatchCenterFragment.MatchCenterFragmentSubcomponent create(
          MatchCenterFragment arg0) {
        // Null-checks the fragment; the subcomponent sets only the android injector.
        return new MatchCenterFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for GalleryImageFragment.
     */
    private static final class GalleryImageFragmentSubcomponentFactory implements FragmentModule_BindGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private GalleryImageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindGalleryImageFragment.GalleryImageFragmentSubcomponent create(
          GalleryImageFragment arg0) {
        // Null-checks the fragment; like the match center fragment, it receives only the android
        // injector.
        return new GalleryImageFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for PayPerViewFragment.
     */
    private static final class PayPerViewFragmentSubcomponentFactory implements FragmentModule_BindPayPerViewFragment.PayPerViewFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private PayPerViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindPayPerViewFragment.PayPerViewFragmentSubcomponent create(
          PayPerViewFragment arg0) {
        // Null-checks the fragment; its subcomponent injects the shared UserRepository and cast
        // manager.
        return new PayPerViewFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for PayPerViewLiveGameFragment, reached through the next-game binding.
     */
    private static final class PayPerViewLiveGameFragmentSubcomponentFactory implements FragmentModule_BindPayPerViewNextGameFragment.PayPerViewLiveGameFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private PayPerViewLiveGameFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindPayPerViewNextGameFragment.PayPerViewLiveGameFragmentSubcomponent create(
          PayPerViewLiveGameFragment arg0) {
        // Null-checks the fragment; the subcomponent gives it two analytics helpers plus the
        // shared cast objects.
        return new PayPerViewLiveGameFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for PayPerViewUpcomingGamesFragment.
     */
    private static final class PayPerViewUpcomingGamesFragmentSubcomponentFactory implements FragmentModule_BindPayPerViewUpcomingGamesFragment.PayPerViewUpcomingGamesFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private PayPerViewUpcomingGamesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindPayPerViewUpcomingGamesFragment.PayPerViewUpcomingGamesFragmentSubcomponent create(
          PayPerViewUpcomingGamesFragment arg0) {
        // Null-checks the fragment; its subcomponent sets only the android injector.
        return new PayPerViewUpcomingGamesFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MatchesTeamFragment, reached through the men's matches binding.
     */
    private static final class MatchesTeamFragmentSubcomponentFactory implements FragmentModule_BindMenMatchesFragment.MatchesTeamFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MatchesTeamFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindMenMatchesFragment.MatchesTeamFragmentSubcomponent create(
          MatchesTeamFragment arg0) {
        // Null-checks the fragment and returns a subcomponent that adds an analytics helper.
        return new MatchesTeamFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for VideoPlaylistFragment.
     */
    private static final class VideoPlaylistFragmentSubcomponentFactory implements FragmentModule_BindVideoPlaylistFragment.VideoPlaylistFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private VideoPlaylistFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindVideoPlaylistFragment.VideoPlaylistFragmentSubcomponent create(
          VideoPlaylistFragment arg0) {
        // Null-checks the fragment; the subcomponent sets the injector and an analytics helper.
        return new VideoPlaylistFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for MyPlaylistFragment.
     */
    private static final class MyPlaylistFragmentSubcomponentFactory implements FragmentModule_BindMyPlaylistFragment.MyPlaylistFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MyPlaylistFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FragmentModule_BindMyPlaylistFragment.MyPlaylistFragmentSubcomponent create(
          MyPlaylistFragment arg0) {
        // Null-checks the fragment and returns a subcomponent with no state of its own.
        return new MyPlaylistFragmentSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Factory for LiveAudioService.
     */
    private static final class LiveAudioServiceSubcomponentFactory implements ServiceModule_BindLiveAudioService.LiveAudioServiceSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private LiveAudioServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ServiceModule_BindLiveAudioService.LiveAudioServiceSubcomponent create(
          LiveAudioService arg0) {
        // Null-checks the service and builds a subcomponent for it; the service is the one target
        // that gets no android injector.
        return new LiveAudioServiceSubcomponentImpl(appComponentImpl, Preconditions.checkNotNull(arg0));
      }
    }

    /**
     * Subcomponent created for one SplashActivity injection. It has no providers of its own and
     * builds its VersionChecker fresh.
     */
    private static final class SplashActivitySubcomponentImpl implements ActivityModule_BindSplashActivity.SplashActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

      private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SplashActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      /**
       * Called through the android injector with the activity; members injection happens in the
       * method below.
       */
      @Override
      public void inject(SplashActivity arg0) {
        injectSplashActivity(arg0);
      }

      /**
       * Unscoped: each call makes a new MinAppVersionRepository over the shared scheduler,
       * ArsenalApi and transformers.
       */
      private MinAppVersionRepository minAppVersionRepository() {
        return new MinAppVersionRepository(appComponentImpl.provideSchedulerProvider.get(), appComponentImpl.provideArsenalApiProvider.get(), appComponentImpl.exceptionTransformersProvider.get());
      }

      /**
       * Wraps a fresh repository, so every splash injection gets an independent checker.
       */
      private VersionChecker versionChecker() {
        return new VersionChecker(minAppVersionRepository());
      }

      /**
       * Sets the android injector first and then the VersionChecker on the given instance, and
       * returns that same instance.
       */
      private SplashActivity injectSplashActivity(SplashActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        SplashActivity_MembersInjector.injectVersionChecker(instance, versionChecker());
        return instance;
      }
    }

    /**
     * Subcomponent for one MenuActivity injection; its menu data helpers are built new each time.
     */
    private static final class MenuActivitySubcomponentImpl implements ActivityModule_BindOverflowActivity.MenuActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MenuActivitySubcomponentImpl menuActivitySubcomponentImpl = this;

      private MenuActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          MenuActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MenuActivity arg0) {
        injectMenuActivity(arg0);
      }

      /**
       * New AccountMenuRepository per call, with the same three shared inputs as the sponsor and
       * app-version repositories.
       */
      private AccountMenuRepository accountMenuRepository() {
        return new AccountMenuRepository(appComponentImpl.provideSchedulerProvider.get(), appComponentImpl.provideArsenalApiProvider.get(), appComponentImpl.exceptionTransformersProvider.get());
      }

      /**
       * Wraps a freshly built AccountMenuRepository, so the observables this activity gets are not
       * shared with MenuFragment's.
       */
      private OverflowObservables overflowObservables() {
        return new OverflowObservables(accountMenuRepository());
      }

      /**
       * Sets the injector, a new OverflowObservables and a new analytics helper on the activity.
       */
      private MenuActivity injectMenuActivity(MenuActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MenuActivity_MembersInjector.injectObservables(instance, overflowObservables());
        MenuActivity_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MainActivity injection. It adds no bindings of its own and only
     * forwards parent instances.
     */
    private static final class MainActivitySubcomponentImpl implements ActivityModule_BindPrimaryActivity.MainActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

      private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          MainActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MainActivity arg0) {
        injectMainActivity(arg0);
      }

      /**
       * Apart from the new analytics helper, every field is a parent singleton, so MainActivity
       * shares its user, notification, cast, Swrve and pay-per-view objects with the rest of the
       * app.
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MainActivity_MembersInjector.injectQuatatoManager(instance, appComponentImpl.quatatoManagerProvider.get());
        MainActivity_MembersInjector.injectPingitManager(instance, appComponentImpl.pingitManagerProvider.get());
        MainActivity_MembersInjector.injectAnalytics(instance, new AnalyticsLifecycleHelper());
        MainActivity_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
        MainActivity_MembersInjector.injectNotificationsDataStoreManager(instance, appComponentImpl.providesNotificationsDatastoreServiceProvider.get());
        MainActivity_MembersInjector.injectCastDataStoreManager(instance, appComponentImpl.providesCastDataStoreManagerProvider.get());
        MainActivity_MembersInjector.injectVideoCastingManager(instance, appComponentImpl.provideCastSingletonManager$arsenal_staging_v10_0_5_productionReleaseProvider.get());
        MainActivity_MembersInjector.injectSwrveNotificationsManager(instance, appComponentImpl.swrveNotificationsManagerProvider.get());
        MainActivity_MembersInjector.injectPayPerViewRepository(instance, appComponentImpl.payPerViewRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one LoginActivity injection. It owns the cached LoginViewModel provider.
     */
    private static final class LoginActivitySubcomponentImpl implements ActivityModule_BindLoginActivity.LoginActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

      /**
       * Assigned in initialize during construction, before inject can run.
       */
      private Provider<LoginViewModel> loginViewModelProvider;

      private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          LoginActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginActivity arg0Param) {
        // DoubleCheck makes the view model a single instance within this subcomponent; because a
        // new subcomponent is made per create call, two login activities still get two view
        // models.
        this.loginViewModelProvider = DoubleCheck.provider(LoginViewModel_Factory.create(appComponentImpl.userRepositoryProvider, appComponentImpl.swrveNotificationsManagerProvider));
      }

      @Override
      public void inject(LoginActivity arg0) {
        injectLoginActivity(arg0);
      }

      /**
       * New NavigationHandlerFactory per call, over the shared LiveAudioViewModel.
       */
      private NavigationHandlerFactory navigationHandlerFactory() {
        return new NavigationHandlerFactory(appComponentImpl.provideLiveAudioViewModelProvider.get());
      }

      /**
       * Gives the activity the cached view model, a new SsoDelegate, a new navigation factory and
       * a new analytics helper. The SsoDelegate here is a different object from the one inside
       * UserRepository.
       */
      private LoginActivity injectLoginActivity(LoginActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        LoginActivity_MembersInjector.injectViewModel(instance, loginViewModelProvider.get());
        LoginActivity_MembersInjector.injectSsoDelegate(instance, new SsoDelegate());
        LoginActivity_MembersInjector.injectNavigationHandlerFactory(instance, navigationHandlerFactory());
        LoginActivity_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one RegistrationActivity injection, owning a RegistrationViewModel
     * provider.
     */
    private static final class RegistrationActivitySubcomponentImpl implements ActivityModule_BindRegistrationActivity.RegistrationActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl = this;

      private Provider<RegistrationViewModel> registrationViewModelProvider;

      private RegistrationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          RegistrationActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegistrationActivity arg0Param) {
        // Caches the view model for this subcomponent; the email checker comes from an unscoped
        // factory, so the view model gets its own instance.
        this.registrationViewModelProvider = DoubleCheck.provider(RegistrationViewModel_Factory.create(appComponentImpl.userRepositoryProvider, EmailSyntaxVerifier_Factory.create()));
      }

      @Override
      public void inject(RegistrationActivity arg0) {
        injectRegistrationActivity(arg0);
      }

      /**
       * New NavigationHandlerFactory per call, built the same way as the login screen's.
       */
      private NavigationHandlerFactory navigationHandlerFactory() {
        return new NavigationHandlerFactory(appComponentImpl.provideLiveAudioViewModelProvider.get());
      }

      /**
       * Sets the view model, a new SsoDelegate, a new analytics helper and a new navigation
       * factory.
       */
      private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        RegistrationActivity_MembersInjector.injectViewModel(instance, registrationViewModelProvider.get());
        RegistrationActivity_MembersInjector.injectSsoDelegate(instance, new SsoDelegate());
        RegistrationActivity_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        RegistrationActivity_MembersInjector.injectNavigationHandlerFactory(instance, navigationHandlerFactory());
        return instance;
      }
    }

    /**
     * Subcomponent for one RegistrationStepTwoActivity injection.
     */
    private static final class RegistrationStepTwoActivitySubcomponentImpl implements ActivityModule_BindRegistrationStepTwoActivity.RegistrationStepTwoActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final RegistrationStepTwoActivitySubcomponentImpl registrationStepTwoActivitySubcomponentImpl = this;

      /**
       * Separate from the first registration step's provider, so the two screens never share a
       * view model object.
       */
      private Provider<RegistrationViewModel> registrationViewModelProvider;

      private RegistrationStepTwoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          RegistrationStepTwoActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegistrationStepTwoActivity arg0Param) {
        // Same inputs as the first step's view model: the shared UserRepository and an unscoped
        // email checker.
        this.registrationViewModelProvider = DoubleCheck.provider(RegistrationViewModel_Factory.create(appComponentImpl.userRepositoryProvider, EmailSyntaxVerifier_Factory.create()));
      }

      @Override
      public void inject(RegistrationStepTwoActivity arg0) {
        injectRegistrationStepTwoActivity(arg0);
      }

      private NavigationHandlerFactory navigationHandlerFactory() {
        return new NavigationHandlerFactory(appComponentImpl.provideLiveAudioViewModelProvider.get());
      }

      /**
       * Sets only the injector, the view model and a navigation factory; this step gets no
       * SsoDelegate or analytics helper.
       */
      private RegistrationStepTwoActivity injectRegistrationStepTwoActivity(
          RegistrationStepTwoActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        RegistrationStepTwoActivity_MembersInjector.injectViewModel(instance, registrationViewModelProvider.get());
        RegistrationStepTwoActivity_MembersInjector.injectNavigationHandlerFactory(instance, navigationHandlerFactory());
        return instance;
      }
    }

    /**
     * Subcomponent for one ChangePasswordActivity injection.
     */
    private static final class ChangePasswordActivitySubcomponentImpl implements ActivityModule_BindChangePasswordActivity.ChangePasswordActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ChangePasswordActivitySubcomponentImpl changePasswordActivitySubcomponentImpl = this;

      private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

      private ChangePasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          ChangePasswordActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChangePasswordActivity arg0Param) {
        // Cached within this subcomponent and built over the shared UserRepository alone.
        this.changePasswordViewModelProvider = DoubleCheck.provider(ChangePasswordViewModel_Factory.create(appComponentImpl.userRepositoryProvider));
      }

      @Override
      public void inject(ChangePasswordActivity arg0) {
        injectChangePasswordActivity(arg0);
      }

      /**
       * Sets the injector and the cached view model, which is created on this first get().
       */
      private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        ChangePasswordActivity_MembersInjector.injectViewModel(instance, changePasswordViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one ResetPasswordActivity injection.
     */
    private static final class ResetPasswordActivitySubcomponentImpl implements ActivityModule_BindResetPasswordActivity.ResetPasswordActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ResetPasswordActivitySubcomponentImpl resetPasswordActivitySubcomponentImpl = this;

      private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

      private ResetPasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          ResetPasswordActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final ResetPasswordActivity arg0Param) {
        // Cached within this subcomponent; it takes UserRepository and an unscoped email checker.
        this.resetPasswordViewModelProvider = DoubleCheck.provider(ResetPasswordViewModel_Factory.create(appComponentImpl.userRepositoryProvider, EmailSyntaxVerifier_Factory.create()));
      }

      @Override
      public void inject(ResetPasswordActivity arg0) {
        injectResetPasswordActivity(arg0);
      }

      /**
       * Sets the injector and the view model, nothing else.
       */
      private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        ResetPasswordActivity_MembersInjector.injectViewModel(instance, resetPasswordViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one EditProfileActivity injection.
     */
    private static final class EditProfileActivitySubcomponentImpl implements ActivityModule_BindEditProfileActivity.EditProfileActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final EditProfileActivitySubcomponentImpl editProfileActivitySubcomponentImpl = this;

      private Provider<EditProfileViewModel> editProfileViewModelProvider;

      private EditProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          EditProfileActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final EditProfileActivity arg0Param) {
        // Cached within this subcomponent; the view model reads UserRepository, the shared
        // Resources and a new email checker.
        this.editProfileViewModelProvider = DoubleCheck.provider(EditProfileViewModel_Factory.create(appComponentImpl.userRepositoryProvider, appComponentImpl.provideResourcesProvider, EmailSyntaxVerifier_Factory.create()));
      }

      @Override
      public void inject(EditProfileActivity arg0) {
        injectEditProfileActivity(arg0);
      }

      /**
       * Sets the injector and the cached view model.
       */
      private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        EditProfileActivity_MembersInjector.injectViewModel(instance, editProfileViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one full-screen league table injection, with no providers of its own.
     */
    private static final class LeagueTableFullScreenActivitySubcomponentImpl implements ActivityModule_BindLeagueTableFullScreenActivity.LeagueTableFullScreenActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final LeagueTableFullScreenActivitySubcomponentImpl leagueTableFullScreenActivitySubcomponentImpl = this;

      private LeagueTableFullScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          LeagueTableFullScreenActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(LeagueTableFullScreenActivity arg0) {
        injectLeagueTableFullScreenActivity(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private LeagueTableFullScreenActivity injectLeagueTableFullScreenActivity(
          LeagueTableFullScreenActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        LeagueTableFullScreenActivity_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one PlayerProfileActivity injection.
     */
    private static final class PlayerProfileActivitySubcomponentImpl implements ActivityModule_BindPlayerProfileActivity.PlayerProfileActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final PlayerProfileActivitySubcomponentImpl playerProfileActivitySubcomponentImpl = this;

      private PlayerProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          PlayerProfileActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(PlayerProfileActivity arg0) {
        injectPlayerProfileActivity(arg0);
      }

      /**
       * Sets the injector and a new analytics helper only.
       */
      private PlayerProfileActivity injectPlayerProfileActivity(PlayerProfileActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        PlayerProfileActivity_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one VideoDetailActivity injection.
     */
    private static final class VideoDetailActivitySubcomponentImpl implements ActivityModule_BindVideoPlayerActivity.VideoDetailActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final VideoDetailActivitySubcomponentImpl videoDetailActivitySubcomponentImpl = this;

      private VideoDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          VideoDetailActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(VideoDetailActivity arg0) {
        injectVideoDetailActivity(arg0);
      }

      /**
       * Aside from the new analytics helper, every value is a parent singleton, so casting and
       * live audio state here match what other screens see.
       */
      private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        VideoDetailActivity_MembersInjector.injectAnalytics(instance, new AnalyticsLifecycleHelper());
        VideoDetailActivity_MembersInjector.injectLiveAudioViewModel(instance, appComponentImpl.provideLiveAudioViewModelProvider.get());
        VideoDetailActivity_MembersInjector.injectVideoCastingManager(instance, appComponentImpl.provideCastSingletonManager$arsenal_staging_v10_0_5_productionReleaseProvider.get());
        VideoDetailActivity_MembersInjector.injectCastDataStoreManager(instance, appComponentImpl.providesCastDataStoreManagerProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one NewsDetailActivity injection.
     */
    private static final class NewsDetailActivitySubcomponentImpl implements ActivityModule_BindNewsArticleActivity.NewsDetailActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final NewsDetailActivitySubcomponentImpl newsDetailActivitySubcomponentImpl = this;

      private NewsDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          NewsDetailActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(NewsDetailActivity arg0) {
        injectNewsDetailActivity(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        NewsDetailActivity_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MatchCenterActivity injection.
     */
    private static final class MatchCenterActivitySubcomponentImpl implements ActivityModule_BindMatchCenterActivity.MatchCenterActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MatchCenterActivitySubcomponentImpl matchCenterActivitySubcomponentImpl = this;

      private MatchCenterActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          MatchCenterActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MatchCenterActivity arg0) {
        injectMatchCenterActivity(arg0);
      }

      /**
       * Sets the injector and the shared LiveAudioViewModel; the match center gets no analytics
       * helper from here.
       */
      private MatchCenterActivity injectMatchCenterActivity(MatchCenterActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MatchCenterActivity_MembersInjector.injectLiveAudioViewModel(instance, appComponentImpl.provideLiveAudioViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one GalleryActivity injection.
     */
    private static final class GalleryActivitySubcomponentImpl implements ActivityModule_BindGalleryActivity.GalleryActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final GalleryActivitySubcomponentImpl galleryActivitySubcomponentImpl = this;

      private GalleryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          GalleryActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(GalleryActivity arg0) {
        injectGalleryActivity(arg0);
      }

      /**
       * Only the android injector is set, which lets the gallery's own fragments be injected
       * through it.
       */
      private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Subcomponent for one PayPerViewLiveGameActivity injection.
     */
    private static final class PayPerViewLiveGameActivitySubcomponentImpl implements ActivityModule_BindPayPerViewLiveGameActivity.PayPerViewLiveGameActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final PayPerViewLiveGameActivitySubcomponentImpl payPerViewLiveGameActivitySubcomponentImpl = this;

      private PayPerViewLiveGameActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
          PayPerViewLiveGameActivity arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(PayPerViewLiveGameActivity arg0) {
        injectPayPerViewLiveGameActivity(arg0);
      }

      /**
       * Sets the injector, a new analytics helper and the shared cast manager.
       */
      private PayPerViewLiveGameActivity injectPayPerViewLiveGameActivity(
          PayPerViewLiveGameActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        PayPerViewLiveGameActivity_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        PayPerViewLiveGameActivity_MembersInjector.injectVideoCastingManager(instance, appComponentImpl.provideCastSingletonManager$arsenal_staging_v10_0_5_productionReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one HomeFragment injection. It owns an unscoped LiveMatchViewModel
     * provider.
     */
    private static final class HomeFragmentSubcomponentImpl implements FragmentModule_BindHomeFragment.HomeFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

      /**
       * Unscoped: each get() makes a new LiveMatchViewModel over the shared MatchLiveRepository.
       */
      private Provider<LiveMatchViewModel> liveMatchViewModelProvider;

      private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          HomeFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      /**
       * Each call builds a WidgetFactory whose repositories and view models arrive as DoubleCheck
       * Lazy handles. Nothing is fetched until a widget first calls get(), after which each handle
       * returns the same object. The LiveMatchViewModel handle therefore yields one view model per
       * WidgetFactory even though its provider is unscoped.
       */
      private WidgetFactory widgetFactory() {
        return new WidgetFactory(DoubleCheck.lazy(appComponentImpl.newsRepositoryProvider), DoubleCheck.lazy(appComponentImpl.provideLiveAudioViewModelProvider), DoubleCheck.lazy(appComponentImpl.fixtureRepositoryProvider), DoubleCheck.lazy(appComponentImpl.videoRepositoryProvider), DoubleCheck.lazy(appComponentImpl.teamRepositoryProvider), DoubleCheck.lazy(appComponentImpl.productsRepositoryProvider), DoubleCheck.lazy(liveMatchViewModelProvider), new AnalyticsLifecycleHelper(), appComponentImpl.provideDeviceInfoProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeFragment arg0Param) {
        // Assigned during construction, so widgetFactory() never sees a null provider.
        this.liveMatchViewModelProvider = LiveMatchViewModel_Factory.create(appComponentImpl.matchLiveRepositoryProvider);
      }

      @Override
      public void inject(HomeFragment arg0) {
        injectHomeFragment(arg0);
      }

      /**
       * Sets the injector, a new WidgetFactory, the shared LiveAudioViewModel and a new analytics
       * helper. The LiveAudioViewModel here is the same object the factory's lazy handle returns.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        HomeFragment_MembersInjector.injectWidgetFactory(instance, widgetFactory());
        HomeFragment_MembersInjector.injectLiveAudioViewModel(instance, appComponentImpl.provideLiveAudioViewModelProvider.get());
        HomeFragment_MembersInjector.injectAnalytics(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one ShopFragment injection.
     */
    private static final class ShopFragmentSubcomponentImpl implements FragmentModule_BindRetailFragment.ShopFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final ShopFragmentSubcomponentImpl shopFragmentSubcomponentImpl = this;

      private ShopFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ShopFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(ShopFragment arg0) {
        injectShopFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private ShopFragment injectShopFragment(ShopFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        ShopFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one AccountFragment injection.
     */
    private static final class AccountFragmentSubcomponentImpl implements FragmentModule_BindAccountFragment.AccountFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final AccountFragmentSubcomponentImpl accountFragmentSubcomponentImpl = this;

      private AccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          AccountFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(AccountFragment arg0) {
        injectAccountFragment(arg0);
      }

      /**
       * Sets the injector, the shared LiveAudioViewModel and a new analytics helper.
       */
      private AccountFragment injectAccountFragment(AccountFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        AccountFragment_MembersInjector.injectLiveAudioViewModel(instance, appComponentImpl.provideLiveAudioViewModelProvider.get());
        AccountFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MatchesFragment injection.
     */
    private static final class MatchesFragmentSubcomponentImpl implements FragmentModule_BindMatchesTabFragment.MatchesFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MatchesFragmentSubcomponentImpl matchesFragmentSubcomponentImpl = this;

      private MatchesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MatchesFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MatchesFragment arg0) {
        injectMatchesFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private MatchesFragment injectMatchesFragment(MatchesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MatchesFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one LoyaltyFragment injection.
     */
    private static final class LoyaltyFragmentSubcomponentImpl implements FragmentModule_BindLoyaltyFragment.LoyaltyFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final LoyaltyFragmentSubcomponentImpl loyaltyFragmentSubcomponentImpl = this;

      private LoyaltyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          LoyaltyFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(LoyaltyFragment arg0) {
        injectLoyaltyFragment(arg0);
      }

      /**
       * Sets the injector through the dialog-fragment members injector, then the shared
       * LiveAudioViewModel; no analytics helper is given.
       */
      private LoyaltyFragment injectLoyaltyFragment(LoyaltyFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        LoyaltyFragment_MembersInjector.injectLiveAudioViewModel(instance, appComponentImpl.provideLiveAudioViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one TeamFragment injection.
     */
    private static final class TeamFragmentSubcomponentImpl implements FragmentModule_BindTeamFragment.TeamFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final TeamFragmentSubcomponentImpl teamFragmentSubcomponentImpl = this;

      private TeamFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TeamFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(TeamFragment arg0) {
        injectTeamFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private TeamFragment injectTeamFragment(TeamFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        TeamFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one FirstTeamFragment injection.
     */
    private static final class FirstTeamFragmentSubcomponentImpl implements FragmentModule_BindFirstTeamFragment.FirstTeamFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final FirstTeamFragmentSubcomponentImpl firstTeamFragmentSubcomponentImpl = this;

      private FirstTeamFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          FirstTeamFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      /**
       * Builds a new FirstTeamViewModel on each call, over the shared TeamRepository.
       */
      private FirstTeamViewModel firstTeamViewModel() {
        return new FirstTeamViewModel(appComponentImpl.teamRepositoryProvider.get());
      }

      @Override
      public void inject(FirstTeamFragment arg0) {
        injectFirstTeamFragment(arg0);
      }

      /**
       * Sets the injector, a fresh view model and a new analytics helper.
       */
      private FirstTeamFragment injectFirstTeamFragment(FirstTeamFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        FirstTeamFragment_MembersInjector.injectViewModel(instance, firstTeamViewModel());
        FirstTeamFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one InjuriesFragment injection.
     */
    private static final class InjuriesFragmentSubcomponentImpl implements FragmentModule_BindInjuriesFragment.InjuriesFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final InjuriesFragmentSubcomponentImpl injuriesFragmentSubcomponentImpl = this;

      private InjuriesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          InjuriesFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      /**
       * Builds a new InjuriesViewModel on each call, over the same TeamRepository the first-team
       * screen uses.
       */
      private InjuriesViewModel injuriesViewModel() {
        return new InjuriesViewModel(appComponentImpl.teamRepositoryProvider.get());
      }

      @Override
      public void inject(InjuriesFragment arg0) {
        injectInjuriesFragment(arg0);
      }

      /**
       * Sets the injector, a fresh view model and a new analytics helper.
       */
      private InjuriesFragment injectInjuriesFragment(InjuriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        InjuriesFragment_MembersInjector.injectViewModel(instance, injuriesViewModel());
        InjuriesFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one NewsFragment injection.
     */
    private static final class NewsFragmentSubcomponentImpl implements FragmentModule_BindNewsTabsFragment.NewsFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final NewsFragmentSubcomponentImpl newsFragmentSubcomponentImpl = this;

      private NewsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          NewsFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(NewsFragment arg0) {
        injectNewsFragment(arg0);
      }

      /**
       * Sets the shared config repository and notifications store, plus a new analytics helper.
       */
      private NewsFragment injectNewsFragment(NewsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        NewsFragment_MembersInjector.injectArsenalConfigRepo(instance, appComponentImpl.arsenalConfigRepositoryProvider.get());
        NewsFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        NewsFragment_MembersInjector.injectNotificationsDataStoreManager(instance, appComponentImpl.providesNotificationsDatastoreServiceProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one NewsCategoryFragment injection.
     */
    private static final class NewsCategoryFragmentSubcomponentImpl implements FragmentModule_BindNewsListFragment.NewsCategoryFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final NewsCategoryFragmentSubcomponentImpl newsCategoryFragmentSubcomponentImpl = this;

      private NewsCategoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          NewsCategoryFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(NewsCategoryFragment arg0) {
        injectNewsCategoryFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private NewsCategoryFragment injectNewsCategoryFragment(NewsCategoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        NewsCategoryFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one VideoCategoryFragment injection.
     */
    private static final class VideoCategoryFragmentSubcomponentImpl implements FragmentModule_BindVideoListFragment.VideoCategoryFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final VideoCategoryFragmentSubcomponentImpl videoCategoryFragmentSubcomponentImpl = this;

      private VideoCategoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          VideoCategoryFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      /**
       * Builds a new VideoViewModel on each call from the shared video repository, user repository
       * and playlist store.
       */
      private VideoViewModel videoViewModel() {
        return new VideoViewModel(appComponentImpl.videoRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.providesVideoPlaylistDatastoreServiceProvider.get());
      }

      @Override
      public void inject(VideoCategoryFragment arg0) {
        injectVideoCategoryFragment(arg0);
      }

      /**
       * Sets the injector, a fresh view model and a new analytics helper.
       */
      private VideoCategoryFragment injectVideoCategoryFragment(VideoCategoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        VideoCategoryFragment_MembersInjector.injectViewModel(instance, videoViewModel());
        VideoCategoryFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one VideoFragment injection.
     */
    private static final class VideoFragmentSubcomponentImpl implements FragmentModule_BindVideoTabFragment.VideoFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final VideoFragmentSubcomponentImpl videoFragmentSubcomponentImpl = this;

      private VideoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          VideoFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(VideoFragment arg0) {
        injectVideoFragment(arg0);
      }

      /**
       * Sets the shared config repository and notifications store, plus a new analytics helper, in
       * the same way as the news tab.
       */
      private VideoFragment injectVideoFragment(VideoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        VideoFragment_MembersInjector.injectArsenalConfigRepo(instance, appComponentImpl.arsenalConfigRepositoryProvider.get());
        VideoFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        VideoFragment_MembersInjector.injectNotificationsDataStoreManager(instance, appComponentImpl.providesNotificationsDatastoreServiceProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one SettingsFragment injection.
     */
    private static final class SettingsFragmentSubcomponentImpl implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

      private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          SettingsFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        SettingsFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MenuFragment injection.
     */
    private static final class MenuFragmentSubcomponentImpl implements FragmentModule_BindOverflowFragment.MenuFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MenuFragmentSubcomponentImpl menuFragmentSubcomponentImpl = this;

      private MenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MenuFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      /**
       * New AccountMenuRepository per call, separate from any MenuActivity's.
       */
      private AccountMenuRepository accountMenuRepository() {
        return new AccountMenuRepository(appComponentImpl.provideSchedulerProvider.get(), appComponentImpl.provideArsenalApiProvider.get(), appComponentImpl.exceptionTransformersProvider.get());
      }

      /**
       * Wraps a freshly built repository for this fragment alone.
       */
      private OverflowObservables overflowObservables() {
        return new OverflowObservables(accountMenuRepository());
      }

      @Override
      public void inject(MenuFragment arg0) {
        injectMenuFragment(arg0);
      }

      /**
       * Sets the injector, new observables and a new analytics helper.
       */
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MenuFragment_MembersInjector.injectObservables(instance, overflowObservables());
        MenuFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one NotificationsFragment injection.
     */
    private static final class NotificationsFragmentSubcomponentImpl implements FragmentModule_BindAlertsFragment.NotificationsFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final NotificationsFragmentSubcomponentImpl notificationsFragmentSubcomponentImpl = this;

      private NotificationsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          NotificationsFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(NotificationsFragment arg0) {
        injectNotificationsFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        NotificationsFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MatchPlayByPlayFragment injection.
     */
    private static final class MatchPlayByPlayFragmentSubcomponentImpl implements FragmentModule_BindMatchPlayByPlayFragment.MatchPlayByPlayFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MatchPlayByPlayFragmentSubcomponentImpl matchPlayByPlayFragmentSubcomponentImpl = this;

      private MatchPlayByPlayFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MatchPlayByPlayFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MatchPlayByPlayFragment arg0) {
        injectMatchPlayByPlayFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private MatchPlayByPlayFragment injectMatchPlayByPlayFragment(MatchPlayByPlayFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MatchPlayByPlayFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MatchSummaryFragment injection. It owns a cached view-model provider.
     */
    private static final class MatchSummaryFragmentSubcomponentImpl implements FragmentModule_BindMatchSummaryFragment.MatchSummaryFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MatchSummaryFragmentSubcomponentImpl matchSummaryFragmentSubcomponentImpl = this;

      private Provider<MatchSummaryViewModel> matchSummaryViewModelProvider;

      private MatchSummaryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MatchSummaryFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final MatchSummaryFragment arg0Param) {
        // Cached within this subcomponent; the view model is built over the shared
        // MatchSummaryRepository and UserRepository.
        this.matchSummaryViewModelProvider = DoubleCheck.provider(MatchSummaryViewModel_Factory.create(appComponentImpl.matchSummaryRepositoryProvider, appComponentImpl.userRepositoryProvider));
      }

      @Override
      public void inject(MatchSummaryFragment arg0) {
        injectMatchSummaryFragment(arg0);
      }

      /**
       * Sets the injector, the view model (created on this first get()) and a new analytics
       * helper.
       */
      private MatchSummaryFragment injectMatchSummaryFragment(MatchSummaryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MatchSummaryFragment_MembersInjector.injectMatchSummaryViewModel(instance, matchSummaryViewModelProvider.get());
        MatchSummaryFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MatchNewsFragment injection.
     */
    private static final class MatchNewsFragmentSubcomponentImpl implements FragmentModule_BindMatchNewsFragment.MatchNewsFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MatchNewsFragmentSubcomponentImpl matchNewsFragmentSubcomponentImpl = this;

      private MatchNewsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MatchNewsFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MatchNewsFragment arg0) {
        injectMatchNewsFragment(arg0);
      }

      /**
       * Sets the injector, the shared DeviceInfo and a new analytics helper.
       */
      private MatchNewsFragment injectMatchNewsFragment(MatchNewsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MatchNewsFragment_MembersInjector.injectDeviceInfo(instance, appComponentImpl.provideDeviceInfoProvider.get());
        MatchNewsFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MatchVideosFragment injection.
     */
    private static final class MatchVideosFragmentSubcomponentImpl implements FragmentModule_BindMatchVideosFragment.MatchVideosFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MatchVideosFragmentSubcomponentImpl matchVideosFragmentSubcomponentImpl = this;

      private MatchVideosFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MatchVideosFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MatchVideosFragment arg0) {
        injectMatchVideosFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private MatchVideosFragment injectMatchVideosFragment(MatchVideosFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MatchVideosFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one TeamsFragment injection. It owns a cached view-model provider.
     */
    private static final class TeamsFragmentSubcomponentImpl implements FragmentModule_BindTeamsFragment.TeamsFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final TeamsFragmentSubcomponentImpl teamsFragmentSubcomponentImpl = this;

      private Provider<TeamsViewModel> teamsViewModelProvider;

      private TeamsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          TeamsFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;
        initialize(arg0Param);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final TeamsFragment arg0Param) {
        // Cached within this subcomponent and built over the same MatchLiveRepository the home
        // screen's live match view model uses.
        this.teamsViewModelProvider = DoubleCheck.provider(TeamsViewModel_Factory.create(appComponentImpl.matchLiveRepositoryProvider));
      }

      @Override
      public void inject(TeamsFragment arg0) {
        injectTeamsFragment(arg0);
      }

      /**
       * Sets the analytics helper before the view model; neither depends on the other.
       */
      private TeamsFragment injectTeamsFragment(TeamsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        TeamsFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        TeamsFragment_MembersInjector.injectTeamsViewModel(instance, teamsViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one MatchCenterFragment injection.
     */
    private static final class MatchCenterFragmentSubcomponentImpl implements FragmentModule_BindMatchCenterFragment.MatchCenterFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MatchCenterFragmentSubcomponentImpl matchCenterFragmentSubcomponentImpl = this;

      private MatchCenterFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MatchCenterFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MatchCenterFragment arg0) {
        injectMatchCenterFragment(arg0);
      }

      /**
       * Only the android injector is set.
       */
      private MatchCenterFragment injectMatchCenterFragment(MatchCenterFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Subcomponent for one GalleryImageFragment injection.
     */
    private static final class GalleryImageFragmentSubcomponentImpl implements FragmentModule_BindGalleryImageFragment.GalleryImageFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final GalleryImageFragmentSubcomponentImpl galleryImageFragmentSubcomponentImpl = this;

      private GalleryImageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          GalleryImageFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(GalleryImageFragment arg0) {
        injectGalleryImageFragment(arg0);
      }

      /**
       * Only the android injector is set.
       */
      private GalleryImageFragment injectGalleryImageFragment(GalleryImageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Subcomponent for one PayPerViewFragment injection.
     */
    private static final class PayPerViewFragmentSubcomponentImpl implements FragmentModule_BindPayPerViewFragment.PayPerViewFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final PayPerViewFragmentSubcomponentImpl payPerViewFragmentSubcomponentImpl = this;

      private PayPerViewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          PayPerViewFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(PayPerViewFragment arg0) {
        injectPayPerViewFragment(arg0);
      }

      /**
       * Sets the injector, the shared UserRepository and the shared cast manager.
       */
      private PayPerViewFragment injectPayPerViewFragment(PayPerViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        PayPerViewFragment_MembersInjector.injectUserRepository(instance, appComponentImpl.userRepositoryProvider.get());
        PayPerViewFragment_MembersInjector.injectVideoCastingManager(instance, appComponentImpl.provideCastSingletonManager$arsenal_staging_v10_0_5_productionReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for one PayPerViewLiveGameFragment injection.
     */
    private static final class PayPerViewLiveGameFragmentSubcomponentImpl implements FragmentModule_BindPayPerViewNextGameFragment.PayPerViewLiveGameFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final PayPerViewLiveGameFragmentSubcomponentImpl payPerViewLiveGameFragmentSubcomponentImpl = this;

      private PayPerViewLiveGameFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          PayPerViewLiveGameFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(PayPerViewLiveGameFragment arg0) {
        injectPayPerViewLiveGameFragment(arg0);
      }

      /**
       * Sets two analytics fields, each with its own new helper, plus the shared cast manager and
       * cast store.
       */
      private PayPerViewLiveGameFragment injectPayPerViewLiveGameFragment(
          PayPerViewLiveGameFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        PayPerViewLiveGameFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        PayPerViewLiveGameFragment_MembersInjector.injectVideoCastingManager(instance, appComponentImpl.provideCastSingletonManager$arsenal_staging_v10_0_5_productionReleaseProvider.get());
        PayPerViewLiveGameFragment_MembersInjector.injectCastDataStoreManager(instance, appComponentImpl.providesCastDataStoreManagerProvider.get());
        PayPerViewLiveGameFragment_MembersInjector.injectAnalytics(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one PayPerViewUpcomingGamesFragment injection.
     */
    private static final class PayPerViewUpcomingGamesFragmentSubcomponentImpl implements FragmentModule_BindPayPerViewUpcomingGamesFragment.PayPerViewUpcomingGamesFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final PayPerViewUpcomingGamesFragmentSubcomponentImpl payPerViewUpcomingGamesFragmentSubcomponentImpl = this;

      private PayPerViewUpcomingGamesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          PayPerViewUpcomingGamesFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(PayPerViewUpcomingGamesFragment arg0) {
        injectPayPerViewUpcomingGamesFragment(arg0);
      }

      /**
       * Only the android injector is set.
       */
      private PayPerViewUpcomingGamesFragment injectPayPerViewUpcomingGamesFragment(
          PayPerViewUpcomingGamesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Subcomponent for one MatchesTeamFragment injection.
     */
    private static final class MatchesTeamFragmentSubcomponentImpl implements FragmentModule_BindMenMatchesFragment.MatchesTeamFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MatchesTeamFragmentSubcomponentImpl matchesTeamFragmentSubcomponentImpl = this;

      private MatchesTeamFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MatchesTeamFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MatchesTeamFragment arg0) {
        injectMatchesTeamFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private MatchesTeamFragment injectMatchesTeamFragment(MatchesTeamFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MatchesTeamFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one VideoPlaylistFragment injection.
     */
    private static final class VideoPlaylistFragmentSubcomponentImpl implements FragmentModule_BindVideoPlaylistFragment.VideoPlaylistFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final VideoPlaylistFragmentSubcomponentImpl videoPlaylistFragmentSubcomponentImpl = this;

      private VideoPlaylistFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          VideoPlaylistFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(VideoPlaylistFragment arg0) {
        injectVideoPlaylistFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private VideoPlaylistFragment injectVideoPlaylistFragment(VideoPlaylistFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        VideoPlaylistFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one MyPlaylistFragment injection.
     */
    private static final class MyPlaylistFragmentSubcomponentImpl implements FragmentModule_BindMyPlaylistFragment.MyPlaylistFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final MyPlaylistFragmentSubcomponentImpl myPlaylistFragmentSubcomponentImpl = this;

      private MyPlaylistFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          MyPlaylistFragment arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(MyPlaylistFragment arg0) {
        injectMyPlaylistFragment(arg0);
      }

      /**
       * Sets the injector and a new analytics helper.
       */
      private MyPlaylistFragment injectMyPlaylistFragment(MyPlaylistFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        MyPlaylistFragment_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for one LiveAudioService injection.
     */
    private static final class LiveAudioServiceSubcomponentImpl implements ServiceModule_BindLiveAudioService.LiveAudioServiceSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final LiveAudioServiceSubcomponentImpl liveAudioServiceSubcomponentImpl = this;

      private LiveAudioServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
          LiveAudioService arg0Param) {
        this.appComponentImpl = appComponentImpl;

      }

      @Override
      public void inject(LiveAudioService arg0) {
        injectLiveAudioService(arg0);
      }

      /**
       * Sets only a new analytics helper; unlike every activity and fragment above, the service is
       * given no android injector.
       */
      private LiveAudioService injectLiveAudioService(LiveAudioService instance) {
        LiveAudioService_MembersInjector.injectAnalyticsHelper(instance, new AnalyticsLifecycleHelper());
        return instance;
      }
    }
  }
}
