/*
 * Registers each fragment with Dagger's Android injector in the same way activities are
 * registered: each @ContributesAndroidInjector method yields a generated subcomponent for the
 * returned fragment type. These subcomponents are installed in AppComponent, so they are children
 * of the application component and siblings of the activity subcomponents, not their children.
 * Fragments therefore never see bindings from their host activity's subcomponent. A scope
 * annotation here creates a scope instance per fragment, separate from any activity that uses the
 * same scope.
 */
package com.cylano.official.dagger

import com.cylano.official.gallery.GalleryImageFragment
import com.cylano.official.home.HomeFragment
import com.cylano.official.match_center.MatchCenterFragment
import com.cylano.official.match_center.pages.matchnews.MatchNewsFragment
import com.cylano.official.match_center.pages.playbyplay.MatchPlayByPlayFragment
import com.cylano.official.match_center.pages.summary.MatchSummaryFragment
import com.cylano.official.match_center.pages.teams.TeamsFragment
import com.cylano.official.match_center.pages.videos.MatchVideosFragment
import com.cylano.official.matches.MatchesFragment
import com.cylano.official.matches.team.MatchesTeamFragment
import com.cylano.official.menu.MenuFragment
import com.cylano.official.menu.notifications.NotificationsFragment
import com.cylano.official.menu.settings.SettingsFragment
import com.cylano.official.news.NewsFragment
import com.cylano.official.news.category.NewsCategoryFragment
import com.cylano.official.pay_per_view.PayPerViewFragment
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameFragment
import com.cylano.official.pay_per_view.upcoming.PayPerViewUpcomingGamesFragment
import com.cylano.official.shop.ShopFragment
import com.cylano.official.team.FirstTeamFragment
import com.cylano.official.team.InjuriesFragment
import com.cylano.official.team.TeamFragment
import com.cylano.official.ui.loyalty.LoyaltyFragment
import com.cylano.official.user_identification.account.AccountFragment
import com.cylano.official.video.VideoFragment
import com.cylano.official.video.category.VideoCategoryFragment
import com.cylano.official.video.detail.MyPlaylistFragment
import com.cylano.official.video.detail.VideoPlaylistFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Unannotated methods give unscoped subcomponents that can reach only unscoped and Singleton
 * bindings. Annotated methods may also hold bindings of their own scope.
 */
@Module
internal abstract class FragmentModule {

    /**
     * Each fragment type may appear only once across these methods, because a second injector
     * factory for the same class is a duplicate multibinding error.
     */
    @ContributesAndroidInjector
    abstract fun bindVideoTabFragment(): VideoFragment

    @ContributesAndroidInjector
    abstract fun bindFirstTeamFragment(): FirstTeamFragment

    @ContributesAndroidInjector
    abstract fun bindVideoListFragment(): VideoCategoryFragment

    /**
     * GalleryScope is the same annotation GalleryActivity uses, yet scoped objects are created
     * anew for each injected GalleryImageFragment rather than shared with the activity.
     */
    @GalleryScope
    @ContributesAndroidInjector
    abstract fun bindGalleryImageFragment(): GalleryImageFragment

    @ContributesAndroidInjector
    abstract fun bindInjuriesFragment(): InjuriesFragment

    @PrimaryScope
    @ContributesAndroidInjector
    abstract fun bindMenMatchesFragment(): MatchesTeamFragment

    @ContributesAndroidInjector
    abstract fun bindLoyaltyFragment(): LoyaltyFragment

    /**
     * The six MatchCenterScope fragments each get their own subcomponent. For example,
     * MatchNewsFragment and MatchSummaryFragment hold separate scoped instances even when they are
     * injected side by side.
     */
    @MatchCenterScope
    @ContributesAndroidInjector
    abstract fun bindMatchNewsFragment(): MatchNewsFragment

    @MatchCenterScope
    @ContributesAndroidInjector
    abstract fun bindMatchSummaryFragment(): MatchSummaryFragment

    @MatchCenterScope
    @ContributesAndroidInjector
    abstract fun bindMatchVideosFragment(): MatchVideosFragment

    @MatchCenterScope
    @ContributesAndroidInjector
    abstract fun bindMatchPlayByPlayFragment(): MatchPlayByPlayFragment

    @ContributesAndroidInjector
    abstract fun bindNewsTabsFragment(): NewsFragment

    @ContributesAndroidInjector
    abstract fun bindOverflowFragment(): MenuFragment

    @ContributesAndroidInjector
    abstract fun bindRetailFragment(): ShopFragment

    @ContributesAndroidInjector
    abstract fun bindMatchesTabFragment(): MatchesFragment

    @MatchCenterScope
    @ContributesAndroidInjector
    abstract fun bindMatchCenterFragment(): MatchCenterFragment

    @MatchCenterScope
    @ContributesAndroidInjector
    abstract fun bindTeamsFragment(): TeamsFragment

    /**
     * PayPerViewFragment, its upcoming-games and live-game fragments, and MatchesTeamFragment
     * above all use PrimaryScope, which PayPerViewLiveGameActivity also uses, but no instances are
     * shared among them.
     */
    @PrimaryScope
    @ContributesAndroidInjector
    abstract fun bindPayPerViewFragment(): PayPerViewFragment

    @PrimaryScope
    @ContributesAndroidInjector
    abstract fun bindPayPerViewUpcomingGamesFragment(): PayPerViewUpcomingGamesFragment

    @PrimaryScope
    @ContributesAndroidInjector
    abstract fun bindPayPerViewNextGameFragment(): PayPerViewLiveGameFragment

    @ContributesAndroidInjector
    abstract fun bindHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun bindAccountFragment(): AccountFragment

    @ContributesAndroidInjector
    abstract fun bindSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun bindNewsListFragment(): NewsCategoryFragment

    @ContributesAndroidInjector
    abstract fun bindAlertsFragment(): NotificationsFragment

    @ContributesAndroidInjector
    abstract fun bindTeamFragment(): TeamFragment

    /**
     * Both playlist fragments share VideoPlayerScope with VideoDetailActivity by annotation only.
     * Each fragment injection builds its own subcomponent and its own scoped instances.
     */
    @VideoPlayerScope
    @ContributesAndroidInjector
    abstract fun bindMyPlaylistFragment(): MyPlaylistFragment

    @VideoPlayerScope
    @ContributesAndroidInjector
    abstract fun bindVideoPlaylistFragment(): VideoPlaylistFragment
}
