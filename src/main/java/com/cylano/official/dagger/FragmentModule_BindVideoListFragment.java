/*
 * Adds VideoCategoryFragment to the class-keyed map of injector factories under a module whose
 * name differs from the fragment's. A lookup by the fragment's class returns this Factory, which
 * creates an unscoped subcomponent to inject it.
 */
package com.cylano.official.dagger;

import com.cylano.official.video.category.VideoCategoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindVideoListFragment.VideoCategoryFragmentSubcomponent.class)
public abstract class FragmentModule_BindVideoListFragment {

    /**
     * The key is VideoCategoryFragment, so it is that class, not the module's name, that decides
     * which fragment uses this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoCategoryFragmentSubcomponent.Factory factory);

    private FragmentModule_BindVideoListFragment() {
    }

    @Subcomponent
    public interface VideoCategoryFragmentSubcomponent extends AndroidInjector<VideoCategoryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoCategoryFragment> {}
    }
}
