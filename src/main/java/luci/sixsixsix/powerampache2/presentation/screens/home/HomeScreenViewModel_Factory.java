/*
 * Builds HomeScreenViewModel instances for Dagger. create stores eight providers, and get asks
 * each for its current value and hands all eight to newInstance, which calls the constructor
 * directly. The providers cover albums, most-played and recommended artists, playlists,
 * recommended albums, offline mode and songs by artist. The constructor only stores the providers,
 * so building the factory resolves none of them.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.AlbumsRepository;
import luci.sixsixsix.powerampache2.domain.usecase.albums.RecommendedAlbumsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.artists.MostPlayedArtistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.artists.SongsFromArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;

public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  /**
   * There is one provider per constructor argument, kept in the same order as
   * HomeScreenViewModel's parameters, and none is read until get.
   */
  private final Provider<AlbumsRepository> albumsRepositoryProvider;

  private final Provider<MostPlayedArtistsUseCase> mostPlayedArtistsUseCaseProvider;

  private final Provider<PlaylistsUseCase> playlistsUseCaseProvider;

  private final Provider<PlaylistsFlow> playlistsFlowProvider;

  private final Provider<RecommendedArtistsFlow> recommendedArtistsFlowProvider;

  private final Provider<RecommendedAlbumsFlow> recommendedAlbumsFlowProvider;

  /**
   * The offline-mode use case is also injected into ArtistsViewModel's factory, each time through
   * that factory's own provider field.
   */
  private final Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider;

  private final Provider<SongsFromArtistUseCase> songsFromArtistUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory. It performs no checks, so a null
   * provider fails with a NullPointerException only when get calls it.
   */
  private HomeScreenViewModel_Factory(Provider<AlbumsRepository> albumsRepositoryProvider,
      Provider<MostPlayedArtistsUseCase> mostPlayedArtistsUseCaseProvider,
      Provider<PlaylistsUseCase> playlistsUseCaseProvider,
      Provider<PlaylistsFlow> playlistsFlowProvider,
      Provider<RecommendedArtistsFlow> recommendedArtistsFlowProvider,
      Provider<RecommendedAlbumsFlow> recommendedAlbumsFlowProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<SongsFromArtistUseCase> songsFromArtistUseCaseProvider) {
    this.albumsRepositoryProvider = albumsRepositoryProvider;
    this.mostPlayedArtistsUseCaseProvider = mostPlayedArtistsUseCaseProvider;
    this.playlistsUseCaseProvider = playlistsUseCaseProvider;
    this.playlistsFlowProvider = playlistsFlowProvider;
    this.recommendedArtistsFlowProvider = recommendedArtistsFlowProvider;
    this.recommendedAlbumsFlowProvider = recommendedAlbumsFlowProvider;
    this.offlineModeFlowUseCaseProvider = offlineModeFlowUseCaseProvider;
    this.songsFromArtistUseCaseProvider = songsFromArtistUseCaseProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // The order of get calls here must match newInstance's parameter order. Two calls produce two
    // distinct HomeScreenViewModel objects, while whether they share the same AlbumsRepository
    // depends on how that provider is scoped.
    return newInstance(albumsRepositoryProvider.get(), mostPlayedArtistsUseCaseProvider.get(), playlistsUseCaseProvider.get(), playlistsFlowProvider.get(), recommendedArtistsFlowProvider.get(), recommendedAlbumsFlowProvider.get(), offlineModeFlowUseCaseProvider.get(), songsFromArtistUseCaseProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it only stores the providers and creates nothing
   * else.
   */
  public static HomeScreenViewModel_Factory create(
      Provider<AlbumsRepository> albumsRepositoryProvider,
      Provider<MostPlayedArtistsUseCase> mostPlayedArtistsUseCaseProvider,
      Provider<PlaylistsUseCase> playlistsUseCaseProvider,
      Provider<PlaylistsFlow> playlistsFlowProvider,
      Provider<RecommendedArtistsFlow> recommendedArtistsFlowProvider,
      Provider<RecommendedAlbumsFlow> recommendedAlbumsFlowProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<SongsFromArtistUseCase> songsFromArtistUseCaseProvider) {
    return new HomeScreenViewModel_Factory(albumsRepositoryProvider, mostPlayedArtistsUseCaseProvider, playlistsUseCaseProvider, playlistsFlowProvider, recommendedArtistsFlowProvider, recommendedAlbumsFlowProvider, offlineModeFlowUseCaseProvider, songsFromArtistUseCaseProvider);
  }

  /**
   * Usable without providers, for example to build the ViewModel from dependencies that are
   * already resolved. It does nothing beyond calling the constructor.
   */
  public static HomeScreenViewModel newInstance(AlbumsRepository albumsRepository,
      MostPlayedArtistsUseCase mostPlayedArtistsUseCase, PlaylistsUseCase playlistsUseCase,
      PlaylistsFlow playlistsFlow, RecommendedArtistsFlow recommendedArtistsFlow,
      RecommendedAlbumsFlow recommendedAlbumsFlow, OfflineModeFlowUseCase offlineModeFlowUseCase,
      SongsFromArtistUseCase songsFromArtistUseCase) {
    return new HomeScreenViewModel(albumsRepository, mostPlayedArtistsUseCase, playlistsUseCase, playlistsFlow, recommendedArtistsFlow, recommendedAlbumsFlow, offlineModeFlowUseCase, songsFromArtistUseCase);
  }
}
