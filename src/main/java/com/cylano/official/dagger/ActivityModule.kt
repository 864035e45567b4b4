/*
 * Registers each screen activity with Dagger's Android injector. Each abstract method marked
 * @ContributesAndroidInjector makes Dagger generate a subcomponent and factory for the returned
 * activity type, and these are installed under AppComponent. A scope annotation on a method scopes
 * that generated subcomponent, so bindings carrying that scope exist once per injected activity
 * instance. The activity's fields are filled when it is injected through dagger.android.
 */
package com.cylano.official.dagger

import com.cylano.official.gallery.GalleryActivity
import com.cylano.official.global.SplashActivity
import com.cylano.official.main.MainActivity
import com.cylano.official.match_center.MatchCenterActivity
import com.cylano.official.matches.LeagueTableFullScreenActivity
import com.cylano.official.menu.MenuActivity
import com.cylano.official.news.detail.NewsDetailActivity
import com.cylano.official.pay_per_view.live.PayPerViewLiveGameActivity
import com.cylano.official.player_profile.PlayerProfileActivity
import com.cylano.official.user_identification.edit_profile.EditProfileActivity
import com.cylano.official.user_identification.login.LoginActivity
import com.cylano.official.user_identification.password.ChangePasswordActivity
import com.cylano.official.user_identification.password.ResetPasswordActivity
import com.cylano.official.user_identification.register.RegistrationActivity
import com.cylano.official.user_identification.register.RegistrationStepTwoActivity
import com.cylano.official.video.detail.VideoDetailActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The methods have no bodies because Dagger reads only their signatures and return types. Each
 * activity type may be returned by just one such method, since a second factory for the same class
 * is a duplicate binding error.
 */
@Module
internal abstract class ActivityModule {

    @VideoPlayerScope
    @ContributesAndroidInjector
    abstract fun bindVideoPlayerActivity(): VideoDetailActivity

    @GalleryScope
    @ContributesAndroidInjector
    abstract fun bindGalleryActivity(): GalleryActivity

    /**
     * RegistrationActivity and RegistrationStepTwoActivity below share RegistrationScope, but each
     * gets its own subcomponent, so scoped objects are not shared between the two screens.
     */
    @RegistrationScope
    @ContributesAndroidInjector
    abstract fun bindRegistrationActivity(): RegistrationActivity

    @PrimaryScope
    @ContributesAndroidInjector
    abstract fun bindPayPerViewLiveGameActivity(): PayPerViewLiveGameActivity

    /**
     * With no scope annotation, this subcomponent may not hold scoped bindings of its own. It can
     * still reach the parent's Singleton ones.
     */
    @ContributesAndroidInjector
    abstract fun bindPrimaryActivity(): MainActivity

    @MatchCenterScope
    @ContributesAndroidInjector
    abstract fun bindMatchCenterActivity(): MatchCenterActivity

    @SplashScope
    @ContributesAndroidInjector
    abstract fun bindSplashActivity(): SplashActivity

    @OverflowScope
    @ContributesAndroidInjector
    abstract fun bindOverflowActivity(): MenuActivity

    @EditProfileScope
    @ContributesAndroidInjector
    abstract fun bindEditProfileActivity(): EditProfileActivity

    @RegistrationScope
    @ContributesAndroidInjector
    abstract fun bindRegistrationStepTwoActivity(): RegistrationStepTwoActivity

    @LoginScope
    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    @PlayerProfileScope
    @ContributesAndroidInjector
    abstract fun bindPlayerProfileActivity(): PlayerProfileActivity

    @NewsArticleScope
    @ContributesAndroidInjector
    abstract fun bindNewsArticleActivity(): NewsDetailActivity

    @LeagueTableFullScreenScope
    @ContributesAndroidInjector
    abstract fun bindLeagueTableFullScreenActivity(): LeagueTableFullScreenActivity

    @ResetPasswordScope
    @ContributesAndroidInjector
    abstract fun bindResetPasswordActivity(): ResetPasswordActivity

    @ChangePasswordScope
    @ContributesAndroidInjector
    abstract fun bindChangePasswordActivity(): ChangePasswordActivity
}
