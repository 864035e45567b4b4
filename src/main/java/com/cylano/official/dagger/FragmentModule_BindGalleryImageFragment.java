/*
 * Registers a GalleryScope subcomponent that injects GalleryImageFragment through dagger.android's
 * class-keyed injector map.
 */
package com.cylano.official.dagger;

import com.cylano.official.gallery.GalleryImageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
            FragmentModule_BindGalleryImageFragment.GalleryImageFragmentSubcomponent.class,
    }
)
public abstract class FragmentModule_BindGalleryImageFragment {

  // Not meant to be instantiated.
  private FragmentModule_BindGalleryImageFragment() {}


    // Keyed by GalleryImageFragment.class, so the dispatching injector picks this factory when
    // that fragment requests injection.
    @Binds
    @IntoMap
    @ClassKey(GalleryImageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GalleryImageFragmentSubcomponent.Factory builder);

  // GalleryScope binds scoped objects to one subcomponent, so they are shared within a single
  // fragment's injection and rebuilt for the next.
  @GalleryScope
  @Subcomponent
  public interface GalleryImageFragmentSubcomponent extends AndroidInjector<GalleryImageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GalleryImageFragment> {}
  }
}
