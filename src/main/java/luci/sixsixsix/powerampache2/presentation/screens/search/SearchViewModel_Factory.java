/*
 * Supplies SearchViewModel instances to Dagger: create() keeps eight providers, and each get()
 * resolves every one and passes the results to newInstance(), which runs the SearchViewModel
 * constructor. Nothing is resolved before get(), so a repository or use case is only looked up
 * when a view model is needed. Whether repeated get() calls share those dependencies depends on
 * their own bindings, not on this class.
 */
package luci.sixsixsix.powerampache2.presentation.screens.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.MusicRepository;
import luci.sixsixsix.powerampache2.domain.SongsRepository;
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsByGenreUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase;
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<MusicRepository> musicRepositoryProvider;

  private final Provider<ArtistsByGenreUseCase> artistsByGenreUseCaseProvider;

  private final Provider<ArtistsUseCase> artistsUseCaseProvider;

  private final Provider<AlbumsUseCase> albumsUseCaseProvider;

  private final Provider<PlaylistsUseCase> playlistsUseCaseProvider;

  private final Provider<SongsRepository> songsRepositoryProvider;

  /**
   * Named settingsFlowProvider, but it fills the settingsFlowUseCase parameter of newInstance();
   * arguments are matched by position, not by name.
   */
  private final Provider<LocalSettingsFlowUseCase> settingsFlowProvider;

  private final Provider<MusicPlaylistManager> playlistManagerProvider;

  private SearchViewModel_Factory(Provider<MusicRepository> musicRepositoryProvider,
      Provider<ArtistsByGenreUseCase> artistsByGenreUseCaseProvider,
      Provider<ArtistsUseCase> artistsUseCaseProvider,
      Provider<AlbumsUseCase> albumsUseCaseProvider,
      Provider<PlaylistsUseCase> playlistsUseCaseProvider,
      Provider<SongsRepository> songsRepositoryProvider,
      Provider<LocalSettingsFlowUseCase> settingsFlowProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider) {
    this.musicRepositoryProvider = musicRepositoryProvider;
    this.artistsByGenreUseCaseProvider = artistsByGenreUseCaseProvider;
    this.artistsUseCaseProvider = artistsUseCaseProvider;
    this.albumsUseCaseProvider = albumsUseCaseProvider;
    this.playlistsUseCaseProvider = playlistsUseCaseProvider;
    this.songsRepositoryProvider = songsRepositoryProvider;
    this.settingsFlowProvider = settingsFlowProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call builds a new view model. Arguments are evaluated left to right, so if, say, the
    // fourth provider throws, the last four are never asked and nothing is built.
    return newInstance(musicRepositoryProvider.get(), artistsByGenreUseCaseProvider.get(), artistsUseCaseProvider.get(), albumsUseCaseProvider.get(), playlistsUseCaseProvider.get(), songsRepositoryProvider.get(), settingsFlowProvider.get(), playlistManagerProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<MusicRepository> musicRepositoryProvider,
      Provider<ArtistsByGenreUseCase> artistsByGenreUseCaseProvider,
      Provider<ArtistsUseCase> artistsUseCaseProvider,
      Provider<AlbumsUseCase> albumsUseCaseProvider,
      Provider<PlaylistsUseCase> playlistsUseCaseProvider,
      Provider<SongsRepository> songsRepositoryProvider,
      Provider<LocalSettingsFlowUseCase> settingsFlowProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider) {
    // The constructor is private, so this is the only way to get a factory; a null provider is not
    // rejected here and only surfaces as a NullPointerException from get().
    return new SearchViewModel_Factory(musicRepositoryProvider, artistsByGenreUseCaseProvider, artistsUseCaseProvider, albumsUseCaseProvider, playlistsUseCaseProvider, songsRepositoryProvider, settingsFlowProvider, playlistManagerProvider);
  }

  /**
   * Lets a caller pass resolved dependencies directly. The eight arguments go to the constructor
   * in the same order, so a new SearchViewModel parameter must be added here, in create(), in the
   * fields and in get(), all at one matching position.
   */
  public static SearchViewModel newInstance(MusicRepository musicRepository,
      ArtistsByGenreUseCase artistsByGenreUseCase, ArtistsUseCase artistsUseCase,
      AlbumsUseCase albumsUseCase, PlaylistsUseCase playlistsUseCase,
      SongsRepository songsRepository, LocalSettingsFlowUseCase settingsFlowUseCase,
      MusicPlaylistManager playlistManager) {
    return new SearchViewModel(musicRepository, artistsByGenreUseCase, artistsUseCase, albumsUseCase, playlistsUseCase, songsRepository, settingsFlowUseCase, playlistManager);
  }
}
