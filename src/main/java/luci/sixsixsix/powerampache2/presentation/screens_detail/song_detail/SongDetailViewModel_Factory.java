/*
 * Builds SongDetailViewModel instances for dependency injection from eight providers of
 * server-info, song, artist and plugin use cases. create stores the providers once, and each later
 * get() call pulls one value from every provider and hands them to newInstance, which calls the
 * view model constructor. The providers are kept and passed in one fixed order. That order must
 * match the SongDetailViewModel constructor parameter list, since all eight values are passed by
 * position.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.ServerInfoStateFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsChromecastPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsLyricsPluginInstalledUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.LyricsFromPluginUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.SongDataFromPluginUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongFromIdUseCase;

/**
 * Holds only providers, not resolved use cases, so no use case is requested until get() runs; the
 * graph can be wired before any of them exist.
 */
public final class SongDetailViewModel_Factory implements Factory<SongDetailViewModel> {
  /**
   * All eight fields are final and set once in the constructor; none is ever reassigned.
   */
  private final Provider<ServerInfoStateFlowUseCase> serverInfoStateFlowUseCaseProvider;

  private final Provider<SongFromIdUseCase> songFromIdUseCaseProvider;

  private final Provider<RecommendedArtistsUseCase> recommendedArtistsUseCaseProvider;

  private final Provider<IsLyricsPluginInstalledUseCase> isLyricsPluginInstalledUseCaseProvider;

  private final Provider<LyricsFromPluginUseCase> getLyricsUrlFromPluginUseCaseProvider;

  private final Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider;

  private final Provider<SongDataFromPluginUseCase> getSongInfoPluginUseCaseProvider;

  private final Provider<IsChromecastPluginInstalled> isChromecastPluginInstalledProvider;

  /**
   * Private so that instances come only from create; the arguments are stored as given with no
   * null check, so a null provider fails only later, on the first get() call.
   */
  private SongDetailViewModel_Factory(
      Provider<ServerInfoStateFlowUseCase> serverInfoStateFlowUseCaseProvider,
      Provider<SongFromIdUseCase> songFromIdUseCaseProvider,
      Provider<RecommendedArtistsUseCase> recommendedArtistsUseCaseProvider,
      Provider<IsLyricsPluginInstalledUseCase> isLyricsPluginInstalledUseCaseProvider,
      Provider<LyricsFromPluginUseCase> getLyricsUrlFromPluginUseCaseProvider,
      Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider,
      Provider<SongDataFromPluginUseCase> getSongInfoPluginUseCaseProvider,
      Provider<IsChromecastPluginInstalled> isChromecastPluginInstalledProvider) {
    this.serverInfoStateFlowUseCaseProvider = serverInfoStateFlowUseCaseProvider;
    this.songFromIdUseCaseProvider = songFromIdUseCaseProvider;
    this.recommendedArtistsUseCaseProvider = recommendedArtistsUseCaseProvider;
    this.isLyricsPluginInstalledUseCaseProvider = isLyricsPluginInstalledUseCaseProvider;
    this.getLyricsUrlFromPluginUseCaseProvider = getLyricsUrlFromPluginUseCaseProvider;
    this.isInfoPluginInstalledProvider = isInfoPluginInstalledProvider;
    this.getSongInfoPluginUseCaseProvider = getSongInfoPluginUseCaseProvider;
    this.isChromecastPluginInstalledProvider = isChromecastPluginInstalledProvider;
  }

  @Override
  public SongDetailViewModel get() {
    // Every call asks each provider again, in declared order, so whether two view models share a
    // use case instance depends on how each provider is scoped; a provider that throws stops
    // construction before the view model is made.
    return newInstance(serverInfoStateFlowUseCaseProvider.get(), songFromIdUseCaseProvider.get(), recommendedArtistsUseCaseProvider.get(), isLyricsPluginInstalledUseCaseProvider.get(), getLyricsUrlFromPluginUseCaseProvider.get(), isInfoPluginInstalledProvider.get(), getSongInfoPluginUseCaseProvider.get(), isChromecastPluginInstalledProvider.get());
  }

  /**
   * Static entry point that wires this factory into the graph; it only stores the providers and
   * resolves none of them.
   */
  public static SongDetailViewModel_Factory create(
      Provider<ServerInfoStateFlowUseCase> serverInfoStateFlowUseCaseProvider,
      Provider<SongFromIdUseCase> songFromIdUseCaseProvider,
      Provider<RecommendedArtistsUseCase> recommendedArtistsUseCaseProvider,
      Provider<IsLyricsPluginInstalledUseCase> isLyricsPluginInstalledUseCaseProvider,
      Provider<LyricsFromPluginUseCase> getLyricsUrlFromPluginUseCaseProvider,
      Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider,
      Provider<SongDataFromPluginUseCase> getSongInfoPluginUseCaseProvider,
      Provider<IsChromecastPluginInstalled> isChromecastPluginInstalledProvider) {
    return new SongDetailViewModel_Factory(serverInfoStateFlowUseCaseProvider, songFromIdUseCaseProvider, recommendedArtistsUseCaseProvider, isLyricsPluginInstalledUseCaseProvider, getLyricsUrlFromPluginUseCaseProvider, isInfoPluginInstalledProvider, getSongInfoPluginUseCaseProvider, isChromecastPluginInstalledProvider);
  }

  /**
   * Takes use cases that are already resolved, so a view model can also be built directly, for
   * example with hand-made instances, without going through providers.
   */
  public static SongDetailViewModel newInstance(ServerInfoStateFlowUseCase serverInfoStateFlowUseCase,
      SongFromIdUseCase songFromIdUseCase, RecommendedArtistsUseCase recommendedArtistsUseCase,
      IsLyricsPluginInstalledUseCase isLyricsPluginInstalledUseCase,
      LyricsFromPluginUseCase getLyricsUrlFromPluginUseCase,
      IsInfoPluginInstalled isInfoPluginInstalled,
      SongDataFromPluginUseCase getSongInfoPluginUseCase,
      IsChromecastPluginInstalled isChromecastPluginInstalled) {
    return new SongDetailViewModel(serverInfoStateFlowUseCase, songFromIdUseCase, recommendedArtistsUseCase, isLyricsPluginInstalledUseCase, getLyricsUrlFromPluginUseCase, isInfoPluginInstalled, getSongInfoPluginUseCase, isChromecastPluginInstalled);
  }
}
