/*
 * Declares the Dagger and Hilt component tree for the app: a singleton root with a service child
 * and an activity-retained child, which in turn holds activity and view-model children, with
 * fragment, view and view-with-fragment components nested below the activity one. Each parent
 * learns of a child through a small module whose subcomponents attribute names that child and
 * whose @Binds method exposes the child's Builder as the matching Hilt builder interface. Hilt's
 * component managers then reach those builders through the builder entry points each parent
 * implements. Each component extends the injector interfaces of the Android classes it fills, and
 * a child sees every binding of its ancestors but not the reverse.
 */
package com.cylano.official.global;

import com.cylano.official.arsenal_hospitality.ArsenalHospitalityFragment_GeneratedInjector;
import com.cylano.official.audio.AudioPlayerService_GeneratedInjector;
import com.cylano.official.base.BaseActivity_GeneratedInjector;
import com.cylano.official.base.BaseBottomSheetFragment_GeneratedInjector;
import com.cylano.official.base.BaseComposeFragment_GeneratedInjector;
import com.cylano.official.base.BaseDialogFragment_GeneratedInjector;
import com.cylano.official.base.BaseFragment_GeneratedInjector;
import com.cylano.official.base.ContentFragment_GeneratedInjector;
import com.cylano.official.chants.ChantFragment_GeneratedInjector;
import com.cylano.official.chants.ChantsActivity_GeneratedInjector;
import com.cylano.official.gallery.GalleryActivity_GeneratedInjector;
import com.cylano.official.gallery.GalleryImageFragment_GeneratedInjector;
import com.cylano.official.home.HomeFragment_GeneratedInjector;
import com.cylano.official.home.HomeViewModel_HiltModules;
import com.cylano.official.main.MainActivity_GeneratedInjector;
import com.cylano.official.main.MainViewModel_HiltModules;
import com.cylano.official.match_center.MatchCenterActivity_GeneratedInjector;
import com.cylano.official.match_center.MatchCenterFragment_GeneratedInjector;
import com.cylano.official.match_center.MatchCenterViewModel_HiltModules;
import com.cylano.official.match_center.pages.commentary.MatchCommentaryFragment_GeneratedInjector;
import com.cylano.official.match_center.pages.news_videos.MatchNewsAndVideosFragment_GeneratedInjector;
import com.cylano.official.match_center.pages.stats.MatchStatsFragment_GeneratedInjector;
import com.cylano.official.match_center.pages.summary.MatchSummaryFragment_GeneratedInjector;
import com.cylano.official.match_center.pages.teams.TeamsFragment_GeneratedInjector;
import com.cylano.official.matches.LeagueTableFullScreenActivity_GeneratedInjector;
import com.cylano.official.matches.MatchesFragment_GeneratedInjector;
import com.cylano.official.matches.MatchesViewModel_HiltModules;
import com.cylano.official.matches.team.MatchesTeamFragment_GeneratedInjector;
import com.cylano.official.menu.MenuActivity_GeneratedInjector;
import com.cylano.official.menu.MenuFragment_GeneratedInjector;
import com.cylano.official.menu.notifications.NotificationsFragment_GeneratedInjector;
import com.cylano.official.menu.notifications.NotificationsViewModel_HiltModules;
import com.cylano.official.menu.settings.SettingsFragment_GeneratedInjector;
import com.cylano.official.news.NewsFragment_GeneratedInjector;
import com.cylano.official.news.NewsViewModel_HiltModules;
import com.cylano.official.news.category.NewsCategoryFragment_GeneratedInjector;
import com.cylano.official.news.detail.NewsDetailActivity_GeneratedInjector;
import com.cylano.official.news.detail.NewsDetailViewModel_HiltModules;
import com.cylano.official.pay_per_view.PayPerViewFragment_GeneratedInjector;
import com.cylano.official.pay_per_view.PayPerViewViewModel_HiltModules;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity_GeneratedInjector;
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameFragment_GeneratedInjector;
import com.cylano.official.pay_per_view.live.PayPerViewTeamsFragment_GeneratedInjector;
import com.cylano.official.pay_per_view.upcoming.PayPerViewUpcomingGamesFragment_GeneratedInjector;
import com.cylano.official.player_profile.PlayerProfileActivity_GeneratedInjector;
import com.cylano.official.player_profile.PlayerProfileFragment_GeneratedInjector;
import com.cylano.official.player_profile.PlayerStatsFragment_GeneratedInjector;
import com.cylano.official.search.SearchDetailFragment_GeneratedInjector;
import com.cylano.official.search.SearchFragment_GeneratedInjector;
import com.cylano.official.search.SearchViewModel_HiltModules;
import com.cylano.official.shop.ShopFragment_GeneratedInjector;
import com.cylano.official.sports_talk.BannedUserFragment_GeneratedInjector;
import com.cylano.official.sports_talk.ChatNewRoomFragment_GeneratedInjector;
import com.cylano.official.sports_talk.MessageOptionsMenuFragment_GeneratedInjector;
import com.cylano.official.sports_talk.chat.ChatMessagesFragment_GeneratedInjector;
import com.cylano.official.sports_talk.chat.ChatOptionsMenuFragment_GeneratedInjector;
import com.cylano.official.sports_talk.chat.ChatRoomUsersFragment_GeneratedInjector;
import com.cylano.official.sports_talk.chat.ChatRoomsFragment_GeneratedInjector;
import com.cylano.official.sports_talk.chat.ChatViewModel_HiltModules;
import com.cylano.official.sports_talk.comments.CommentsFragment_GeneratedInjector;
import com.cylano.official.sports_talk.comments.CommentsOptionsMenuFragment_GeneratedInjector;
import com.cylano.official.sports_talk.comments.CommentsViewModel_HiltModules;
import com.cylano.official.team.FirstTeamFragment_GeneratedInjector;
import com.cylano.official.team.InjuriesFragment_GeneratedInjector;
import com.cylano.official.team.TeamFragment_GeneratedInjector;
import com.cylano.official.user_profile.UserProfileActivity_GeneratedInjector;
import com.cylano.official.user_profile.UserProfileViewModel_HiltModules;
import com.cylano.official.user_profile.password.ChangePasswordFragment_GeneratedInjector;
import com.cylano.official.user_profile.password.ChangePasswordViewModel_HiltModules;
import com.cylano.official.video.VideoFragment_GeneratedInjector;
import com.cylano.official.video.VideoViewModel_HiltModules;
import com.cylano.official.video.category.VideoCategoryFragment_GeneratedInjector;
import com.cylano.official.video.detail.MyPlaylistFragment_GeneratedInjector;
import com.cylano.official.video.detail.VideoDetailActivity_GeneratedInjector;
import com.cylano.official.video.detail.VideoDetailViewModel_HiltModules;
import com.cylano.official.video.detail.VideoPlaylistFragment_GeneratedInjector;
import com.cylano.official.webview.ArsenalWebViewActivity_GeneratedInjector;
import com.cylano.official.widgets.MatchWidgetReceiver_GeneratedInjector;
import com.cylano.official.widgets.NewsWidgetReceiver_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types only; the private constructor means no instance
 * is ever made, and all members are static nested types.
 */
