/*
 * Sets NewsDetailActivity's gigyaHelper and tts fields from two Dagger providers. injectMembers
 * resolves each provider once per call and passes the value to the matching static setter, which
 * assigns the field directly. The setters can also be used alone to set a single field.
 */
package com.cylano.official.news.detail;

import com.cylano.official.audio.TextToSpeechRepository;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  private final Provider<GigyaHelper> gigyaHelperProvider;

  private final Provider<TextToSpeechRepository> ttsProvider;

  public NewsDetailActivity_MembersInjector(Provider<GigyaHelper> gigyaHelperProvider,
      Provider<TextToSpeechRepository> ttsProvider) {
    this.gigyaHelperProvider = gigyaHelperProvider;
    this.ttsProvider = ttsProvider;
  }

  public static MembersInjector<NewsDetailActivity> create(Provider<GigyaHelper> gigyaHelperProvider,
      Provider<TextToSpeechRepository> ttsProvider) {
    return new NewsDetailActivity_MembersInjector(gigyaHelperProvider, ttsProvider);
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    // If resolving gigyaHelper throws, tts stays unassigned because the second get never runs.
    injectGigyaHelper(instance, gigyaHelperProvider.get());
    injectTts(instance, ttsProvider.get());
  }

  public static void injectGigyaHelper(NewsDetailActivity instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }

  public static void injectTts(NewsDetailActivity instance, TextToSpeechRepository tts) {
    instance.tts = tts;
  }
}
