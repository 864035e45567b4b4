/*
 * Wires VideoDetailActivity into injection; the module is named after a video player. The
 * subcomponent Factory is mapped under VideoDetailActivity.class, and one subcomponent is created
 * per injected activity.
 */
package com.cylano.official.dagger;

import com.cylano.official.video.detail.VideoDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindVideoPlayerActivity.VideoDetailActivitySubcomponent.class
)
public abstract class ActivityModule_BindVideoPlayerActivity {
  private ActivityModule_BindVideoPlayerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VideoDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoDetailActivitySubcomponent.Factory builder);

  @VideoPlayerScope
  @Subcomponent
  public interface VideoDetailActivitySubcomponent extends AndroidInjector<VideoDetailActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoDetailActivity> {}
  }
}
