/*
 * Makes GalleryActivity injectable. The @Binds @IntoMap @ClassKey method adds the subcomponent
 * Factory to the map of injector factories, keyed by GalleryActivity.class. Each injected activity
 * then gets a fresh subcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.gallery.GalleryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindGalleryActivity.GalleryActivitySubcomponent.class
)
public abstract class ActivityModule_BindGalleryActivity {
  private ActivityModule_BindGalleryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GalleryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GalleryActivitySubcomponent.Factory builder);

  @GalleryScope
  @Subcomponent
  public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GalleryActivity> {}
  }
}
