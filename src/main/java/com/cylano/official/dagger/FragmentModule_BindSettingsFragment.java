/*
 * Makes SettingsFragment injectable. The Factory entry, keyed by the fragment's class, is what the
 * parent component's map returns when it is asked to inject a SettingsFragment, and each call
 * builds a fresh SettingsFragmentSubcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.menu.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_BindSettingsFragment {

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory factory);

    private FragmentModule_BindSettingsFragment() {
    }

    /**
     * It has no scope annotation, so it cannot hold scoped bindings of its own.
     */
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
    }
}
