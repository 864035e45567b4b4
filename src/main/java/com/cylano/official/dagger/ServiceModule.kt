/*
 * Gives LiveAudioService its own unscoped injector subcomponent so the service can receive
 * injected fields.
 */
package com.cylano.official.dagger

import com.cylano.official.live_audio.LiveAudioService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun bindLiveAudioService(): LiveAudioService

}
