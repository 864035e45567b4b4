/*
 * Wires the app's dependency graph for Hilt. A root singleton component builds and caches shared
 * services such as HTTP clients, APIs, Room DAOs, data stores and repositories. Nested components
 * for retained activity state, activities, fragments, views, view models and services are created
 * on demand through builders that keep references to every enclosing component. Each component
 * resolves its bindings through an inner SwitchingProvider that maps an integer id to one
 * construction expression, and scoped bindings are wrapped in DoubleCheck or SingleCheck so the
 * first get() builds the value and later calls reuse it. Activities, fragments and the application
 * receive field values through MembersInjector calls, while view models are looked up by
 * class-name string in a map of providers; the root must come from
 * builder().applicationContextModule(...).build() before any child exists.
 */
package com.cylano.official.global;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.cylano.official.api.ExceptionTransformers;
import com.cylano.official.api.ScheduleProvider;
import com.cylano.official.api.arsenal.ArsenalApi;
import com.cylano.official.api.arsenal.ArsenalVideoAPI;
import com.cylano.official.api.arsenal.PassApi;
import com.cylano.official.api.arsenal.PayPerViewApi;
import com.cylano.official.api.arsenal.RetailApi;
import com.cylano.official.api.arsenal.RewardsApi;
import com.cylano.official.api.arsenal.SearchApi;
import com.cylano.official.api.arsenal.StreamAMGVideoApi;
import com.cylano.official.api.zalvenia.ZalveNiaApi;
import com.cylano.official.arsenal_hospitality.ArsenalHospitalityFragment;
import com.cylano.official.audio.AudioPlayerService;
import com.cylano.official.audio.TextToSpeechRepository;
import com.cylano.official.base.BaseActivity;
import com.cylano.official.base.BaseBottomSheetFragment;
import com.cylano.official.base.BaseComposeFragment;
import com.cylano.official.base.BaseDialogFragment;
import com.cylano.official.base.BaseFragment;
import com.cylano.official.base.ContentFragment;
import com.cylano.official.chants.ChantFragment;
import com.cylano.official.chants.ChantsActivity;
import com.cylano.official.data.datastore.CastDataStoreManager;
import com.cylano.official.data.datastore.NotificationsDataStoreManager;
import com.cylano.official.data.datastore.SyncDataStoreManager;
import com.cylano.official.data.datastore.VideoPlaylistDataStoreManager;
import com.cylano.official.data.repository.AccountMenuRepository;
import com.cylano.official.data.repository.ArsenalConfigRepository;
import com.cylano.official.data.repository.ChatRepository;
import com.cylano.official.data.repository.LeagueTableRepository;
import com.cylano.official.data.repository.LiveRepository;
import com.cylano.official.data.repository.MatchLiveRepository;
import com.cylano.official.data.repository.MatchRepository;
import com.cylano.official.data.repository.MatchSummaryRepository;
import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.data.repository.PayPerViewRepository;
import com.cylano.official.data.repository.ProductsRepository;
import com.cylano.official.data.repository.SponsorRepository;
import com.cylano.official.data.repository.TeamRepository;
import com.cylano.official.data.repository.VideoRepository;
import com.cylano.official.data.room_database.ArsenalDatabase;
import com.cylano.official.data.room_database.ArsenalUserDao;
import com.cylano.official.data.room_database.FortressUserDataDao;
import com.cylano.official.data.room_database.SwrveNotificationsDao;
import com.cylano.official.gallery.GalleryActivity;
import com.cylano.official.gallery.GalleryImageFragment;
import com.cylano.official.home.HomeFragment;
import com.cylano.official.home.HomeFragment_MembersInjector;
import com.cylano.official.home.HomeViewModel;
import com.cylano.official.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.home.LiveMatchViewModel;
import com.cylano.official.home.widgets.WidgetFactory;
import com.cylano.official.main.MainActivity;
import com.cylano.official.main.MainActivity_MembersInjector;
import com.cylano.official.main.MainViewModel;
import com.cylano.official.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.match_center.MatchCenterActivity;
import com.cylano.official.match_center.MatchCenterActivity_MembersInjector;
import com.cylano.official.match_center.MatchCenterFragment;
import com.cylano.official.match_center.MatchCenterViewModel;
import com.cylano.official.match_center.MatchCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.match_center.pages.commentary.MatchCommentaryFragment;
import com.cylano.official.match_center.pages.commentary.modules.ModuleFactory;
import com.cylano.official.match_center.pages.news_videos.MatchNewsAndVideosFragment;
import com.cylano.official.match_center.pages.news_videos.MatchNewsAndVideosFragment_MembersInjector;
import com.cylano.official.match_center.pages.stats.MatchStatsFragment;
import com.cylano.official.match_center.pages.summary.MatchSummaryFragment;
import com.cylano.official.match_center.pages.summary.MatchSummaryFragment_MembersInjector;
import com.cylano.official.match_center.pages.summary.MatchSummaryViewModel;
import com.cylano.official.match_center.pages.teams.TeamsFragment;
import com.cylano.official.match_center.pages.teams.TeamsFragment_MembersInjector;
import com.cylano.official.match_center.pages.teams.TeamsViewModel;
import com.cylano.official.matches.LeagueTableFullScreenActivity;
import com.cylano.official.matches.MatchesFragment;
import com.cylano.official.matches.MatchesViewModel;
import com.cylano.official.matches.MatchesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.matches.team.MatchesTeamFragment;
import com.cylano.official.media_player.VideoCastingManager;
import com.cylano.official.menu.MenuActivity;
import com.cylano.official.menu.MenuActivity_MembersInjector;
import com.cylano.official.menu.MenuFragment;
import com.cylano.official.menu.MenuFragment_MembersInjector;
import com.cylano.official.menu.OverflowObservables;
import com.cylano.official.menu.notifications.NotificationsFragment;
import com.cylano.official.menu.notifications.NotificationsViewModel;
import com.cylano.official.menu.notifications.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.menu.notifications.SwrveNotificationsManager;
import com.cylano.official.menu.notifications.new_content_push.NewContentWorkerFactory;
import com.cylano.official.menu.settings.SettingsFragment;
import com.cylano.official.news.NewsFragment;
import com.cylano.official.news.NewsFragment_MembersInjector;
import com.cylano.official.news.NewsViewModel;
import com.cylano.official.news.NewsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.news.category.NewsCategoryFragment;
import com.cylano.official.news.detail.NewsDetailActivity;
import com.cylano.official.news.detail.NewsDetailActivity_MembersInjector;
import com.cylano.official.news.detail.NewsDetailViewModel;
import com.cylano.official.news.detail.NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.pay_per_view.PayPerViewFragment;
import com.cylano.official.pay_per_view.PayPerViewViewModel;
import com.cylano.official.pay_per_view.PayPerViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity_MembersInjector;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameFragment;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameFragment_MembersInjector;
import com.cylano.official.pay_per_view.live.PayPerViewTeamsFragment;
import com.cylano.official.pay_per_view.upcoming.PayPerViewUpcomingGamesFragment;
import com.cylano.official.pay_per_view.upcoming.PayPerViewUpcomingGamesFragment_MembersInjector;
import com.cylano.official.player_profile.PlayerProfileActivity;
import com.cylano.official.player_profile.PlayerProfileFragment;
import com.cylano.official.player_profile.PlayerStatsFragment;
import com.cylano.official.search.SearchDetailFragment;
import com.cylano.official.search.SearchDetailFragment_MembersInjector;
import com.cylano.official.search.SearchFragment;
import com.cylano.official.search.SearchFragment_MembersInjector;
import com.cylano.official.search.SearchViewModel;
import com.cylano.official.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.shop.ShopFragment;
import com.cylano.official.shop.ShopFragment_MembersInjector;
import com.cylano.official.sports_talk.BannedUserFragment;
import com.cylano.official.sports_talk.ChatNewRoomFragment;
import com.cylano.official.sports_talk.MessageOptionsMenuFragment;
import com.cylano.official.sports_talk.chat.ChatMessagesFragment;
import com.cylano.official.sports_talk.chat.ChatMessagesFragment_MembersInjector;
import com.cylano.official.sports_talk.chat.ChatOptionsMenuFragment;
import com.cylano.official.sports_talk.chat.ChatRoomUsersFragment;
import com.cylano.official.sports_talk.chat.ChatRoomsFragment;
import com.cylano.official.sports_talk.chat.ChatRoomsFragment_MembersInjector;
import com.cylano.official.sports_talk.chat.ChatViewModel;
import com.cylano.official.sports_talk.chat.ChatViewModel_Factory;
import com.cylano.official.sports_talk.chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.sports_talk.chat.ChatViewModel_MembersInjector;
import com.cylano.official.sports_talk.comments.CommentsFragment;
import com.cylano.official.sports_talk.comments.CommentsFragment_MembersInjector;
import com.cylano.official.sports_talk.comments.CommentsOptionsMenuFragment;
import com.cylano.official.sports_talk.comments.CommentsOptionsMenuFragment_MembersInjector;
import com.cylano.official.sports_talk.comments.CommentsViewModel;
import com.cylano.official.sports_talk.comments.CommentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.team.FirstTeamFragment;
import com.cylano.official.team.FirstTeamFragment_MembersInjector;
import com.cylano.official.team.FirstTeamViewModel;
import com.cylano.official.team.InjuriesFragment;
import com.cylano.official.team.InjuriesFragment_MembersInjector;
import com.cylano.official.team.InjuriesViewModel;
import com.cylano.official.team.TeamFragment;
import com.cylano.official.user_profile.GigyaHelper;
import com.cylano.official.user_profile.UserProfileActivity;
import com.cylano.official.user_profile.UserProfileActivity_MembersInjector;
import com.cylano.official.user_profile.UserProfileViewModel;
import com.cylano.official.user_profile.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.user_profile.UserRepository;
import com.cylano.official.user_profile.password.ChangePasswordFragment;
import com.cylano.official.user_profile.password.ChangePasswordViewModel;
import com.cylano.official.user_profile.password.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.util.DeviceInfo;
import com.cylano.official.video.VideoFragment;
import com.cylano.official.video.VideoFragment_MembersInjector;
import com.cylano.official.video.VideoViewModel;
import com.cylano.official.video.VideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.video.category.VideoCategoryFragment;
import com.cylano.official.video.category.VideoCategoryFragment_MembersInjector;
import com.cylano.official.video.detail.MyPlaylistFragment;
import com.cylano.official.video.detail.VideoDetailActivity;
import com.cylano.official.video.detail.VideoDetailActivity_MembersInjector;
import com.cylano.official.video.detail.VideoDetailViewModel;
import com.cylano.official.video.detail.VideoDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cylano.official.video.detail.VideoPlaylistFragment;
import com.cylano.official.webview.ArsenalWebViewActivity;
import com.cylano.official.widgets.MatchWidgetReceiver;
import com.cylano.official.widgets.NewsWidgetReceiver;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Silences the unchecked (T) casts in every SwitchingProvider, the raw Provider casts in
 * getHiltViewModelMap, and references to Kotlin-internal members such as the VideoCastingManager
 * provider whose name carries a $ module suffix.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerArsenalApplication_HiltComponents_SingletonC {
  // Private, so the only entry is builder(). The outer class keeps no state; every cache lives in
  // the nested component implementations.
  private DaggerArsenalApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder, and each build() on it makes an independent SingletonCImpl
  // with its own caches, so two roots never share singleton instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules the root needs. Setters reject null at once with a
  // NullPointerException; a value that was never set is caught later in build().
  public static final class Builder {
    /**
     * Required. build() fails without it, because the Context binding (id 1) and MatchesViewModel
     * both read the application context straight from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. When unset, build() substitutes a new default instance, which then serves as the
     * receiver for every HiltSingletonModule factory call in the root switch.
     */
    private HiltSingletonModule hiltSingletonModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Lets a caller supply its own module instance in place of the default one that build() would
     * otherwise create.
     */
    public Builder hiltSingletonModule(HiltSingletonModule hiltSingletonModule) {
      this.hiltSingletonModule = Preconditions.checkNotNull(hiltSingletonModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Only the null check runs; the argument is then dropped, so calling this changes nothing in
      // the graph that build() produces.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Validates, fills defaults, then constructs. Example: builder().build() with no
     * applicationContextModule throws IllegalStateException from checkBuilderRequirement, while
     * leaving out hiltSingletonModule succeeds with a default instance.
     */
    public ArsenalApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (hiltSingletonModule == null) {
        this.hiltSingletonModule = new HiltSingletonModule();
      }
      // Construction only wires provider wrappers around SwitchingProviders; no binding is created
      // until something calls get(), so build() itself touches no network, database or data store.
      return new SingletonCImpl(applicationContextModule, hiltSingletonModule);
    }
  }

  // Builder for the activity-retained component. It takes no seed instance, so build() cannot
  // fail, and every call yields a new ActivityRetainedCImpl with its own lifecycle cache over the
  // same singleton root.
  private static final class ActivityRetainedCBuilder implements ArsenalApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ArsenalApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Needs the Activity before build(); without it checkBuilderRequirement throws
  // IllegalStateException. The parents are fixed at creation, so the ActivityCImpl it builds
  // shares the singleton and retained caches of whoever created this builder.
  private static final class ActivityCBuilder implements ArsenalApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until activity(...) is called; build() enforces that it was set.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ArsenalApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Same pattern one level down: a Fragment is required, and the built FragmentCImpl reaches
  // singleton, retained and activity bindings through the three captured parents.
  private static final class FragmentCBuilder implements ArsenalApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ArsenalApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a View hosted by a fragment, so it carries the fragment component as
  // well as the activity chain; the View is required before build().
  private static final class ViewWithFragmentCBuilder implements ArsenalApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ArsenalApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds the component for a View attached directly to an activity; unlike
  // ViewWithFragmentCBuilder it has no fragment parent, and the View is required before build().
  private static final class ViewCBuilder implements ArsenalApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ArsenalApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Both the SavedStateHandle and the ViewModelLifecycle must be set; build() checks the handle
  // first and throws IllegalStateException for whichever is missing. The resulting ViewModelCImpl
  // hangs off the retained component, not the activity, so it holds no activity component
  // reference.
  private static final class ViewModelCBuilder implements ArsenalApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ArsenalApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // A Service is required. The ServiceCImpl it builds sees only singleton bindings, because
  // services have no activity or retained parent.
  private static final class ServiceCBuilder implements ArsenalApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ArsenalApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Declares no bindings and no inject methods of its own; it only records its four parent
  // components.
  private static final class ViewWithFragmentCImpl extends ArsenalApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment-scoped component. It owns one unscoped binding, LiveMatchViewModel, and builds
  // per-call helpers (WidgetFactory and several view models) that pull shared repositories from
  // SingletonCImpl. Inject methods with empty bodies give that fragment type nothing at this
  // level.
  private static final class FragmentCImpl extends ArsenalApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference handed to the SwitchingProvider and to ViewWithFragmentCBuilder; as a field
     * initializer it is assigned before the constructor body calls initialize().
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Unscoped: every get() constructs a new LiveMatchViewModel over the singleton
     * MatchLiveRepository.
     */
    private Provider<LiveMatchViewModel> liveMatchViewModelProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      // Runs in the constructor so the provider field is set before any inject method or
      // widgetFactory() can read it.
      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // Id 0 is the only case this component's SwitchingProvider handles; any other id would throw
      // AssertionError from get().
      this.liveMatchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call; each view built through it gets its own ViewWithFragmentCImpl tied
      // to this fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Builds a fresh WidgetFactory per call. The four repositories and the LiveMatchViewModel are
     * wrapped in DoubleCheck.lazy, so nothing is fetched until WidgetFactory calls get() on a
     * Lazy, after which that Lazy caches its value; DeviceInfo is fetched right away. Since
     * liveMatchViewModelProvider is unscoped, each WidgetFactory gets its own LiveMatchViewModel,
     * created on first use.
     */
    private WidgetFactory widgetFactory() {
      return new WidgetFactory(DoubleCheck.lazy(singletonCImpl.newsRepositoryProvider), DoubleCheck.lazy(singletonCImpl.videoRepositoryProvider), DoubleCheck.lazy(singletonCImpl.teamRepositoryProvider), DoubleCheck.lazy(singletonCImpl.productsRepositoryProvider), DoubleCheck.lazy(liveMatchViewModelProvider), singletonCImpl.provideDeviceInfoProvider.get());
    }

    /**
     * Plain constructor call, so each invocation creates a new MatchSummaryViewModel. It goes
     * straight into the fragment field and is not looked up through the view model map in
     * ViewModelCImpl.
     */
    private MatchSummaryViewModel matchSummaryViewModel() {
      return new MatchSummaryViewModel(singletonCImpl.matchSummaryRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());
    }

    /**
     * TeamsViewModel, FirstTeamViewModel and InjuriesViewModel below follow the same pattern: a
     * new instance per call around a singleton repository. FirstTeam and Injuries share one
     * TeamRepository; Teams uses the MatchLiveRepository that LiveMatchViewModel also reads.
     */
    private TeamsViewModel teamsViewModel() {
      return new TeamsViewModel(singletonCImpl.matchLiveRepositoryProvider.get());
    }

    private FirstTeamViewModel firstTeamViewModel() {
      return new FirstTeamViewModel(singletonCImpl.teamRepositoryProvider.get());
    }

    private InjuriesViewModel injuriesViewModel() {
      return new InjuriesViewModel(singletonCImpl.teamRepositoryProvider.get());
    }

    /**
     * Sets WidgetFactory, GigyaHelper and TextToSpeechRepository in that order. The GigyaHelper
     * get() may build UserRepository, ChatRepository, ZalveNiaApi and RewardsApi if nothing has
     * requested them yet, so a first HomeFragment injection can be where those singletons appear.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectWidgetFactory(instance, widgetFactory());
      HomeFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      HomeFragment_MembersInjector.injectTts(instance, singletonCImpl.provideTtsProvider.get());
      return instance;
    }

    private MatchNewsAndVideosFragment injectMatchNewsAndVideosFragment2(
        MatchNewsAndVideosFragment instance) {
      // Receives the same GigyaHelper instance as every other injected type, since its provider is
      // a DoubleCheck.
      MatchNewsAndVideosFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private MatchSummaryFragment injectMatchSummaryFragment2(MatchSummaryFragment instance) {
      // The view model is built by matchSummaryViewModel() before GigyaHelper is fetched; its
      // first construction may also build MatchSummaryRepository and, through it,
      // MatchLiveRepository.
      MatchSummaryFragment_MembersInjector.injectMatchSummaryViewModel(instance, matchSummaryViewModel());
      MatchSummaryFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private TeamsFragment injectTeamsFragment2(TeamsFragment instance) {
      TeamsFragment_MembersInjector.injectTeamsViewModel(instance, teamsViewModel());
      return instance;
    }

    /**
     * MenuFragment gets a new OverflowObservables from the activity component on each injection;
     * it is not the instance MenuActivity receives.
     */
    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      MenuFragment_MembersInjector.injectObservables(instance, activityCImpl.overflowObservables());
      return instance;
    }

    /**
     * NewsFragment and VideoFragment below receive the same two singletons,
     * ArsenalConfigRepository and NotificationsDataStoreManager, in the same order.
     */
    private NewsFragment injectNewsFragment2(NewsFragment instance) {
      NewsFragment_MembersInjector.injectArsenalConfigRepo(instance, singletonCImpl.arsenalConfigRepositoryProvider.get());
      NewsFragment_MembersInjector.injectNotificationsDataStoreManager(instance, singletonCImpl.providesNotificationsDatastoreServiceProvider.get());
      return instance;
    }

    /**
     * The casting manager is fetched first; because CastDataStoreManager is one of its inputs and
     * both are DoubleCheck singletons, the fragment's CastDataStoreManager field holds the same
     * instance the casting manager was built with.
     */
    private PayPerViewLiveGameFragment injectPayPerViewLiveGameFragment2(
        PayPerViewLiveGameFragment instance) {
      PayPerViewLiveGameFragment_MembersInjector.injectVideoCastingManager(instance, singletonCImpl.provideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseProvider.get());
      PayPerViewLiveGameFragment_MembersInjector.injectCastDataStoreManager(instance, singletonCImpl.providesCastDataStoreManagerProvider.get());
      PayPerViewLiveGameFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private PayPerViewUpcomingGamesFragment injectPayPerViewUpcomingGamesFragment2(
        PayPerViewUpcomingGamesFragment instance) {
      PayPerViewUpcomingGamesFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    /**
     * SearchDetailFragment and SearchFragment receive identical field sets: the NewsRepository,
     * MatchRepository and GigyaHelper singletons.
     */
    private SearchDetailFragment injectSearchDetailFragment2(SearchDetailFragment instance) {
      SearchDetailFragment_MembersInjector.injectNewsRepository(instance, singletonCImpl.newsRepositoryProvider.get());
      SearchDetailFragment_MembersInjector.injectMatchRepository(instance, singletonCImpl.matchRepositoryProvider.get());
      SearchDetailFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectNewsRepository(instance, singletonCImpl.newsRepositoryProvider.get());
      SearchFragment_MembersInjector.injectMatchRepository(instance, singletonCImpl.matchRepositoryProvider.get());
      SearchFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    /**
     * ShopFragment gets the ArsenalUserDao singleton directly; its first use builds
     * ArsenalDatabase through that provider if nothing has built it yet.
     */
    private ShopFragment injectShopFragment2(ShopFragment instance) {
      ShopFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      ShopFragment_MembersInjector.injectArsenalDao(instance, singletonCImpl.provideArsenalUserDaoProvider.get());
      return instance;
    }

    private ChatMessagesFragment injectChatMessagesFragment2(ChatMessagesFragment instance) {
      ChatMessagesFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private ChatRoomsFragment injectChatRoomsFragment2(ChatRoomsFragment instance) {
      ChatRoomsFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private CommentsFragment injectCommentsFragment2(CommentsFragment instance) {
      CommentsFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      CommentsFragment_MembersInjector.injectNotificationsDataStoreManager(instance, singletonCImpl.providesNotificationsDatastoreServiceProvider.get());
      return instance;
    }

    private CommentsOptionsMenuFragment injectCommentsOptionsMenuFragment2(
        CommentsOptionsMenuFragment instance) {
      CommentsOptionsMenuFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private FirstTeamFragment injectFirstTeamFragment2(FirstTeamFragment instance) {
      // Hands the fragment a freshly constructed FirstTeamViewModel, not one retained through the
      // ViewModel map.
      FirstTeamFragment_MembersInjector.injectViewModel(instance, firstTeamViewModel());
      return instance;
    }

    private InjuriesFragment injectInjuriesFragment2(InjuriesFragment instance) {
      InjuriesFragment_MembersInjector.injectViewModel(instance, injuriesViewModel());
      return instance;
    }

    private VideoFragment injectVideoFragment2(VideoFragment instance) {
      VideoFragment_MembersInjector.injectArsenalConfigRepo(instance, singletonCImpl.arsenalConfigRepositoryProvider.get());
      VideoFragment_MembersInjector.injectNotificationsDataStoreManager(instance, singletonCImpl.providesNotificationsDatastoreServiceProvider.get());
      return instance;
    }

    /**
     * Four singleton fields. The UserRepository get() may also create SwrveNotificationsManager,
     * both user DAOs and the playlist data store if nothing has built them, and the later playlist
     * field then receives that same cached data store.
     */
    private VideoCategoryFragment injectVideoCategoryFragment2(VideoCategoryFragment instance) {
      VideoCategoryFragment_MembersInjector.injectVideoRepository(instance, singletonCImpl.videoRepositoryProvider.get());
      VideoCategoryFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      VideoCategoryFragment_MembersInjector.injectPlayListDataStoreManager(instance, singletonCImpl.providesVideoPlaylistDatastoreServiceProvider.get());
      VideoCategoryFragment_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    /**
     * Empty bodies: this component supplies no fields to ArsenalHospitalityFragment or to the
     * other fragment types whose inject methods below are likewise empty.
     */
    @Override
    public void injectArsenalHospitalityFragment(
        ArsenalHospitalityFragment arsenalHospitalityFragment) {
    }

    @Override
    public void injectBannedUserFragment(BannedUserFragment bannedUserFragment) {
    }

    @Override
    public void injectBaseBottomSheetFragment(BaseBottomSheetFragment baseBottomSheetFragment) {
    }

    @Override
    public void injectBaseComposeFragment(BaseComposeFragment baseComposeFragment) {
    }

    @Override
    public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {
    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    }

    @Override
    public void injectChantFragment(ChantFragment chantFragment) {
    }

    @Override
    public void injectChatMessagesFragment(ChatMessagesFragment chatMessagesFragment) {
      // Each non-empty public inject method forwards to its private helper ending in 2, which sets
      // the fields and returns the same instance; that return value is discarded here.
      injectChatMessagesFragment2(chatMessagesFragment);
    }

    @Override
    public void injectChatNewRoomFragment(ChatNewRoomFragment chatNewRoomFragment) {
    }

    @Override
    public void injectChatOptionsMenuFragment(ChatOptionsMenuFragment chatOptionsMenuFragment) {
    }

    @Override
    public void injectChatRoomUsersFragment(ChatRoomUsersFragment chatRoomUsersFragment) {
    }

    @Override
    public void injectChatRoomsFragment(ChatRoomsFragment chatRoomsFragment) {
      injectChatRoomsFragment2(chatRoomsFragment);
    }

    @Override
    public void injectCommentsFragment(CommentsFragment commentsFragment) {
      injectCommentsFragment2(commentsFragment);
    }

    @Override
    public void injectCommentsOptionsMenuFragment(
        CommentsOptionsMenuFragment commentsOptionsMenuFragment) {
      injectCommentsOptionsMenuFragment2(commentsOptionsMenuFragment);
    }

    @Override
    public void injectContentFragment(ContentFragment contentFragment) {
    }

    @Override
    public void injectFirstTeamFragment(FirstTeamFragment firstTeamFragment) {
      injectFirstTeamFragment2(firstTeamFragment);
    }

    @Override
    public void injectGalleryImageFragment(GalleryImageFragment galleryImageFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectInjuriesFragment(InjuriesFragment injuriesFragment) {
      injectInjuriesFragment2(injuriesFragment);
    }

    @Override
    public void injectMatchCenterFragment(MatchCenterFragment matchCenterFragment) {
    }

    @Override
    public void injectMatchCommentaryFragment(MatchCommentaryFragment matchCommentaryFragment) {
    }

    @Override
    public void injectMatchNewsAndVideosFragment(
        MatchNewsAndVideosFragment matchNewsAndVideosFragment) {
      injectMatchNewsAndVideosFragment2(matchNewsAndVideosFragment);
    }

    @Override
    public void injectMatchStatsFragment(MatchStatsFragment matchStatsFragment) {
    }

    @Override
    public void injectMatchSummaryFragment(MatchSummaryFragment matchSummaryFragment) {
      injectMatchSummaryFragment2(matchSummaryFragment);
    }

    @Override
    public void injectMatchesFragment(MatchesFragment matchesFragment) {
    }

    @Override
    public void injectMatchesTeamFragment(MatchesTeamFragment matchesTeamFragment) {
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectMessageOptionsMenuFragment(
        MessageOptionsMenuFragment messageOptionsMenuFragment) {
    }

    @Override
    public void injectMyPlaylistFragment(MyPlaylistFragment myPlaylistFragment) {
    }

    @Override
    public void injectNewsCategoryFragment(NewsCategoryFragment newsCategoryFragment) {
    }

    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {
      injectNewsFragment2(newsFragment);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void injectPayPerViewFragment(PayPerViewFragment payPerViewFragment) {
    }

    @Override
    public void injectPayPerViewLiveGameFragment(
        PayPerViewLiveGameFragment payPerViewLiveGameFragment) {
      injectPayPerViewLiveGameFragment2(payPerViewLiveGameFragment);
    }

    @Override
    public void injectPayPerViewTeamsFragment(PayPerViewTeamsFragment payPerViewTeamsFragment) {
    }

    @Override
    public void injectPayPerViewUpcomingGamesFragment(
        PayPerViewUpcomingGamesFragment payPerViewUpcomingGamesFragment) {
      injectPayPerViewUpcomingGamesFragment2(payPerViewUpcomingGamesFragment);
    }

    @Override
    public void injectPlayerProfileFragment(PlayerProfileFragment playerProfileFragment) {
    }

    @Override
    public void injectPlayerStatsFragment(PlayerStatsFragment playerStatsFragment) {
    }

    @Override
    public void injectSearchDetailFragment(SearchDetailFragment searchDetailFragment) {
      injectSearchDetailFragment2(searchDetailFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectShopFragment(ShopFragment shopFragment) {
      injectShopFragment2(shopFragment);
    }

    @Override
    public void injectTeamFragment(TeamFragment teamFragment) {
    }

    @Override
    public void injectTeamsFragment(TeamsFragment teamsFragment) {
      injectTeamsFragment2(teamsFragment);
    }

    @Override
    public void injectVideoCategoryFragment(VideoCategoryFragment videoCategoryFragment) {
      injectVideoCategoryFragment2(videoCategoryFragment);
    }

    @Override
    public void injectVideoFragment(VideoFragment videoFragment) {
      injectVideoFragment2(videoFragment);
    }

    @Override
    public void injectVideoPlaylistFragment(VideoPlaylistFragment videoPlaylistFragment) {
    }

    /**
     * Resolves fragment-scope bindings by id. The unchecked (T) cast means a provider declared
     * with the wrong type parameter for its id fails only later, with a ClassCastException where
     * the value is used.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Chooses the case in get(); it must equal the id given in initialize for the field that
       * wraps this provider.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id with no case throws AssertionError, so every id assigned in initialize needs a
        // case here.
        switch (id) {
          case 0: // com.cylano.official.home.LiveMatchViewModel 
          return (T) new LiveMatchViewModel(singletonCImpl.matchLiveRepositoryProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-level view component: records its three parents and declares no bindings or inject
  // methods of its own.
  private static final class ViewCImpl extends ArsenalApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // View model component, created by ViewModelCBuilder. It exposes a map from view model class
  // name to provider; every provider is unscoped except PassApi, so each get() on a view model
  // provider constructs a new view model.
  private static final class ViewModelCImpl extends ArsenalApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Fields below are set in initialize, each holding a SwitchingProvider with the id shown
     * there. get() reads sibling fields only when called, so assignment order in initialize has no
     * effect as long as it finishes before the first get().
     */
    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MatchCenterViewModel> matchCenterViewModelProvider;

    private Provider<MatchesViewModel> matchesViewModelProvider;

    private Provider<NewsDetailViewModel> newsDetailViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PayPerViewViewModel> payPerViewViewModelProvider;

    private Provider<PassApi> providePassApiProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private Provider<VideoDetailViewModel> videoDetailViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs after the parent fields are set, because the SwitchingProviders keep this component
      // and read its fields when get() is called.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Not cached: HomeViewModel and MainViewModel each receive a separate SponsorRepository, even
     * within one ViewModelCImpl, both over the same singleton scheduler, ArsenalApi and
     * ExceptionTransformers.
     */
    private SponsorRepository sponsorRepository() {
      return new SponsorRepository(singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.exceptionTransformersProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.commentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.matchCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.matchesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.newsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.payPerViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      // The one scoped binding here: SingleCheck builds PassApi on the first get() and reuses it
      // for the life of this ViewModelCImpl. Id 13 lies between ids 11 and 12; the ids are case
      // labels, not positions.
      this.providePassApiProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13));
      // UserProfileViewModel, id 12, is the only case in this component that reads
      // providePassApiProvider.
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.videoDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.videoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The map holds 15 entries, the same 15 view models as
      // the key set from ActivityCImpl.getViewModelKeys(). The raw Provider casts widen each typed
      // provider to Provider<ViewModel>. Each call builds a new immutable map over the same
      // provider objects.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(15).put("com.cylano.official.user_profile.password.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.cylano.official.sports_talk.chat.ChatViewModel", ((Provider) chatViewModelProvider)).put("com.cylano.official.sports_talk.comments.CommentsViewModel", ((Provider) commentsViewModelProvider)).put("com.cylano.official.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.cylano.official.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.cylano.official.match_center.MatchCenterViewModel", ((Provider) matchCenterViewModelProvider)).put("com.cylano.official.matches.MatchesViewModel", ((Provider) matchesViewModelProvider)).put("com.cylano.official.news.detail.NewsDetailViewModel", ((Provider) newsDetailViewModelProvider)).put("com.cylano.official.news.NewsViewModel", ((Provider) newsViewModelProvider)).put("com.cylano.official.menu.notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("com.cylano.official.pay_per_view.PayPerViewViewModel", ((Provider) payPerViewViewModelProvider)).put("com.cylano.official.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.cylano.official.user_profile.UserProfileViewModel", ((Provider) userProfileViewModelProvider)).put("com.cylano.official.video.detail.VideoDetailViewModel", ((Provider) videoDetailViewModelProvider)).put("com.cylano.official.video.VideoViewModel", ((Provider) videoViewModelProvider)).build();
    }

    /**
     * Resolves view model bindings by id, taking shared services from SingletonCImpl and
     * per-component values (SponsorRepository, PassApi, ChatViewModel field injection) from
     * viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.cylano.official.user_profile.password.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(singletonCImpl.provideGigyaHelperProvider.get());

          case 1: // com.cylano.official.sports_talk.chat.ChatViewModel 
          // Two-step creation: ChatViewModel_Factory.newInstance runs the constructor with
          // ArsenalApi and ChatRepository, then injectChatViewModel sets the
          // NotificationsDataStoreManager field, so that field is still unset while the
          // constructor runs.
          return (T) viewModelCImpl.injectChatViewModel(ChatViewModel_Factory.newInstance(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.chatRepositoryProvider.get()));

          case 2: // com.cylano.official.sports_talk.comments.CommentsViewModel 
          return (T) new CommentsViewModel(singletonCImpl.provideContextProvider.get(), singletonCImpl.chatRepositoryProvider.get());

          case 3: // com.cylano.official.home.HomeViewModel 
          // Takes a fresh SponsorRepository from viewModelCImpl.sponsorRepository(); the other
          // four arguments are singletons.
          return (T) new HomeViewModel(singletonCImpl.liveRepositoryProvider.get(), singletonCImpl.matchRepositoryProvider.get(), singletonCImpl.matchLiveRepositoryProvider.get(), viewModelCImpl.sponsorRepository(), singletonCImpl.provideArsenalUserDaoProvider.get());

          case 4: // com.cylano.official.main.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.sponsorRepository(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.provideArsenalApiProvider.get());

          case 5: // com.cylano.official.match_center.MatchCenterViewModel 
          return (T) new MatchCenterViewModel(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.matchLiveRepositoryProvider.get(), singletonCImpl.matchRepositoryProvider.get(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.liveRepositoryProvider.get());

          case 6: // com.cylano.official.matches.MatchesViewModel 
          // Gets Context straight from applicationContextModule rather than through
          // provideContextProvider, which passes the application context through
          // HiltSingletonModule.provideContext first.
          return (T) new MatchesViewModel(singletonCImpl.matchRepositoryProvider.get(), singletonCImpl.leagueTableRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.cylano.official.news.detail.NewsDetailViewModel 
          return (T) new NewsDetailViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.newsRepositoryProvider.get());

          case 8: // com.cylano.official.news.NewsViewModel 
          return (T) new NewsViewModel(singletonCImpl.newsRepositoryProvider.get(), singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 9: // com.cylano.official.menu.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(singletonCImpl.swrveNotificationsManagerProvider.get(), singletonCImpl.providesNotificationsDatastoreServiceProvider.get(), singletonCImpl.provideSwrveNotificationsDaoProvider.get(), singletonCImpl.provideContextProvider.get());

          case 10: // com.cylano.official.pay_per_view.PayPerViewViewModel 
          // singletonCImpl.moduleFactory() is not cached, so this view model's ModuleFactory is a
          // different object from the one inside MatchLiveRepository, though both wrap the same
          // Resources singleton.
          return (T) new PayPerViewViewModel(singletonCImpl.payPerViewRepositoryProvider.get(), singletonCImpl.moduleFactory(), singletonCImpl.provideGigyaHelperProvider.get(), singletonCImpl.providePayPerViewApiProvider.get());

          case 11: // com.cylano.official.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.provideContextProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.provideSearchApiProvider.get());

          case 12: // com.cylano.official.user_profile.UserProfileViewModel 
          // Six arguments. PassApi comes from this component's SingleCheck provider, so another
          // UserProfileViewModel built through the same ViewModelCImpl would reuse it, while one
          // built through a different ViewModelCImpl gets its own.
          return (T) new UserProfileViewModel(singletonCImpl.provideContextProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.provideGigyaHelperProvider.get(), singletonCImpl.provideRewardsApiProvider.get(), viewModelCImpl.providePassApiProvider.get());

          case 13: // com.cylano.official.api.arsenal.PassApi 
          // Built with the module, the shared OkHttpClient.Builder and Context, but no Cache,
          // unlike ArsenalApi and the other cache-taking APIs in the root switch.
          return (T) HiltSingletonModule_ProvidePassApiFactory.providePassApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          case 14: // com.cylano.official.video.detail.VideoDetailViewModel 
          return (T) new VideoDetailViewModel(singletonCImpl.videoRepositoryProvider.get(), singletonCImpl.liveRepositoryProvider.get(), singletonCImpl.matchRepositoryProvider.get());

          case 15: // com.cylano.official.video.VideoViewModel 
          return (T) new VideoViewModel(singletonCImpl.videoRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.providesVideoPlaylistDatastoreServiceProvider.get(), singletonCImpl.provideGigyaHelperProvider.get());

          // Reached only when an id from initialize has no case here.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Field injection applied after construction; it returns the same instance so case 1 can cast
     * and return it in one expression.
     */
    private ChatViewModel injectChatViewModel(ChatViewModel instance) {
      ChatViewModel_MembersInjector.injectNotificationsDataStoreManager(instance, singletonCImpl.providesNotificationsDatastoreServiceProvider.get());
      return instance;
    }
  }

  // Activity component: hands Hilt the view model keys and factory, creates fragment, view and
  // view model builders, and sets fields on the activities that have any. AccountMenuRepository
  // and OverflowObservables are rebuilt per call, not cached here.
  private static final class ActivityCImpl extends ArsenalApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new InternalFactoryFactory on each call, combining the key set with a new
      // ViewModelCBuilder bound to this activity's retained component; FragmentCImpl delegates
      // here for its own factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Fifteen class-name keys, one per view model, each read from that view model's KeyModule
      // factory; ImmutableSet.of keeps insertion order and drops duplicates.
      return ImmutableSet.<String>of(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MatchCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MatchesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PayPerViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A separate builder per call; each build() creates a new ViewModelCImpl, so per-component
      // state such as the cached PassApi is not shared between them.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built from here share this activity component; each build() yields a new
      // FragmentCImpl.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each build() yields a new ViewCImpl whose parents are this activity component and its
      // retained component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A new instance per call over the singleton scheduler, ArsenalApi and ExceptionTransformers.
     */
    private AccountMenuRepository accountMenuRepository() {
      return new AccountMenuRepository(singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.exceptionTransformersProvider.get());
    }

    /**
     * Each call wraps a fresh AccountMenuRepository, so MenuActivity and MenuFragment hold
     * different OverflowObservables instances.
     */
    private OverflowObservables overflowObservables() {
      return new OverflowObservables(accountMenuRepository());
    }

    /**
     * Sets eight fields. On a fresh graph the GigyaHelper get() builds UserRepository first, so
     * the UserRepository field set next receives that cached instance; PayPerViewRepository,
     * fetched last, also depends on GigyaHelper, which is cached by then.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      MainActivity_MembersInjector.injectTts(instance, singletonCImpl.provideTtsProvider.get());
      MainActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      MainActivity_MembersInjector.injectNotificationsDataStoreManager(instance, singletonCImpl.providesNotificationsDatastoreServiceProvider.get());
      MainActivity_MembersInjector.injectCastDataStoreManager(instance, singletonCImpl.providesCastDataStoreManagerProvider.get());
      // The same process-wide VideoCastingManager goes to PayPerViewLiveGameFragment,
      // PayPerViewLiveGameActivity and VideoDetailActivity.
      MainActivity_MembersInjector.injectVideoCastingManager(instance, singletonCImpl.provideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseProvider.get());
      MainActivity_MembersInjector.injectSwrveNotificationsManager(instance, singletonCImpl.swrveNotificationsManagerProvider.get());
      MainActivity_MembersInjector.injectPayPerViewRepository(instance, singletonCImpl.payPerViewRepositoryProvider.get());
      return instance;
    }

    private MatchCenterActivity injectMatchCenterActivity2(MatchCenterActivity instance) {
      MatchCenterActivity_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private MenuActivity injectMenuActivity2(MenuActivity instance) {
      // A new OverflowObservables per injection from overflowObservables(), set before
      // GigyaHelper.
      MenuActivity_MembersInjector.injectObservables(instance, overflowObservables());
      MenuActivity_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private NewsDetailActivity injectNewsDetailActivity2(NewsDetailActivity instance) {
      NewsDetailActivity_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      // TextToSpeechRepository is a DoubleCheck singleton, so this activity, MainActivity and
      // HomeFragment share one instance.
      NewsDetailActivity_MembersInjector.injectTts(instance, singletonCImpl.provideTtsProvider.get());
      return instance;
    }

    private PayPerViewLiveGameActivity injectPayPerViewLiveGameActivity2(
        PayPerViewLiveGameActivity instance) {
      PayPerViewLiveGameActivity_MembersInjector.injectVideoCastingManager(instance, singletonCImpl.provideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseProvider.get());
      return instance;
    }

    private UserProfileActivity injectUserProfileActivity2(UserProfileActivity instance) {
      UserProfileActivity_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    private VideoDetailActivity injectVideoDetailActivity2(VideoDetailActivity instance) {
      VideoDetailActivity_MembersInjector.injectVideoCastingManager(instance, singletonCImpl.provideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseProvider.get());
      VideoDetailActivity_MembersInjector.injectCastDataStoreManager(instance, singletonCImpl.providesCastDataStoreManagerProvider.get());
      VideoDetailActivity_MembersInjector.injectGigyaHelper(instance, singletonCImpl.provideGigyaHelperProvider.get());
      return instance;
    }

    /**
     * Activities with empty inject methods, among them LaunchActivity and BaseActivity, receive no
     * fields from this component.
     */
    @Override
    public void injectArsenalWebViewActivity(ArsenalWebViewActivity arsenalWebViewActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectChantsActivity(ChantsActivity chantsActivity) {
    }

    @Override
    public void injectGalleryActivity(GalleryActivity galleryActivity) {
    }

    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
    }

    @Override
    public void injectLeagueTableFullScreenActivity(
        LeagueTableFullScreenActivity leagueTableFullScreenActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Forwards to injectMainActivity2, which sets the fields; the other non-empty activity
      // inject methods follow the same pattern.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMatchCenterActivity(MatchCenterActivity matchCenterActivity) {
      injectMatchCenterActivity2(matchCenterActivity);
    }

    @Override
    public void injectMenuActivity(MenuActivity menuActivity) {
      injectMenuActivity2(menuActivity);
    }

    @Override
    public void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity) {
      injectNewsDetailActivity2(newsDetailActivity);
    }

    @Override
    public void injectPayPerViewLiveGameActivity(
        PayPerViewLiveGameActivity payPerViewLiveGameActivity) {
      injectPayPerViewLiveGameActivity2(payPerViewLiveGameActivity);
    }

    @Override
    public void injectPlayerProfileActivity(PlayerProfileActivity playerProfileActivity) {
    }

    @Override
    public void injectUserProfileActivity(UserProfileActivity userProfileActivity) {
      injectUserProfileActivity2(userProfileActivity);
    }

    @Override
    public void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
      injectVideoDetailActivity2(videoDetailActivity);
    }
  }

  // Hilt keeps this component across activity recreation. It holds one binding, the
  // ActivityRetainedLifecycle, hands out activity builders, and is the parent that view model
  // components attach to.
  private static final class ActivityRetainedCImpl extends ArsenalApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle one per retained component, so every activity component
      // built from it sees the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; activities built through it share this retained component and
      // therefore the same lifecycle and view model parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call builds the lifecycle through SwitchingProvider id 0; later calls return the
      // cached object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Handles only id 0; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component. Its only inject method, for AudioPlayerService, sets nothing.
  private static final class ServiceCImpl extends ArsenalApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Empty body: AudioPlayerService gets no fields from this component.
     */
    @Override
    public void injectAudioPlayerService(AudioPlayerService audioPlayerService) {
    }
  }

  // Root of the graph. Fields wrapped in DoubleCheck hold one instance for the whole process once
  // first requested. Fields wrapped in SingleCheck, such as the scheduler, ZalveNiaApi and
  // RewardsApi, are memoized without locking, so concurrent first calls may each build an
  // instance.
  private static final class SingletonCImpl extends ArsenalApplication_HiltComponents.SingletonC {
    /**
     * Kept as a field because two bindings read it directly: the Context binding (id 1) and
     * MatchesViewModel in the view model component.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Receiver for every HiltSingletonModule factory call in the switch below, including the
     * PassApi call in the view model component.
     */
    private final HiltSingletonModule hiltSingletonModule;

    /**
     * Self-reference given to every SwitchingProvider; as a field initializer it is set before the
     * constructor body runs initialize().
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * DoubleCheck around id 1; every binding in the root switch that needs a Context reads this
     * one cached object.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Injected into the application, MainActivity, VideoDetailActivity and
     * PayPerViewLiveGameFragment, and passed to the VideoCastingManager factory; all of them
     * receive the same instance.
     */
    private Provider<CastDataStoreManager> providesCastDataStoreManagerProvider;

    private Provider<VideoCastingManager> provideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseProvider;

    /**
     * One Cache built from Context and passed to ArsenalApi, ArsenalVideoAPI, StreamAMGVideoApi,
     * PayPerViewApi, RetailApi and SearchApi.
     */
    private Provider<Cache> provideCacheProvider;

    /**
     * A single OkHttpClient.Builder is shared by every API provider that takes one: ArsenalApi,
     * the video APIs, pay-per-view, retail, search, ZalveNia, rewards and PassApi.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpProvider;

    /**
     * Most repositories and several view models take this one ArsenalApi; its first get() builds
     * Cache, OkHttpClient.Builder and Context if they do not yet exist.
     */
    private Provider<ArsenalApi> provideArsenalApiProvider;

    /**
     * Read only by the three DAO cases (ids 6, 17 and 18), so the database is built the first time
     * any DAO is requested.
     */
    private Provider<ArsenalDatabase> provideArsenalDatabaseProvider;

    private Provider<SwrveNotificationsDao> provideSwrveNotificationsDaoProvider;

    /**
     * Depends on ArsenalApi, Context and SwrveNotificationsDao; UserRepository takes it as well,
     * so building UserRepository builds it too.
     */
    private Provider<SwrveNotificationsManager> swrveNotificationsManagerProvider;

    private Provider<NotificationsDataStoreManager> providesNotificationsDatastoreServiceProvider;

    private Provider<SyncDataStoreManager> providesSyncDatastoreServiceProvider;

    /**
     * Read by NewsRepository, VideoRepository, LiveRepository, MatchLiveRepository,
     * TeamRepository, MatchSummaryRepository, SponsorRepository, AccountMenuRepository and
     * MatchCenterViewModel; MatchRepository does not take it.
     */
    private Provider<ScheduleProvider> provideSchedulerProvider;

    /**
     * Built by a no-argument constructor (id 12); the DoubleCheck makes one instance for every
     * repository that takes it.
     */
    private Provider<ExceptionTransformers> exceptionTransformersProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    private Provider<ArsenalVideoAPI> provideInviqaApiProvider;

    private Provider<StreamAMGVideoApi> provideStreamVideoApiProvider;

    private Provider<VideoRepository> videoRepositoryProvider;

    private Provider<ArsenalUserDao> provideArsenalUserDaoProvider;

    private Provider<FortressUserDataDao> provideFortressUserDataDaoProvider;

    private Provider<VideoPlaylistDataStoreManager> providesVideoPlaylistDatastoreServiceProvider;

    /**
     * Six inputs; its first get() can build ArsenalApi, SwrveNotificationsManager, both user DAOs,
     * the database and the playlist data store.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<MatchRepository> matchRepositoryProvider;

    private Provider<LiveRepository> liveRepositoryProvider;

    private Provider<Resources> provideResourcesProvider;

    /**
     * Built with its own ModuleFactory from moduleFactory() alongside the shared Resources,
     * scheduler, ArsenalApi and ExceptionTransformers.
     */
    private Provider<MatchLiveRepository> matchLiveRepositoryProvider;

    /**
     * Sits near the top of the dependency chain: it needs UserRepository, ChatRepository,
     * RewardsApi and four more bindings, and PayPerViewRepository in turn needs GigyaHelper.
     */
    private Provider<GigyaHelper> provideGigyaHelperProvider;

    private Provider<ZalveNiaApi> provideZalveNiaApiProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<RewardsApi> provideRewardsApiProvider;

    private Provider<TextToSpeechRepository> provideTtsProvider;

    private Provider<PayPerViewRepository> payPerViewRepositoryProvider;

    private Provider<PayPerViewApi> providePayPerViewApiProvider;

    private Provider<TeamRepository> teamRepositoryProvider;

    private Provider<RetailApi> provideRetailApiProvider;

    private Provider<ProductsRepository> productsRepositoryProvider;

    private Provider<DeviceInfo> provideDeviceInfoProvider;

    /**
     * Depends on MatchLiveRepository, so its first get() also builds MatchLiveRepository,
     * Resources and a ModuleFactory if none exist yet.
     */
    private Provider<MatchSummaryRepository> matchSummaryRepositoryProvider;

    private Provider<ArsenalConfigRepository> arsenalConfigRepositoryProvider;

    private Provider<LeagueTableRepository> leagueTableRepositoryProvider;

    private Provider<SearchApi> provideSearchApiProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        HiltSingletonModule hiltSingletonModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.hiltSingletonModule = hiltSingletonModuleParam;

      // Called after both module fields are assigned, because the SwitchingProvider cases read
      // hiltSingletonModule and applicationContextModule when get() runs.
      initialize(applicationContextModuleParam, hiltSingletonModuleParam);

    }

    /**
     * Created fresh per call; its only caller is injectArsenalApplication2, so each application
     * injection builds one.
     */
    private NewContentWorkerFactory newContentWorkerFactory() {
      return new NewContentWorkerFactory(newsRepositoryProvider.get(), videoRepositoryProvider.get(), providesNotificationsDatastoreServiceProvider.get());
    }

    /**
     * Not scoped: MatchLiveRepository and PayPerViewViewModel each get a separate ModuleFactory
     * over the same Resources singleton.
     */
    private ModuleFactory moduleFactory() {
      return new ModuleFactory(provideResourcesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final HiltSingletonModule hiltSingletonModuleParam) {
      // Ids follow the switch below, not the assignment order: Context is id 1 but assigned first,
      // CastDataStoreManager id 0 second. Because each get() is deferred, the order here has no
      // effect as long as every field is set before first use.
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 1));
      this.providesCastDataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<CastDataStoreManager>(singletonCImpl, 0));
      this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 4));
      this.provideOkHttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonCImpl, 5));
      // First ArsenalApi request: DoubleCheck finds no instance and calls SwitchingProvider id 3,
      // which fetches Cache (id 4, itself first building Context, id 1), then OkHttpClient.Builder
      // (id 5), then the cached Context, and stores the result; later requests return it without
      // entering the switch.
      this.provideArsenalApiProvider = DoubleCheck.provider(new SwitchingProvider<ArsenalApi>(singletonCImpl, 3));
      this.provideArsenalDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ArsenalDatabase>(singletonCImpl, 7));
      this.provideSwrveNotificationsDaoProvider = DoubleCheck.provider(new SwitchingProvider<SwrveNotificationsDao>(singletonCImpl, 6));
      this.swrveNotificationsManagerProvider = DoubleCheck.provider(new SwitchingProvider<SwrveNotificationsManager>(singletonCImpl, 2));
      this.providesNotificationsDatastoreServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsDataStoreManager>(singletonCImpl, 8));
      this.providesSyncDatastoreServiceProvider = DoubleCheck.provider(new SwitchingProvider<SyncDataStoreManager>(singletonCImpl, 9));
      // The scheduler, ZalveNiaApi and RewardsApi use SingleCheck. Their identity is not
      // guaranteed across threads, unlike the DoubleCheck singletons.
      this.provideSchedulerProvider = SingleCheck.provider(new SwitchingProvider<ScheduleProvider>(singletonCImpl, 11));
      this.exceptionTransformersProvider = DoubleCheck.provider(new SwitchingProvider<ExceptionTransformers>(singletonCImpl, 12));
      this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsRepository>(singletonCImpl, 10));
      this.provideInviqaApiProvider = DoubleCheck.provider(new SwitchingProvider<ArsenalVideoAPI>(singletonCImpl, 14));
      this.provideStreamVideoApiProvider = DoubleCheck.provider(new SwitchingProvider<StreamAMGVideoApi>(singletonCImpl, 15));
      this.videoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoRepository>(singletonCImpl, 13));
      this.provideArsenalUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<ArsenalUserDao>(singletonCImpl, 17));
      this.provideFortressUserDataDaoProvider = DoubleCheck.provider(new SwitchingProvider<FortressUserDataDao>(singletonCImpl, 18));
      this.providesVideoPlaylistDatastoreServiceProvider = DoubleCheck.provider(new SwitchingProvider<VideoPlaylistDataStoreManager>(singletonCImpl, 19));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 16));
      this.matchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MatchRepository>(singletonCImpl, 20));
      this.liveRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveRepository>(singletonCImpl, 21));
      this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<Resources>(singletonCImpl, 23));
      this.matchLiveRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MatchLiveRepository>(singletonCImpl, 22));
      this.provideGigyaHelperProvider = DoubleCheck.provider(new SwitchingProvider<GigyaHelper>(singletonCImpl, 24));
      this.provideZalveNiaApiProvider = SingleCheck.provider(new SwitchingProvider<ZalveNiaApi>(singletonCImpl, 26));
      this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(singletonCImpl, 25));
      this.provideRewardsApiProvider = SingleCheck.provider(new SwitchingProvider<RewardsApi>(singletonCImpl, 27));
      this.provideTtsProvider = DoubleCheck.provider(new SwitchingProvider<TextToSpeechRepository>(singletonCImpl, 28));
      // The casting manager takes CastDataStoreManager as an input; both are DoubleCheck, so it
      // and every injected consumer share one CastDataStoreManager.
      this.provideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseProvider = DoubleCheck.provider(new SwitchingProvider<VideoCastingManager>(singletonCImpl, 29));
      this.providePayPerViewApiProvider = DoubleCheck.provider(new SwitchingProvider<PayPerViewApi>(singletonCImpl, 31));
      // Id 30 reads providePayPerViewApiProvider and provideGigyaHelperProvider, assigned on other
      // lines of this method; those reads happen only at get().
      this.payPerViewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PayPerViewRepository>(singletonCImpl, 30));
      this.teamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TeamRepository>(singletonCImpl, 32));
      this.provideRetailApiProvider = DoubleCheck.provider(new SwitchingProvider<RetailApi>(singletonCImpl, 34));
      this.productsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductsRepository>(singletonCImpl, 33));
      this.provideDeviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfo>(singletonCImpl, 35));
      this.matchSummaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MatchSummaryRepository>(singletonCImpl, 36));
      this.arsenalConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ArsenalConfigRepository>(singletonCImpl, 37));
      this.leagueTableRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LeagueTableRepository>(singletonCImpl, 38));
      this.provideSearchApiProvider = DoubleCheck.provider(new SwitchingProvider<SearchApi>(singletonCImpl, 39));
    }

    @Override
    public void injectArsenalApplication(ArsenalApplication arsenalApplication) {
      // Receives the application instance and delegates to injectArsenalApplication2 to set its
      // fields.
      injectArsenalApplication2(arsenalApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set: no binding in this graph contributes a value for this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; every ActivityRetainedCImpl it builds shares this root's
      // singletons.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call; each service component reads singletons from this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets twelve fields on the application. Because the providers are DoubleCheck, the
     * application receives the same instances later injected elsewhere, except the worker factory,
     * which comes from the uncached newContentWorkerFactory().
     */
    private ArsenalApplication injectArsenalApplication2(ArsenalApplication instance) {
      // On a graph nothing has touched yet, this get() builds Context (id 1) and then
      // CastDataStoreManager (id 0).
      ArsenalApplication_MembersInjector.injectCastDataStoreManager(instance, providesCastDataStoreManagerProvider.get());
      // Builds SwrveNotificationsManager, which on first use pulls in ArsenalApi with its Cache
      // and OkHttpClient.Builder, ArsenalDatabase and SwrveNotificationsDao.
      ArsenalApplication_MembersInjector.injectSwrveNotificationsManager(instance, swrveNotificationsManagerProvider.get());
      ArsenalApplication_MembersInjector.injectNotificationsDataStoreManager(instance, providesNotificationsDatastoreServiceProvider.get());
      ArsenalApplication_MembersInjector.injectSyncDataStoreManager(instance, providesSyncDatastoreServiceProvider.get());
      // The worker factory needs NewsRepository, VideoRepository and
      // NotificationsDataStoreManager, so NewsRepository is built here and the later
      // NewsRepository field receives that cached one.
      ArsenalApplication_MembersInjector.injectWorkerFactory(instance, newContentWorkerFactory());
      // Reuses the SwrveNotificationsManager, database and ArsenalApi created above, and adds
      // ArsenalUserDao, FortressUserDataDao and the playlist data store.
      ArsenalApplication_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectMatchRepository(instance, matchRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectLiveRepository(instance, liveRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectMatchLiveRepository(instance, matchLiveRepositoryProvider.get());
      ArsenalApplication_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
      // GigyaHelper is fetched last among the repositories. By this point UserRepository is
      // already cached, and this call also builds ChatRepository, ZalveNiaApi and RewardsApi.
      ArsenalApplication_MembersInjector.injectGigyaHelper(instance, provideGigyaHelperProvider.get());
      // ArsenalUserDao is cached by now, because UserRepository needed it.
      ArsenalApplication_MembersInjector.injectArsenalUserDao(instance, provideArsenalUserDaoProvider.get());
      return instance;
    }

    /**
     * The widget receivers get no fields from this component; NewsWidgetReceiver below is likewise
     * empty.
     */
    @Override
    public void injectMatchWidgetReceiver(MatchWidgetReceiver matchWidgetReceiver) {
    }

    @Override
    public void injectNewsWidgetReceiver(NewsWidgetReceiver newsWidgetReceiver) {
    }

    /**
     * Root resolver with 40 ids, 0 through 39. Each case builds one binding from a
     * HiltSingletonModule factory or a constructor and reads its inputs through the cached
     * providers, so shared inputs are built once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id with no case throws AssertionError, so ids assigned in initialize must match the
        // labels below.
        switch (id) {
          case 0: // com.cylano.official.data.datastore.CastDataStoreManager 
          return (T) HiltSingletonModule_ProvidesCastDataStoreManagerFactory.providesCastDataStoreManager(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 1: // android.content.Context 
          // Context passes through two steps: the application context from
          // ApplicationContextModule, then HiltSingletonModule.provideContext, whose result is
          // what every other Context consumer in this switch receives.
          return (T) HiltSingletonModule_ProvideContextFactory.provideContext(singletonCImpl.hiltSingletonModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.cylano.official.menu.notifications.SwrveNotificationsManager 
          return (T) new SwrveNotificationsManager(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSwrveNotificationsDaoProvider.get());

          case 3: // com.cylano.official.api.arsenal.ArsenalApi 
          // Module receiver plus Cache, OkHttpClient.Builder and Context; ArsenalVideoAPI,
          // StreamAMGVideoApi, PayPerViewApi, RetailApi and SearchApi are built from the same
          // three inputs.
          return (T) HiltSingletonModule_ProvideArsenalApiFactory.provideArsenalApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideCacheProvider.get(), singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          case 4: // okhttp3.Cache 
          return (T) HiltSingletonModule_ProvideCacheFactory.provideCache(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 5: // okhttp3.OkHttpClient.Builder 
          // Built from the module alone; the scheduler (id 11) is the only other case here with no
          // injected inputs.
          return (T) HiltSingletonModule_ProvideOkHttpFactory.provideOkHttp(singletonCImpl.hiltSingletonModule);

          case 6: // com.cylano.official.data.room_database.SwrveNotificationsDao 
          return (T) HiltSingletonModule_ProvideSwrveNotificationsDaoFactory.provideSwrveNotificationsDao(singletonCImpl.hiltSingletonModule, singletonCImpl.provideArsenalDatabaseProvider.get());

          case 7: // com.cylano.official.data.room_database.ArsenalDatabase 
          // Built from Context; only the DAO cases 6, 17 and 18 read it.
          return (T) HiltSingletonModule_ProvideArsenalDatabaseFactory.provideArsenalDatabase(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 8: // com.cylano.official.data.datastore.NotificationsDataStoreManager 
          return (T) HiltSingletonModule_ProvidesNotificationsDatastoreServiceFactory.providesNotificationsDatastoreService(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 9: // com.cylano.official.data.datastore.SyncDataStoreManager 
          return (T) HiltSingletonModule_ProvidesSyncDatastoreServiceFactory.providesSyncDatastoreService(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 10: // com.cylano.official.data.repository.NewsRepository 
          // Besides ArsenalApi, the scheduler and ExceptionTransformers, NewsRepository also takes
          // NotificationsDataStoreManager.
          return (T) new NewsRepository(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.exceptionTransformersProvider.get(), singletonCImpl.providesNotificationsDatastoreServiceProvider.get());

          case 11: // com.cylano.official.api.ScheduleProvider 
          return (T) HiltSingletonModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(singletonCImpl.hiltSingletonModule);

          case 12: // com.cylano.official.api.ExceptionTransformers 
          // Plain constructor with no arguments; the DoubleCheck wrapper makes it one instance.
          return (T) new ExceptionTransformers();

          case 13: // com.cylano.official.data.repository.VideoRepository 
          // Five inputs: ArsenalApi, the two video APIs (ids 14 and 15), the scheduler and
          // ExceptionTransformers.
          return (T) new VideoRepository(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.provideInviqaApiProvider.get(), singletonCImpl.provideStreamVideoApiProvider.get(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.exceptionTransformersProvider.get());

          case 14: // com.cylano.official.api.arsenal.ArsenalVideoAPI 
          return (T) HiltSingletonModule_ProvideInviqaApiFactory.provideInviqaApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideCacheProvider.get(), singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          case 15: // com.cylano.official.api.arsenal.StreamAMGVideoApi 
          return (T) HiltSingletonModule_ProvideStreamVideoApiFactory.provideStreamVideoApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideCacheProvider.get(), singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          case 16: // com.cylano.official.user_profile.UserRepository 
          // Six inputs in constructor order: ArsenalApi, SwrveNotificationsManager,
          // ArsenalUserDao, FortressUserDataDao, VideoPlaylistDataStoreManager and Context.
          return (T) new UserRepository(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.swrveNotificationsManagerProvider.get(), singletonCImpl.provideArsenalUserDaoProvider.get(), singletonCImpl.provideFortressUserDataDaoProvider.get(), singletonCImpl.providesVideoPlaylistDatastoreServiceProvider.get(), singletonCImpl.provideContextProvider.get());

          case 17: // com.cylano.official.data.room_database.ArsenalUserDao 
          return (T) HiltSingletonModule_ProvideArsenalUserDaoFactory.provideArsenalUserDao(singletonCImpl.hiltSingletonModule, singletonCImpl.provideArsenalDatabaseProvider.get());

          case 18: // com.cylano.official.data.room_database.FortressUserDataDao 
          return (T) HiltSingletonModule_ProvideFortressUserDataDaoFactory.provideFortressUserDataDao(singletonCImpl.hiltSingletonModule, singletonCImpl.provideArsenalDatabaseProvider.get());

          case 19: // com.cylano.official.data.datastore.VideoPlaylistDataStoreManager 
          return (T) HiltSingletonModule_ProvidesVideoPlaylistDatastoreServiceFactory.providesVideoPlaylistDatastoreService(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 20: // com.cylano.official.data.repository.MatchRepository 
          // Only two inputs; unlike LiveRepository it takes no scheduler.
          return (T) new MatchRepository(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.exceptionTransformersProvider.get());

          case 21: // com.cylano.official.data.repository.LiveRepository 
          return (T) new LiveRepository(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.exceptionTransformersProvider.get());

          case 22: // com.cylano.official.data.repository.MatchLiveRepository 
          // Calls moduleFactory() inline, so the ModuleFactory is built once, when
          // MatchLiveRepository is first built, and kept inside it.
          return (T) new MatchLiveRepository(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.exceptionTransformersProvider.get(), singletonCImpl.moduleFactory(), singletonCImpl.provideResourcesProvider.get());

          case 23: // android.content.res.Resources 
          return (T) HiltSingletonModule_ProvideResourcesFactory.provideResources(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 24: // com.cylano.official.user_profile.GigyaHelper 
          // Seven inputs after the module. userRepositoryProvider.get() runs first, so on a fresh
          // graph UserRepository, and with it ArsenalApi, is built before ChatRepository and
          // RewardsApi.
          return (T) HiltSingletonModule_ProvideGigyaHelperFactory.provideGigyaHelper(singletonCImpl.hiltSingletonModule, singletonCImpl.userRepositoryProvider.get(), singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.provideRewardsApiProvider.get(), singletonCImpl.provideFortressUserDataDaoProvider.get(), singletonCImpl.providesSyncDatastoreServiceProvider.get(), singletonCImpl.provideContextProvider.get());

          case 25: // com.cylano.official.data.repository.ChatRepository 
          // ChatRepository's only dependency is ZalveNiaApi, which is memoized with SingleCheck.
          return (T) new ChatRepository(singletonCImpl.provideZalveNiaApiProvider.get());

          case 26: // com.cylano.official.api.zalvenia.ZalveNiaApi 
          // ZalveNiaApi and RewardsApi take the shared OkHttpClient.Builder but not the shared
          // Cache.
          return (T) HiltSingletonModule_ProvideZalveNiaApiFactory.provideZalveNiaApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          case 27: // com.cylano.official.api.arsenal.RewardsApi 
          return (T) HiltSingletonModule_ProvideRewardsApiFactory.provideRewardsApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          case 28: // com.cylano.official.audio.TextToSpeechRepository 
          return (T) HiltSingletonModule_ProvideTtsFactory.provideTts(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 29: // com.cylano.official.media_player.VideoCastingManager 
          // Needs Context and CastDataStoreManager; the DoubleCheck wrapper makes one casting
          // manager per graph.
          return (T) HiltSingletonModule_ProvideCastSingletonManager$arsenal_staging_v11_9_0_productionReleaseFactory.provideCastSingletonManager$arsenal_staging_v11_9_0_productionRelease(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get(), singletonCImpl.providesCastDataStoreManagerProvider.get());

          case 30: // com.cylano.official.data.repository.PayPerViewRepository 
          // Pulls GigyaHelper, so on a fresh graph its first get() may also build UserRepository,
          // ChatRepository, ZalveNiaApi, RewardsApi, FortressUserDataDao and SyncDataStoreManager.
          return (T) new PayPerViewRepository(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.providePayPerViewApiProvider.get(), singletonCImpl.provideGigyaHelperProvider.get());

          case 31: // com.cylano.official.api.arsenal.PayPerViewApi 
          return (T) HiltSingletonModule_ProvidePayPerViewApiFactory.providePayPerViewApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideCacheProvider.get(), singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          case 32: // com.cylano.official.data.repository.TeamRepository 
          return (T) new TeamRepository(singletonCImpl.provideSchedulerProvider.get(), singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.exceptionTransformersProvider.get());

          case 33: // com.cylano.official.data.repository.ProductsRepository 
          // One input, RetailApi (id 34), built with the shared Cache and OkHttpClient.Builder.
          return (T) new ProductsRepository(singletonCImpl.provideRetailApiProvider.get());

          case 34: // com.cylano.official.api.arsenal.RetailApi 
          return (T) HiltSingletonModule_ProvideRetailApiFactory.provideRetailApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideCacheProvider.get(), singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          case 35: // com.cylano.official.util.DeviceInfo 
          return (T) HiltSingletonModule_ProvideDeviceInfoFactory.provideDeviceInfo(singletonCImpl.hiltSingletonModule, singletonCImpl.provideContextProvider.get());

          case 36: // com.cylano.official.data.repository.MatchSummaryRepository 
          // Depends on MatchLiveRepository, so that repository and its ModuleFactory are built
          // first if absent.
          return (T) new MatchSummaryRepository(singletonCImpl.provideArsenalApiProvider.get(), singletonCImpl.exceptionTransformersProvider.get(), singletonCImpl.matchLiveRepositoryProvider.get(), singletonCImpl.provideSchedulerProvider.get());

          case 37: // com.cylano.official.data.repository.ArsenalConfigRepository 
          // Takes the shared Context and ArsenalApi; NewsFragment and VideoFragment receive this
          // instance.
          return (T) new ArsenalConfigRepository(singletonCImpl.provideContextProvider.get(), singletonCImpl.provideArsenalApiProvider.get());

          case 38: // com.cylano.official.data.repository.LeagueTableRepository 
          return (T) new LeagueTableRepository(singletonCImpl.provideArsenalApiProvider.get());

          case 39: // com.cylano.official.api.arsenal.SearchApi 
          return (T) HiltSingletonModule_ProvideSearchApiFactory.provideSearchApi(singletonCImpl.hiltSingletonModule, singletonCImpl.provideCacheProvider.get(), singletonCImpl.provideOkHttpProvider.get(), singletonCImpl.provideContextProvider.get());

          // Reached only if an id assigned in initialize lacks a case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