public final class ArsenalApplication_HiltComponents {
  /**
   * Blocks instantiation, since the class serves only as a namespace for the nested Dagger types.
   */
  private ArsenalApplication_HiltComponents() {}

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltSingletonModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ArsenalApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      NewsWidgetReceiver_GeneratedInjector,
      MatchWidgetReceiver_GeneratedInjector,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Registers ActivityRetainedC as a child of SingletonC; without this module in the root's list,
   * Dagger would not build that subcomponent at all.
   */
  @dagger.Module(
      subcomponents = ArsenalApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that asks for the generic ActivityRetainedComponentBuilder receive this tree's
     * concrete builder, which is what the retained-component builder entry point on SingletonC
     * hands out.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Lives across configuration changes of one activity and parents both ActivityC and ViewModelC,
   * so view models and activities can share what is scoped here. The KeyModule entries give the
   * set of view model keys known at this level. Every view model listed here also has a
   * BindsModule in ViewModelC, and both must be added together for a new view model, or its key
   * and its provider will not match.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MatchCenterViewModel_HiltModules.KeyModule.class,
          MatchesViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          NewsDetailViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PayPerViewViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          VideoDetailViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder that Hilt's activity-retained manager calls to create one instance of this
    // component; it adds no methods beyond the Hilt builder interface it extends.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Registers ServiceC as a child of the singleton root, so services get the app-wide bindings
   * plus anything service-scoped.
   */
  @dagger.Module(
      subcomponents = ArsenalApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the generic ServiceComponentBuilder onto ServiceC.Builder, which the service builder
     * entry point on SingletonC exposes to Hilt's service manager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component used to inject AudioPlayerService; it declares no modules of its own, so every
   * binding it hands out comes from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements AudioPlayerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder called once per service instance to create its component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installs ActivityC as a child of ActivityRetainedC, so each activity component can reach
   * retained-scope bindings.
   */
  @dagger.Module(
      subcomponents = ArsenalApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the generic activity builder to ActivityC.Builder; ActivityRetainedC exposes it
     * through its activity builder entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installs ViewModelC as a child of ActivityRetainedC, not of ActivityC, so view models never
   * see activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ArsenalApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives Hilt's view model factory the concrete ViewModelC builder when it needs a fresh
     * component for a view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installs ViewC under ActivityC, so views attached directly to an activity see activity
   * bindings but no fragment ones.
   */
  @dagger.Module(
      subcomponents = ArsenalApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds the generic view builder to ViewC.Builder for the view builder entry point on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installs FragmentC under ActivityC, so each fragment component reaches its host activity's
   * bindings.
   */
  @dagger.Module(
      subcomponents = ArsenalApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds the generic fragment builder to FragmentC.Builder, returned through ActivityC's
     * fragment builder entry point.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Component created for each injected activity; its injector list fixes which activity classes
   * can be injected. The two Hilt wrapper modules supply activity-level bindings and the default
   * view model factory setup, while the two builder modules add the fragment and view children.
   * The entry points let Hilt obtain the view model factories and the child builders from an
   * activity without a field injection.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      ChantsActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      LaunchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MatchCenterActivity_GeneratedInjector,
      LeagueTableFullScreenActivity_GeneratedInjector,
      MenuActivity_GeneratedInjector,
      NewsDetailActivity_GeneratedInjector,
      PayPerViewLiveGameActivity_GeneratedInjector,
      PlayerProfileActivity_GeneratedInjector,
      UserProfileActivity_GeneratedInjector,
      VideoDetailActivity_GeneratedInjector,
      ArsenalWebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that Hilt's activity manager uses to create this component for one activity
    // instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Created for each view model, keyed by the set from ActivityRetainedC. The BindsModule entries
   * contribute the providers that the ViewModelFactoriesEntryPoint exposes to
   * HiltViewModelFactory. A view model key without a matching BindsModule here would have no
   * provider to create it.
   */
  @Subcomponent(
      modules = {
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MatchCenterViewModel_HiltModules.BindsModule.class,
          MatchesViewModel_HiltModules.BindsModule.class,
          NewsDetailViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PayPerViewViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          VideoDetailViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder the view model factory calls to start a fresh component before it looks up the
    // requested view model's provider.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views in an activity; it adds no modules or injectors, so it only passes down
   * activity bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder returned by ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs ViewWithFragmentC under FragmentC, so views hosted in a fragment see fragment
   * bindings as well as activity ones.
   */
  @dagger.Module(
      subcomponents = ArsenalApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the generic builder to ViewWithFragmentC.Builder for the entry point on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component created for each injected fragment, including bottom sheets, dialogs and compose
   * fragments through their base injectors. A fragment missing from this list cannot be injected
   * from this tree. The default view model factory entry point lets fragments get Hilt-backed
   * factories, and the view-with-fragment builder entry point creates the child for views inside
   * the fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ArsenalHospitalityFragment_GeneratedInjector,
      BaseBottomSheetFragment_GeneratedInjector,
      BaseComposeFragment_GeneratedInjector,
      BaseDialogFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      ContentFragment_GeneratedInjector,
      ChantFragment_GeneratedInjector,
      GalleryImageFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MatchCenterFragment_GeneratedInjector,
      MatchCommentaryFragment_GeneratedInjector,
      MatchNewsAndVideosFragment_GeneratedInjector,
      MatchStatsFragment_GeneratedInjector,
      MatchSummaryFragment_GeneratedInjector,
      TeamsFragment_GeneratedInjector,
      MatchesFragment_GeneratedInjector,
      MatchesTeamFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      NewsCategoryFragment_GeneratedInjector,
      PayPerViewFragment_GeneratedInjector,
      PayPerViewLiveGameFragment_GeneratedInjector,
      PayPerViewTeamsFragment_GeneratedInjector,
      PayPerViewUpcomingGamesFragment_GeneratedInjector,
      PlayerProfileFragment_GeneratedInjector,
      PlayerStatsFragment_GeneratedInjector,
      SearchDetailFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      ShopFragment_GeneratedInjector,
      BannedUserFragment_GeneratedInjector,
      ChatNewRoomFragment_GeneratedInjector,
      MessageOptionsMenuFragment_GeneratedInjector,
      ChatMessagesFragment_GeneratedInjector,
      ChatOptionsMenuFragment_GeneratedInjector,
      ChatRoomUsersFragment_GeneratedInjector,
      ChatRoomsFragment_GeneratedInjector,
      CommentsFragment_GeneratedInjector,
      CommentsOptionsMenuFragment_GeneratedInjector,
      FirstTeamFragment_GeneratedInjector,
      InjuriesFragment_GeneratedInjector,
      TeamFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      VideoCategoryFragment_GeneratedInjector,
      MyPlaylistFragment_GeneratedInjector,
      VideoPlaylistFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder Hilt's fragment manager uses to make this component for one fragment instance.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Deepest component, for views created inside a fragment; with no modules of its own it only
   * exposes the bindings of its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder returned by the ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
