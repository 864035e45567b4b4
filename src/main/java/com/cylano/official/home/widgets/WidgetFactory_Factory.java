/*
 * Builds WidgetFactory objects. The constructor and create only store the six providers, so
 * nothing is resolved until get runs. get wraps five of the providers (news, video, team, products
 * and the live-match view model) in lazy holders, resolves only DeviceInfo at once, and passes all
 * six to the constructor through newInstance. Each get call builds a new WidgetFactory with its
 * own lazy holders.
 */
package com.cylano.official.home.widgets;

import com.cylano.official.data.repository.NewsRepository;
import com.cylano.official.data.repository.ProductsRepository;
import com.cylano.official.data.repository.TeamRepository;
import com.cylano.official.data.repository.VideoRepository;
import com.cylano.official.home.LiveMatchViewModel;
import com.cylano.official.util.DeviceInfo;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetFactory_Factory implements Factory<WidgetFactory> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<ProductsRepository> productRepositoryProvider;

  private final Provider<LiveMatchViewModel> liveMatchViewModelProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public WidgetFactory_Factory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ProductsRepository> productRepositoryProvider,
      Provider<LiveMatchViewModel> liveMatchViewModelProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.liveMatchViewModelProvider = liveMatchViewModelProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public WidgetFactory get() {
    // DoubleCheck.lazy defers each provider's get until the factory first calls get on the holder,
    // then returns that same cached result on later calls. A repository or LiveMatchViewModel the
    // factory never touches is never created. DeviceInfo is fetched eagerly here, so a failure in
    // its provider surfaces as soon as the factory is built.
    return newInstance(DoubleCheck.lazy(newsRepositoryProvider), DoubleCheck.lazy(videoRepositoryProvider), DoubleCheck.lazy(teamRepositoryProvider), DoubleCheck.lazy(productRepositoryProvider), DoubleCheck.lazy(liveMatchViewModelProvider), deviceInfoProvider.get());
  }

  public static WidgetFactory_Factory create(Provider<NewsRepository> newsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ProductsRepository> productRepositoryProvider,
      Provider<LiveMatchViewModel> liveMatchViewModelProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new WidgetFactory_Factory(newsRepositoryProvider, videoRepositoryProvider, teamRepositoryProvider, productRepositoryProvider, liveMatchViewModelProvider, deviceInfoProvider);
  }

  /**
   * Argument order must match the WidgetFactory constructor: news, video, team, products, live
   * match, then device info.
   */
  public static WidgetFactory newInstance(Lazy<NewsRepository> newsRepository,
      Lazy<VideoRepository> videoRepository, Lazy<TeamRepository> teamRepository,
      Lazy<ProductsRepository> productRepository, Lazy<LiveMatchViewModel> liveMatchViewModel,
      DeviceInfo deviceInfo) {
    return new WidgetFactory(newsRepository, videoRepository, teamRepository, productRepository, liveMatchViewModel, deviceInfo);
  }
}
