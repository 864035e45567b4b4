/*
 * Wires NewsDetailActivity into dagger.android injection; note that the module's name differs from
 * the activity it binds. The subcomponent Factory is mapped under NewsDetailActivity.class, and
 * each injection creates a new subcomponent.
 */
package com.cylano.official.dagger;

import com.cylano.official.news.detail.NewsDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module declares an {@link android.app.Activity} sub component. */
@dagger.Module(
    subcomponents = ActivityModule_BindNewsArticleActivity.NewsDetailActivitySubcomponent.class
)
public abstract class ActivityModule_BindNewsArticleActivity {
  private ActivityModule_BindNewsArticleActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewsDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsDetailActivitySubcomponent.Factory builder);

  @NewsArticleScope
  @Subcomponent
  public interface NewsDetailActivitySubcomponent extends AndroidInjector<NewsDetailActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NewsDetailActivity> {}
  }
}
