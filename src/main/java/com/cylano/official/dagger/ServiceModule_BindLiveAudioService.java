/*
 * Does the same class-keyed injector registration for LiveAudioService, a service rather than a
 * fragment. Its Factory entry goes into the parent component's map, and each injection of the
 * service creates its own LiveAudioServiceSubcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.live_audio.LiveAudioService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_BindLiveAudioService.LiveAudioServiceSubcomponent.class)
public abstract class ServiceModule_BindLiveAudioService {

    @Binds
    @IntoMap
    @ClassKey(LiveAudioService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LiveAudioServiceSubcomponent.Factory factory);

    private ServiceModule_BindLiveAudioService() {
    }

    /**
     * It has no scope and no modules, so it uses only the parent's bindings and keeps no scoped
     * instances of its own.
     */
    @Subcomponent
    public interface LiveAudioServiceSubcomponent extends AndroidInjector<LiveAudioService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LiveAudioService> {}
    }
}
