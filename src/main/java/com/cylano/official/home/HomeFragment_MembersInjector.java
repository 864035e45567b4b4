/*
 * Assigns a WidgetFactory, a GigyaHelper and a TextToSpeechRepository to a HomeFragment, each
 * taken from its own provider. injectMembers asks the three providers in that order and passes
 * each value to a static setter that writes the matching field directly. The setters can also be
 * called on their own to set a single field.
 */
package com.cylano.official.home;

import com.cylano.official.audio.TextToSpeechRepository;
import com.cylano.official.home.widgets.WidgetFactory;
import com.cylano.official.user_profile.GigyaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<WidgetFactory> widgetFactoryProvider;

  private final Provider<GigyaHelper> gigyaHelperProvider;

  private final Provider<TextToSpeechRepository> ttsProvider;

  public HomeFragment_MembersInjector(Provider<WidgetFactory> widgetFactoryProvider,
      Provider<GigyaHelper> gigyaHelperProvider, Provider<TextToSpeechRepository> ttsProvider) {
    this.widgetFactoryProvider = widgetFactoryProvider;
    this.gigyaHelperProvider = gigyaHelperProvider;
    this.ttsProvider = ttsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<WidgetFactory> widgetFactoryProvider,
      Provider<GigyaHelper> gigyaHelperProvider, Provider<TextToSpeechRepository> ttsProvider) {
    return new HomeFragment_MembersInjector(widgetFactoryProvider, gigyaHelperProvider, ttsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider is asked once per call. Injecting the same fragment a second time fetches
    // again and overwrites all three fields.
    injectWidgetFactory(instance, widgetFactoryProvider.get());
    injectGigyaHelper(instance, gigyaHelperProvider.get());
    injectTts(instance, ttsProvider.get());
  }

  public static void injectWidgetFactory(HomeFragment instance, WidgetFactory widgetFactory) {
    // A direct field write requires widgetFactory, gigyaHelper and tts to be non-private in
    // HomeFragment.
    instance.widgetFactory = widgetFactory;
  }

  public static void injectGigyaHelper(HomeFragment instance, GigyaHelper gigyaHelper) {
    instance.gigyaHelper = gigyaHelper;
  }

  public static void injectTts(HomeFragment instance, TextToSpeechRepository tts) {
    instance.tts = tts;
  }
}
