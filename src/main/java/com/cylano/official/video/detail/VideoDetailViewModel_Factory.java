/*
 * Builds VideoDetailViewModel instances from providers of the video, live and match repositories.
 * create wraps the three providers in a factory, and get() resolves each one and passes the
 * results to newInstance. newInstance calls the constructor directly, for callers that already
 * hold the repositories.
 */
package com.cylano.official.video.detail;

import com.cylano.official.data.repository.LiveRepository;
import com.cylano.official.data.repository.MatchRepository;
import com.cylano.official.data.repository.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDetailViewModel_Factory implements Factory<VideoDetailViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public VideoDetailViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public VideoDetailViewModel get() {
    // A new view model is built on every call, with the repositories requested in the
    // constructor's argument order: video, live, then match.
    return newInstance(videoRepositoryProvider.get(), liveRepositoryProvider.get(), matchRepositoryProvider.get());
  }

  public static VideoDetailViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new VideoDetailViewModel_Factory(videoRepositoryProvider, liveRepositoryProvider, matchRepositoryProvider);
  }

  // Takes the repositories as already resolved values, so no provider lookup happens here.
  public static VideoDetailViewModel newInstance(VideoRepository videoRepository,
      LiveRepository liveRepository, MatchRepository matchRepository) {
    return new VideoDetailViewModel(videoRepository, liveRepository, matchRepository);
  }
}
