/*
 * Constructs ShareManagerImpl from three song use cases: SongFromIdUseCase, SongShareLinkUseCase
 * and GetSongsUseCase. The create method captures a provider for each. On every call, get asks
 * each provider for a value and forwards the three values to newInstance.
 */
package luci.sixsixsix.powerampache2.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.songs.GetSongsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongFromIdUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongShareLinkUseCase;

public final class ShareManagerImpl_Factory implements Factory<ShareManagerImpl> {
  private final Provider<SongFromIdUseCase> getSongFromIdUseCaseProvider;

  private final Provider<SongShareLinkUseCase> getSongShareLinkUseCaseProvider;

  private final Provider<GetSongsUseCase> searchSongsUseCaseProvider;

  /**
   * The field names do not all match their types: GetSongsUseCase is held as
   * searchSongsUseCaseProvider. Position in the argument list, not the name, decides which
   * constructor parameter each provider fills.
   */
  private ShareManagerImpl_Factory(Provider<SongFromIdUseCase> getSongFromIdUseCaseProvider,
      Provider<SongShareLinkUseCase> getSongShareLinkUseCaseProvider,
      Provider<GetSongsUseCase> searchSongsUseCaseProvider) {
    this.getSongFromIdUseCaseProvider = getSongFromIdUseCaseProvider;
    this.getSongShareLinkUseCaseProvider = getSongShareLinkUseCaseProvider;
    this.searchSongsUseCaseProvider = searchSongsUseCaseProvider;
  }

  @Override
  public ShareManagerImpl get() {
    // Providers are read in declaration order on each call, and each call yields a new
    // ShareManagerImpl.
    return newInstance(getSongFromIdUseCaseProvider.get(), getSongShareLinkUseCaseProvider.get(), searchSongsUseCaseProvider.get());
  }

  public static ShareManagerImpl_Factory create(
      Provider<SongFromIdUseCase> getSongFromIdUseCaseProvider,
      Provider<SongShareLinkUseCase> getSongShareLinkUseCaseProvider,
      Provider<GetSongsUseCase> searchSongsUseCaseProvider) {
    return new ShareManagerImpl_Factory(getSongFromIdUseCaseProvider, getSongShareLinkUseCaseProvider, searchSongsUseCaseProvider);
  }

  /**
   * Lets code that already holds the three use cases build the manager without going through
   * providers.
   */
  public static ShareManagerImpl newInstance(SongFromIdUseCase getSongFromIdUseCase,
      SongShareLinkUseCase getSongShareLinkUseCase, GetSongsUseCase searchSongsUseCase) {
    return new ShareManagerImpl(getSongFromIdUseCase, getSongShareLinkUseCase, searchSongsUseCase);
  }
}
