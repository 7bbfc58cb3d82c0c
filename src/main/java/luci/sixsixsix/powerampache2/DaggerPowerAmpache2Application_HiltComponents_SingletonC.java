/*
 * Builds and holds the application's dependency graph with Dagger Hilt, as a chain of nested
 * components: application, activity-retained, activity, fragment, view, view model and service.
 * SingletonCImpl owns the application-wide providers. Each child component keeps references to its
 * parents and reads their providers directly rather than receiving copies. All provider fields are
 * assigned inside constructors, and no object is built until some provider's get runs, which
 * dispatches on an integer id inside a SwitchingProvider. Providers wrapped in DoubleCheck keep
 * one instance per component; private helper methods and bare providers build a new object on
 * every call.
 */
package luci.sixsixsix.powerampache2;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.AudioAttributes;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.session.MediaSession;
import androidx.work.Configuration;

import coil.ImageLoader;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import luci.sixsixsix.powerampache2.alarm.AlarmReceiver;
import luci.sixsixsix.powerampache2.alarm.AlarmReceiver_MembersInjector;
import luci.sixsixsix.powerampache2.alarm.PingScheduler;
import luci.sixsixsix.powerampache2.common.ShareManagerImpl;
import luci.sixsixsix.powerampache2.common.WorkerHelperImpl;
import luci.sixsixsix.powerampache2.data.AlbumsRepositoryImpl;
import luci.sixsixsix.powerampache2.data.AmpachePreferencesRepositoryImpl;
import luci.sixsixsix.powerampache2.data.ArtistsRepositoryImpl;
import luci.sixsixsix.powerampache2.data.MusicRepositoryImpl;
import luci.sixsixsix.powerampache2.data.PlaylistsRepositoryImpl;
import luci.sixsixsix.powerampache2.data.PluginRepositoryImpl;
import luci.sixsixsix.powerampache2.data.SettingsRepositoryImpl;
import luci.sixsixsix.powerampache2.data.SharedPreferencesManagerImpl;
import luci.sixsixsix.powerampache2.data.SongsRepositoryImpl;
import luci.sixsixsix.powerampache2.data.error.ErrorHandlerImpl;
import luci.sixsixsix.powerampache2.data.local.DbDataSourceImpl;
import luci.sixsixsix.powerampache2.data.local.MusicDatabase;
import luci.sixsixsix.powerampache2.data.local.StorageManagerImpl;
import luci.sixsixsix.powerampache2.data.local.datasource.AlbumsDbDataSourceImpl;
import luci.sixsixsix.powerampache2.data.local.datasource.ArtistsDbDataSourceImpl;
import luci.sixsixsix.powerampache2.data.local.datasource.PlaylistsDbDataSourceImpl;
import luci.sixsixsix.powerampache2.data.local.datasource.SongsDbDataSourceImpl;
import luci.sixsixsix.powerampache2.data.offlinemode.AlbumsOfflineDataSourceImpl;
import luci.sixsixsix.powerampache2.data.offlinemode.ArtistsOfflineDataSourceImpl;
import luci.sixsixsix.powerampache2.data.offlinemode.PlaylistsOfflineDataSourceImpl;
import luci.sixsixsix.powerampache2.data.offlinemode.SongsOfflineDataSourceImpl;
import luci.sixsixsix.powerampache2.data.plugins.ChromecastPluginClient;
import luci.sixsixsix.powerampache2.data.plugins.ChromecastPluginDataSourceImpl;
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginClient;
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginDataSourceImpl;
import luci.sixsixsix.powerampache2.data.plugins.LyricsPluginClient;
import luci.sixsixsix.powerampache2.data.plugins.LyricsPluginDataSourceImpl;
import luci.sixsixsix.powerampache2.data.remote.AmpacheInterceptor;
import luci.sixsixsix.powerampache2.data.remote.AmpacheOkHttpClientBuilder;
import luci.sixsixsix.powerampache2.data.remote.MainNetwork;
import luci.sixsixsix.powerampache2.data.remote.datasource.AlbumsRemoteDataSourceImpl;
import luci.sixsixsix.powerampache2.data.remote.datasource.ArtistsRemoteDataSourceImpl;
import luci.sixsixsix.powerampache2.data.remote.datasource.PlaylistsRemoteDataSourceImpl;
import luci.sixsixsix.powerampache2.data.remote.datasource.SongsRemoteDataSourceImpl;
import luci.sixsixsix.powerampache2.di.AppModule_ProvideAudioAttributesFactory;
import luci.sixsixsix.powerampache2.di.AppModule_ProvideConfigProviderFactory;
import luci.sixsixsix.powerampache2.di.AppModule_ProvideImageLoaderFactory;
import luci.sixsixsix.powerampache2.di.AppModule_ProvidePlayerCacheFactory;
import luci.sixsixsix.powerampache2.di.AppModule_ProvideWorkManagerConfigurationFactory;
import luci.sixsixsix.powerampache2.di.AppModule_ProviderErrorHandlerUserStringsFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideAmpacheApiFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideAmpacheOkHttpClientBuilderFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideApplicationScopeFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideDataSourceFactoryFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideDateMapperFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideImageLoaderBuilderFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideMusicDatabaseFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideOkHttpFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideRetrofitFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideSleepTimerEventBusFactory;
import luci.sixsixsix.powerampache2.di.DataModule_ProvideWeakApplicationContextFactory;
import luci.sixsixsix.powerampache2.di.ServiceModule_ProvideMediaSessionFactory;
import luci.sixsixsix.powerampache2.di.ServiceModule_ProvideNotificationManagerFactory;
import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus;
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsRemoteDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsOfflineModeDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsRemoteDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsOfflineDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsRemoteDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.SongsOfflineDataSource;
import luci.sixsixsix.powerampache2.domain.usecase.DownloadSongUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.PingUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.ServerInfoStateFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.SessionFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumFromIdUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsFromArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.albums.RecommendedAlbumsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsByGenreUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.LikeArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.MostPlayedArtistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.SongsFromArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistFlow;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.SongsFromPlaylistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.AlbumDataFromPluginUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.ArtistDataFromPluginUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsChromecastPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsLyricsPluginInstalledUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.LyricsFromPluginUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.SendQueueToChromecastUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.SongDataFromPluginUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ChangeSortModeUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ClearCustomDownloadLocationUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.DeleteAllDownloadedSongsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.GetCustomDownloadLocationUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.GetLocalSettingsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.IsOfflineModeEnabledUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SaveLocalSettingsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SetCustomDownloadLocationUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerSetEndTimestampUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerSetWaitSongEndUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerWaitSongEnd;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleGlobalShuffleUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleOfflineModeUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.GetSongsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.OfflineSongsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongFromIdUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongShareLinkUseCase;
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider;
import luci.sixsixsix.powerampache2.domain.utils.DataStringsProvider;
import luci.sixsixsix.powerampache2.domain.utils.StorageManager;
import luci.sixsixsix.powerampache2.domain.utils.WorkerHelper;
import luci.sixsixsix.powerampache2.errorlogger.di.ErrorHandlerModule_ProvideErrorHandlerApiFactory;
import luci.sixsixsix.powerampache2.errorlogger.remote.ErrorHandlerApi;
import luci.sixsixsix.powerampache2.player.MusicController;
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager;
import luci.sixsixsix.powerampache2.player.PlayerManager;
import luci.sixsixsix.powerampache2.player.SimpleMediaNotificationManager;
import luci.sixsixsix.powerampache2.player.SimpleMediaService;
import luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler;
import luci.sixsixsix.powerampache2.player.SimpleMediaService_MembersInjector;
import luci.sixsixsix.powerampache2.presentation.MainActivity;
import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateViewModel;
import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialogViewModel;
import luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialogViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.notifications.NotificationsViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.notifications.NotificationsViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.notifications.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.notifications.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.offline.OfflineSongsViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.offline.OfflineSongsViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.offline.OfflineSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.offline.OfflineSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.playlists.PlaylistsViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.playlists.PlaylistsViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.playlists.PlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.playlists.PlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.plugins.PluginsViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.plugins.PluginsViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.plugins.PluginsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.plugins.PluginsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.search.SearchViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.search.SearchViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.AmpacheUserPreferencesViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.AmpacheUserPreferencesViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.AmpacheUserPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.AmpacheUserPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.songs.SongsViewModel;
import luci.sixsixsix.powerampache2.presentation.screens.songs.SongsViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens.songs.SongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens.songs.SongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail.AlbumDetailViewModel;
import luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail.AlbumDetailViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail.AlbumDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail.AlbumDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailViewModel;
import luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail.PlaylistDetailViewModel;
import luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail.PlaylistDetailViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail.PlaylistDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail.PlaylistDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.SongDetailViewModel;
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.SongDetailViewModel_HiltModules;
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.SongDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.SongDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import luci.sixsixsix.powerampache2.worker.SongDownloadWorkerFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point of the graph. The only constructor is private, so the sole way in is builder(), then
 * applicationContextModule(...), then build(). Nothing else in the file creates a root component.
 */
public final class DaggerPowerAmpache2Application_HiltComponents_SingletonC {
  private DaggerPowerAmpache2Application_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. Builders share nothing, so building twice yields two
   * independent graphs, each with its own database, HTTP client, player and error handler.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module the root component needs. build refuses to run until that module
   * has been supplied.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Stores the module that supplies the Application and its Context. Preconditions.checkNotNull
     * throws NullPointerException on null, so a missing module fails here rather than at the first
     * Context lookup deep inside a provider. Returns this for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if applicationContextModule was never
     * set, so no component can exist without a Context source. The returned SingletonCImpl has
     * every provider field assigned but has not yet built a single dependency.
     */
    public PowerAmpache2Application_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Application-wide component. Each Provider field holds one of two kinds of provider. A
   * DoubleCheck wrapper keeps the first object it builds for the component's lifetime. A bare
   * SwitchingProvider builds a new object on every get. The private helper methods also build a
   * new, uncached object on each call, but that object is usually wired to cached singletons.
   */
  private static final class SingletonCImpl extends PowerAmpache2Application_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to every SwitchingProvider, so that get can reach sibling provider
     * fields and helper methods at lookup time rather than at construction time.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached. Every data source, repository and the AmpacheInterceptor that asks for a
     * MusicDatabase receives this same instance.
     */
    private Provider<MusicDatabase> provideMusicDatabaseProvider;

    private Provider<ConfigProvider> provideConfigProvider;

    private Provider<AmpacheInterceptor> ampacheInterceptorProvider;

    private Provider<WeakReference<Context>> provideWeakApplicationContextProvider;

    private Provider<SharedPreferencesManagerImpl> sharedPreferencesManagerImplProvider;

    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<MainNetwork> provideAmpacheApiProvider;

    private Provider<DbDataSourceImpl> dbDataSourceImplProvider;

    private Provider<ErrorHandlerApi> provideErrorHandlerApiProvider;

    private Provider<CoroutineScope> provideApplicationScopeProvider;

    private Provider<ErrorHandlerImpl> errorHandlerImplProvider;

    private Provider<MusicRepositoryImpl> musicRepositoryImplProvider;

    /**
     * Bare provider: each get would construct a new StorageManagerImpl. In this file consumers
     * only use bindStorageManagerProvider, which wraps this one, so in practice a single instance
     * is shared.
     */
    private Provider<StorageManagerImpl> storageManagerImplProvider;

    /**
     * StorageManager interface binding over the implementation provider above. DoubleCheck here is
     * what makes the storage manager a single shared object for SongsRepositoryImpl and
     * SettingsRepositoryImpl.
     */
    private Provider<StorageManager> bindStorageManagerProvider;

    private Provider<WorkerHelperImpl> workerHelperImplProvider;

    private Provider<WorkerHelper> bindWorkerHelperProvider;

    /**
     * Implementation provider for the offline songs source. Like storage and worker helper, it is
     * unscoped and is read only through the cached interface provider on the next field.
     */
    private Provider<SongsOfflineDataSourceImpl> songsOfflineDataSourceImplProvider;

    private Provider<SongsOfflineDataSource> songsOfflineDataSourceProvider;

    private Provider<SongsDbDataSourceImpl> songsDbDataSourceImplProvider;

    private Provider<SongsRemoteDataSourceImpl> songsRemoteDataSourceImplProvider;

    private Provider<LyricsPluginDataSourceImpl> lyricsPluginDataSourceImplProvider;

    private Provider<LyricsPluginClient> lyricsPluginClientProvider;

    private Provider<InfoPluginDataSourceImpl> infoPluginDataSourceImplProvider;

    private Provider<InfoPluginClient> infoPluginClientProvider;

    private Provider<SongsRepositoryImpl> songsRepositoryImplProvider;

    /**
     * Cached builder that only provideImageLoaderProvider reads in this file, so only one
     * ImageLoader.Builder is created, even though its construction pulls a fresh OkHttp client
     * builder.
     */
    private Provider<ImageLoader.Builder> provideImageLoaderBuilderProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<SleepTimerEventBus> provideSleepTimerEventBusProvider;

    private Provider<PlaylistsDbDataSourceImpl> playlistsDbDataSourceImplProvider;

    private Provider<PlaylistsOfflineDataSourceImpl> playlistsOfflineDataSourceImplProvider;

    private Provider<PlaylistsOfflineDataSource> playlistsOfflineDataSourceProvider;

    private Provider<PlaylistsRemoteDataSourceImpl> playlistsRemoteDataSourceImplProvider;

    private Provider<PlaylistsRemoteDataSource> playlistsRemoteDataSourceProvider;

    private Provider<PlaylistsRepositoryImpl> playlistsRepositoryImplProvider;

    private Provider<PlaylistsFlow> playlistsFlowProvider;

    private Provider<MusicPlaylistManager> musicPlaylistManagerProvider;

    private Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    private Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider;

    private Provider<LocalSettingsFlowUseCase> localSettingsFlowUseCaseProvider;

    private Provider<ArtistsRemoteDataSourceImpl> artistsRemoteDataSourceImplProvider;

    private Provider<ArtistsRemoteDataSource> artistsRemoteDataSourceProvider;

    private Provider<ArtistsDbDataSourceImpl> artistsDbDataSourceImplProvider;

    private Provider<AlbumsDbDataSourceImpl> albumsDbDataSourceImplProvider;

    private Provider<ArtistsOfflineDataSourceImpl> artistsOfflineDataSourceImplProvider;

    private Provider<ArtistsOfflineModeDataSource> artistsOfflineDataSourceProvider;

    private Provider<ArtistsRepositoryImpl> artistsRepositoryImplProvider;

    private Provider<ChromecastPluginClient> chromecastPluginClientProvider;

    private Provider<PluginRepositoryImpl> pluginRepositoryImplProvider;

    private Provider<AlbumsOfflineDataSourceImpl> albumsOfflineDataSourceImplProvider;

    private Provider<AlbumsRemoteDataSourceImpl> albumsRemoteDataSourceImplProvider;

    private Provider<AlbumsRemoteDataSource> albumsRemoteDataSourceProvider;

    private Provider<AlbumsRepositoryImpl> albumsRepositoryImplProvider;

    private Provider<OfflineSongsFlow> offlineSongsFlowProvider;

    private Provider<AmpachePreferencesRepositoryImpl> ampachePreferencesRepositoryImplProvider;

    private Provider<PingScheduler> pingSchedulerProvider;

    private Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider;

    private Provider<RecommendedArtistsFlow> recommendedArtistsFlowProvider;

    private Provider<RecommendedAlbumsFlow> recommendedAlbumsFlowProvider;

    /**
     * Cached media service handler. MainViewModel and QueueViewModel both receive this instance,
     * so they act on the same PlayerManager and MusicPlaylistManager.
     */
    private Provider<SimpleMediaServiceHandler> simpleMediaServiceHandlerProvider;

    /**
     * Cached player manager. It is shared by SimpleMediaServiceHandler, the service component's
     * MediaSession and notification manager, and field injection into SimpleMediaService, because
     * each of them reads this one provider.
     */
    private Provider<PlayerManager> playerManagerProvider;

    private Provider<AudioAttributes> provideAudioAttributesProvider;

    private Provider<SimpleCache> providePlayerCacheProvider;

    private Provider<ShareManagerImpl> shareManagerImplProvider;

    private Provider<MusicController> musicControllerProvider;

    private Provider<PlaylistFlow> playlistFlowProvider;

    private Provider<ClearCustomDownloadLocationUseCase> clearCustomDownloadLocationUseCaseProvider;

    private Provider<GetCustomDownloadLocationUseCase> getCustomDownloadLocationUseCaseProvider;

    private Provider<SetCustomDownloadLocationUseCase> setCustomDownloadLocationUseCaseProvider;

    /**
     * Stores the module, then runs the three initialize steps in order. These steps only assign
     * provider fields and build no dependency, so construction is cheap. Every field is set before
     * the constructor returns, which is what lets SwitchingProvider.get read any sibling field
     * later without seeing null.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    /**
     * Builds a new AmpacheOkHttpClientBuilder on each call from the cached preferences manager and
     * config provider. Three callers use it: the OkHttpClient case (id 3), the image-loader
     * builder case (id 24) and defaultDataSourceFactory. Each of them gets a distinct builder
     * object, but all three builders share the same preferences and config instances.
     */
    private AmpacheOkHttpClientBuilder ampacheOkHttpClientBuilder() {
      return DataModule_ProvideAmpacheOkHttpClientBuilderFactory.provideAmpacheOkHttpClientBuilder(sharedPreferencesManagerImplProvider.get(), provideConfigProvider.get());
    }

    /**
     * Rebuilt from the application Context on each call. Its only caller in this file is the
     * ErrorHandlerImpl case (id 9). That handler is cached, so in practice one strings provider is
     * created per graph.
     */
    private DataStringsProvider dataStringsProvider() {
      return AppModule_ProviderErrorHandlerUserStringsFactory.providerErrorHandlerUserStrings(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Unscoped: each call wraps the singleton SongsRepositoryImpl in a new use case object.
     * songDownloadWorkerFactory and MainViewModel each get their own instance, but both reach the
     * same repository.
     */
    private DownloadSongUseCase downloadSongUseCase() {
      return new DownloadSongUseCase(songsRepositoryImplProvider.get());
    }

    /**
     * Called only from configuration(). Each call builds a new worker factory that holds a new
     * DownloadSongUseCase.
     */
    private SongDownloadWorkerFactory songDownloadWorkerFactory() {
      return new SongDownloadWorkerFactory(downloadSongUseCase());
    }

    /**
     * Supplies the WorkManager Configuration injected into the application. The path runs
     * configuration, then songDownloadWorkerFactory, then downloadSongUseCase, then
     * songsRepositoryImplProvider. Calling it therefore forces the whole songs repository graph to
     * be built: network, database, error handler, storage manager, worker helper and plugin
     * sources.
     */
    private Configuration configuration() {
      return AppModule_ProvideWorkManagerConfigurationFactory.provideWorkManagerConfiguration(songDownloadWorkerFactory());
    }

    /**
     * New PingUseCase per call over the singleton MusicRepositoryImpl. Used by AlarmReceiver
     * injection and by the AuthViewModel case, which therefore hold separate use case objects over
     * the same repository.
     */
    private PingUseCase pingUseCase() {
      return new PingUseCase(musicRepositoryImplProvider.get());
    }

    /**
     * Not cached. Its only caller is the PluginRepositoryImpl case (id 40), which is cached, so
     * one Chromecast data source exists around the single ChromecastPluginClient.
     */
    private ChromecastPluginDataSourceImpl chromecastPluginDataSourceImpl() {
      return new ChromecastPluginDataSourceImpl(chromecastPluginClientProvider.get());
    }

    /**
     * Unscoped over the shared preferences manager. Only PingScheduler (id 47) receives one.
     */
    private SleepTimerSetEndTimestampUseCase sleepTimerSetEndTimestampUseCase() {
      return new SleepTimerSetEndTimestampUseCase(sharedPreferencesManagerImplProvider.get());
    }

    /**
     * Unscoped as well. PingScheduler and MusicController each get their own reset use case
     * object, and both write through the same SharedPreferencesManagerImpl.
     */
    private SleepTimerResetUseCase sleepTimerResetUseCase() {
      return new SleepTimerResetUseCase(sharedPreferencesManagerImplProvider.get());
    }

    /**
     * Builds a new DefaultDataSource.Factory on each call from the Context, the shared preferences
     * manager and a fresh OkHttp client builder. Its only caller is the PlayerManager case (id
     * 52), which is cached, so one factory exists per graph.
     */
    private DefaultDataSource.Factory defaultDataSourceFactory() {
      return DataModule_ProvideDataSourceFactoryFactory.provideDataSourceFactory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPreferencesManagerImplProvider.get(), ampacheOkHttpClientBuilder());
    }

    /**
     * songFromIdUseCase, songShareLinkUseCase and getSongsUseCase each return a new object over
     * the one SongsRepositoryImpl. Their callers are ShareManagerImpl (all three),
     * SongDetailViewModel (song from id) and SongsViewModel (get songs).
     */
    private SongFromIdUseCase songFromIdUseCase() {
      return new SongFromIdUseCase(songsRepositoryImplProvider.get());
    }

    private SongShareLinkUseCase songShareLinkUseCase() {
      return new SongShareLinkUseCase(songsRepositoryImplProvider.get());
    }

    private GetSongsUseCase getSongsUseCase() {
      return new GetSongsUseCase(songsRepositoryImplProvider.get());
    }

    /**
     * Unscoped and read by both MusicController and SettingsViewModel. Each gets its own object
     * over the same preferences manager, so a value written by one is seen by the other.
     */
    private SleepTimerWaitSongEnd sleepTimerWaitSongEnd() {
      return new SleepTimerWaitSongEnd(sharedPreferencesManagerImplProvider.get());
    }

    /**
     * Assigns providers for ids 0 to 34. Ids are keys into SwitchingProvider.get, not a creation
     * order. For example, songsRepositoryImplProvider uses id 0 yet is assigned after most of its
     * dependencies. Out-of-order assignment is harmless because lookups run only after all three
     * initialize steps have finished.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideMusicDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<MusicDatabase>(singletonCImpl, 5));
      this.provideConfigProvider = DoubleCheck.provider(new SwitchingProvider<ConfigProvider>(singletonCImpl, 6));
      this.ampacheInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AmpacheInterceptor>(singletonCImpl, 4));
      this.provideWeakApplicationContextProvider = DoubleCheck.provider(new SwitchingProvider<WeakReference<Context>>(singletonCImpl, 8));
      this.sharedPreferencesManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferencesManagerImpl>(singletonCImpl, 7));
      // Trace of a first provideAmpacheApiProvider.get(). Case 1 asks Retrofit (id 2). Retrofit
      // asks OkHttp (id 3). OkHttp needs AmpacheInterceptor (id 4, which pulls MusicDatabase id 5
      // and ConfigProvider id 6) plus ampacheOkHttpClientBuilder (preferences id 7, which needs
      // weak Context id 8). Every provider on that path is cached, so later calls return the same
      // objects.
      this.provideOkHttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideAmpacheApiProvider = DoubleCheck.provider(new SwitchingProvider<MainNetwork>(singletonCImpl, 1));
      this.dbDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<DbDataSourceImpl>(singletonCImpl, 10));
      this.provideErrorHandlerApiProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandlerApi>(singletonCImpl, 11));
      this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 12));
      this.errorHandlerImplProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandlerImpl>(singletonCImpl, 9));
      this.musicRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MusicRepositoryImpl>(singletonCImpl, 14));
      // Bare SwitchingProvider with no caching. It must be assigned before the next line, because
      // DoubleCheck.provider receives the field's current value immediately rather than looking it
      // up later.
      this.storageManagerImplProvider = new SwitchingProvider<>(singletonCImpl, 13);
      // The raw cast bridges the implementation-typed provider to the StorageManager-typed field.
      // Caching happens here, on the interface side.
      this.bindStorageManagerProvider = DoubleCheck.provider((Provider) storageManagerImplProvider);
      // Same pattern for WorkerHelper: an uncached implementation provider, then a cached
      // interface wrapper that consumers use.
      this.workerHelperImplProvider = new SwitchingProvider<>(singletonCImpl, 15);
      this.bindWorkerHelperProvider = DoubleCheck.provider((Provider) workerHelperImplProvider);
      this.songsOfflineDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.songsOfflineDataSourceProvider = DoubleCheck.provider((Provider) songsOfflineDataSourceImplProvider);
      this.songsDbDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<SongsDbDataSourceImpl>(singletonCImpl, 17));
      this.songsRemoteDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<SongsRemoteDataSourceImpl>(singletonCImpl, 18));
      this.lyricsPluginDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<LyricsPluginDataSourceImpl>(singletonCImpl, 19));
      this.lyricsPluginClientProvider = DoubleCheck.provider(new SwitchingProvider<LyricsPluginClient>(singletonCImpl, 20));
      this.infoPluginDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<InfoPluginDataSourceImpl>(singletonCImpl, 21));
      this.infoPluginClientProvider = DoubleCheck.provider(new SwitchingProvider<InfoPluginClient>(singletonCImpl, 22));
      // SongsRepositoryImpl takes twelve collaborators, all from cached providers. Building it
      // therefore also fixes the shared instances of the Ampache API, database, error handler,
      // storage manager, worker helper and the lyrics and info plugin sources.
      this.songsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SongsRepositoryImpl>(singletonCImpl, 0));
      this.provideImageLoaderBuilderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader.Builder>(singletonCImpl, 24));
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 23));
      this.provideSleepTimerEventBusProvider = DoubleCheck.provider(new SwitchingProvider<SleepTimerEventBus>(singletonCImpl, 25));
      this.playlistsDbDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistsDbDataSourceImpl>(singletonCImpl, 27));
      // Playlists offline and remote sources follow the same pattern: an uncached implementation
      // provider, wrapped by a cached interface provider on the following line.
      this.playlistsOfflineDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, 28);
      this.playlistsOfflineDataSourceProvider = DoubleCheck.provider((Provider) playlistsOfflineDataSourceImplProvider);
      this.playlistsRemoteDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, 29);
      this.playlistsRemoteDataSourceProvider = DoubleCheck.provider((Provider) playlistsRemoteDataSourceImplProvider);
      this.playlistsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistsRepositoryImpl>(singletonCImpl, 26));
      this.playlistsFlowProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistsFlow>(singletonCImpl, 30));
      // MusicPlaylistManager takes no arguments and is cached. Every view model,
      // SimpleMediaServiceHandler and MusicController that asks for it shares one instance.
      this.musicPlaylistManagerProvider = DoubleCheck.provider(new SwitchingProvider<MusicPlaylistManager>(singletonCImpl, 31));
      // Assigned before settingsRepositoryImplProvider, the repository it depends on. This is fine
      // because case 32 reads that field only when get runs, after construction has finished.
      this.offlineModeFlowUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<OfflineModeFlowUseCase>(singletonCImpl, 32));
      this.settingsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepositoryImpl>(singletonCImpl, 33));
      this.localSettingsFlowUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LocalSettingsFlowUseCase>(singletonCImpl, 34));
    }

    /**
     * Assigns ids 35 to 50 together with 53 and 54. The player's audio attributes and cache are
     * set here, while PlayerManager itself is set in initialize3.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Artists remote source: uncached implementation provider, then a cached interface provider.
      // All artist repository calls therefore share one remote source.
      this.artistsRemoteDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, 36);
      this.artistsRemoteDataSourceProvider = DoubleCheck.provider((Provider) artistsRemoteDataSourceImplProvider);
      this.artistsDbDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<ArtistsDbDataSourceImpl>(singletonCImpl, 37));
      this.albumsDbDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<AlbumsDbDataSourceImpl>(singletonCImpl, 38));
      this.artistsOfflineDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, 39);
      this.artistsOfflineDataSourceProvider = DoubleCheck.provider((Provider) artistsOfflineDataSourceImplProvider);
      this.artistsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ArtistsRepositoryImpl>(singletonCImpl, 35));
      this.chromecastPluginClientProvider = DoubleCheck.provider(new SwitchingProvider<ChromecastPluginClient>(singletonCImpl, 41));
      this.pluginRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PluginRepositoryImpl>(singletonCImpl, 40));
      // Cached directly and passed as its implementation type to AlbumsRepositoryImpl. The artist
      // and song offline sources, by contrast, go through interface wrappers.
      this.albumsOfflineDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<AlbumsOfflineDataSourceImpl>(singletonCImpl, 43));
      this.albumsRemoteDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, 44);
      this.albumsRemoteDataSourceProvider = DoubleCheck.provider((Provider) albumsRemoteDataSourceImplProvider);
      this.albumsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AlbumsRepositoryImpl>(singletonCImpl, 42));
      this.offlineSongsFlowProvider = DoubleCheck.provider(new SwitchingProvider<OfflineSongsFlow>(singletonCImpl, 45));
      this.ampachePreferencesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AmpachePreferencesRepositoryImpl>(singletonCImpl, 46));
      // PingScheduler is cached. AuthViewModel and SettingsViewModel therefore receive the same
      // scheduler object.
      this.pingSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<PingScheduler>(singletonCImpl, 47));
      this.sleepTimerEndTimestampFlowProvider = DoubleCheck.provider(new SwitchingProvider<SleepTimerEndTimestampFlow>(singletonCImpl, 48));
      this.recommendedArtistsFlowProvider = DoubleCheck.provider(new SwitchingProvider<RecommendedArtistsFlow>(singletonCImpl, 49));
      this.recommendedAlbumsFlowProvider = DoubleCheck.provider(new SwitchingProvider<RecommendedAlbumsFlow>(singletonCImpl, 50));
      // Audio attributes and the player cache are cached, so PlayerManager (id 52) is the only
      // object built around each of them in this graph.
      this.provideAudioAttributesProvider = DoubleCheck.provider(new SwitchingProvider<AudioAttributes>(singletonCImpl, 53));
      this.providePlayerCacheProvider = DoubleCheck.provider(new SwitchingProvider<SimpleCache>(singletonCImpl, 54));
    }

    /**
     * Assigns the remaining ids 51, 52 and 55 to 60. SimpleMediaServiceHandler (51) is assigned
     * after PlayerManager (52), its dependency, but either order would work because lookups are
     * deferred.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      // Single player for the graph. Its first get builds AudioAttributes (id 53), a
      // DefaultDataSource.Factory and the SimpleCache (id 54), each exactly once.
      this.playerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(singletonCImpl, 52));
      this.simpleMediaServiceHandlerProvider = DoubleCheck.provider(new SwitchingProvider<SimpleMediaServiceHandler>(singletonCImpl, 51));
      this.shareManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<ShareManagerImpl>(singletonCImpl, 55));
      // Cached MusicController, combining nine collaborators. MainViewModel receives this same
      // instance each time one is built.
      this.musicControllerProvider = DoubleCheck.provider(new SwitchingProvider<MusicController>(singletonCImpl, 56));
      this.playlistFlowProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistFlow>(singletonCImpl, 57));
      // The three custom download location use cases are cached. Sibling settings use cases such
      // as SleepTimerSetWaitSongEndUseCase are instead built anew on every call.
      this.clearCustomDownloadLocationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ClearCustomDownloadLocationUseCase>(singletonCImpl, 58));
      this.getCustomDownloadLocationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetCustomDownloadLocationUseCase>(singletonCImpl, 59));
      this.setCustomDownloadLocationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SetCustomDownloadLocationUseCase>(singletonCImpl, 60));
    }

    /**
     * Field injection hook for the Application instance. It delegates to the private helper that
     * sets the three members.
     */
    @Override
    public void injectPowerAmpache2Application(PowerAmpache2Application powerAmpache2Application) {
      injectPowerAmpache2Application2(powerAmpache2Application);
    }

    /**
     * Field injection hook for AlarmReceiver. It delegates to the private helper that sets four
     * members.
     */
    @Override
    public void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
      injectAlarmReceiver2(alarmReceiver);
    }

    /**
     * Returns an empty immutable set, so this component contributes no Boolean flag to that
     * multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder tied to this singleton component. The caller must supply a
     * SavedStateHandleHolder before build, or build throws.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new builder. Every ServiceCImpl built from it keeps its own MediaSession
     * and notification manager providers.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the worker configuration, image loader and config provider. configuration() builds a
     * fresh worker-factory chain, but that chain ends at the singleton SongsRepositoryImpl. The
     * image loader and config provider are the cached singletons, shared with the rest of the
     * graph.
     */
    private PowerAmpache2Application injectPowerAmpache2Application2(
        PowerAmpache2Application instance) {
      PowerAmpache2Application_MembersInjector.injectWorkerFactoryConfiguration(instance, configuration());
      PowerAmpache2Application_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      PowerAmpache2Application_MembersInjector.injectConfigProvider(instance, provideConfigProvider.get());
      return instance;
    }

    /**
     * PingUseCase is created fresh for each injected receiver. The error handler, coroutine scope
     * and SleepTimerEventBus are cached, so a receiver publishes to the same event bus that
     * MusicController reads.
     */
    private AlarmReceiver injectAlarmReceiver2(AlarmReceiver instance) {
      AlarmReceiver_MembersInjector.injectPingUseCase(instance, pingUseCase());
      AlarmReceiver_MembersInjector.injectErrorHandler(instance, errorHandlerImplProvider.get());
      AlarmReceiver_MembersInjector.injectApplicationCoroutineScope(instance, provideApplicationScopeProvider.get());
      AlarmReceiver_MembersInjector.injectSleepTimerEventBus(instance, provideSleepTimerEventBusProvider.get());
      return instance;
    }

    /**
     * One provider class serves every application-level binding, and the id chosen at construction
     * selects which object get builds. Holding the component rather than concrete dependencies
     * lets get resolve those dependencies at call time, so field assignment order does not matter.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new object; caching happens only in a DoubleCheck wrapper around this
        // provider. Cases call other providers' get, so one request can build a chain. For
        // example, case 30 asks for playlistsRepositoryImplProvider, whose case 26 pulls seven
        // more providers.
        switch (id) {
          case 0: // luci.sixsixsix.powerampache2.data.SongsRepositoryImpl 
          return (T) new SongsRepositoryImpl(singletonCImpl.provideAmpacheApiProvider.get(), singletonCImpl.provideMusicDatabaseProvider.get(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.bindStorageManagerProvider.get(), singletonCImpl.bindWorkerHelperProvider.get(), singletonCImpl.dbDataSourceImplProvider.get(), singletonCImpl.songsOfflineDataSourceProvider.get(), singletonCImpl.songsDbDataSourceImplProvider.get(), singletonCImpl.songsRemoteDataSourceImplProvider.get(), singletonCImpl.provideApplicationScopeProvider.get(), singletonCImpl.lyricsPluginDataSourceImplProvider.get(), singletonCImpl.infoPluginDataSourceImplProvider.get());

          case 1: // luci.sixsixsix.powerampache2.data.remote.MainNetwork 
          return (T) DataModule_ProvideAmpacheApiFactory.provideAmpacheApi(singletonCImpl.provideRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          return (T) DataModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpProvider.get());

          // Combines the cached interceptor with a fresh client builder. Since this case sits
          // behind DoubleCheck, it runs at most once, giving one OkHttpClient for Retrofit.
          case 3: // okhttp3.OkHttpClient 
          return (T) DataModule_ProvideOkHttpFactory.provideOkHttp(singletonCImpl.ampacheInterceptorProvider.get(), singletonCImpl.ampacheOkHttpClientBuilder());

          case 4: // luci.sixsixsix.powerampache2.data.remote.AmpacheInterceptor 
          return (T) new AmpacheInterceptor(singletonCImpl.provideMusicDatabaseProvider.get(), singletonCImpl.provideConfigProvider.get());

          // The database is built from the Application object rather than a plain Context.
          case 5: // luci.sixsixsix.powerampache2.data.local.MusicDatabase 
          return (T) DataModule_ProvideMusicDatabaseFactory.provideMusicDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 6: // luci.sixsixsix.powerampache2.domain.utils.ConfigProvider 
          return (T) AppModule_ProvideConfigProviderFactory.provideConfigProvider();

          case 7: // luci.sixsixsix.powerampache2.data.SharedPreferencesManagerImpl 
          return (T) new SharedPreferencesManagerImpl(singletonCImpl.provideWeakApplicationContextProvider.get());

          // Wraps the Application in a WeakReference. SharedPreferencesManagerImpl,
          // MusicController and MainViewModel all receive this one cached reference.
          case 8: // java.lang.ref.WeakReference<android.content.Context> 
          return (T) DataModule_ProvideWeakApplicationContextFactory.provideWeakApplicationContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // The error handler needs the database source, the remote error API, config, user
          // strings and the application scope. It is cached, and nearly every repository and view
          // model takes it.
          case 9: // luci.sixsixsix.powerampache2.data.error.ErrorHandlerImpl 
          return (T) new ErrorHandlerImpl(singletonCImpl.dbDataSourceImplProvider.get(), singletonCImpl.provideErrorHandlerApiProvider.get(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.dataStringsProvider(), singletonCImpl.provideApplicationScopeProvider.get());

          case 10: // luci.sixsixsix.powerampache2.data.local.DbDataSourceImpl 
          return (T) new DbDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          case 11: // luci.sixsixsix.powerampache2.errorlogger.remote.ErrorHandlerApi 
          return (T) ErrorHandlerModule_ProvideErrorHandlerApiFactory.provideErrorHandlerApi();

          case 12: // kotlinx.coroutines.CoroutineScope 
          return (T) DataModule_ProvideApplicationScopeFactory.provideApplicationScope();

          // StorageManagerImpl depends on MusicRepositoryImpl. This case is unscoped, but it is
          // reached only through the cached interface binding, so it runs at most once and builds
          // the music repository at most once.
          case 13: // luci.sixsixsix.powerampache2.data.local.StorageManagerImpl 
          return (T) new StorageManagerImpl(singletonCImpl.musicRepositoryImplProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferencesManagerImplProvider.get());

          // provideDateMapper is called directly, not through a cached provider, so each run of
          // this case builds its own date mapper. DoubleCheck limits this case to a single run.
          case 14: // luci.sixsixsix.powerampache2.data.MusicRepositoryImpl 
          return (T) new MusicRepositoryImpl(singletonCImpl.provideAmpacheApiProvider.get(), DataModule_ProvideDateMapperFactory.provideDateMapper(), singletonCImpl.provideMusicDatabaseProvider.get(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.provideApplicationScopeProvider.get());

          case 15: // luci.sixsixsix.powerampache2.common.WorkerHelperImpl 
          return (T) new WorkerHelperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // luci.sixsixsix.powerampache2.data.offlinemode.SongsOfflineDataSourceImpl 
          return (T) new SongsOfflineDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          case 17: // luci.sixsixsix.powerampache2.data.local.datasource.SongsDbDataSourceImpl 
          return (T) new SongsDbDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          case 18: // luci.sixsixsix.powerampache2.data.remote.datasource.SongsRemoteDataSourceImpl 
          return (T) new SongsRemoteDataSourceImpl(singletonCImpl.provideAmpacheApiProvider.get());

          case 19: // luci.sixsixsix.powerampache2.data.plugins.LyricsPluginDataSourceImpl 
          return (T) new LyricsPluginDataSourceImpl(singletonCImpl.lyricsPluginClientProvider.get());

          case 20: // luci.sixsixsix.powerampache2.data.plugins.LyricsPluginClient 
          return (T) new LyricsPluginClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // luci.sixsixsix.powerampache2.data.plugins.InfoPluginDataSourceImpl 
          return (T) new InfoPluginDataSourceImpl(singletonCImpl.infoPluginClientProvider.get());

          case 22: // luci.sixsixsix.powerampache2.data.plugins.InfoPluginClient 
          return (T) new InfoPluginClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Builds the loader from the cached builder (id 24). That builder in turn used a fresh
          // Ampache HTTP client builder, so image requests get their own client configuration.
          case 23: // coil.ImageLoader 
          return (T) AppModule_ProvideImageLoaderFactory.provideImageLoader(singletonCImpl.provideImageLoaderBuilderProvider.get());

          case 24: // coil.ImageLoader.Builder 
          return (T) DataModule_ProvideImageLoaderBuilderFactory.provideImageLoaderBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.ampacheOkHttpClientBuilder());

          case 25: // luci.sixsixsix.powerampache2.domain.SleepTimerEventBus 
          return (T) DataModule_ProvideSleepTimerEventBusFactory.provideSleepTimerEventBus();

          // Seven collaborators: the playlists db, offline and remote sources, the API, the
          // database, the error handler and config. The offline and remote sources come through
          // their cached interface wrappers.
          case 26: // luci.sixsixsix.powerampache2.data.PlaylistsRepositoryImpl 
          return (T) new PlaylistsRepositoryImpl(singletonCImpl.playlistsDbDataSourceImplProvider.get(), singletonCImpl.playlistsOfflineDataSourceProvider.get(), singletonCImpl.playlistsRemoteDataSourceProvider.get(), singletonCImpl.provideAmpacheApiProvider.get(), singletonCImpl.provideMusicDatabaseProvider.get(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.provideConfigProvider.get());

          case 27: // luci.sixsixsix.powerampache2.data.local.datasource.PlaylistsDbDataSourceImpl 
          return (T) new PlaylistsDbDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          case 28: // luci.sixsixsix.powerampache2.data.offlinemode.PlaylistsOfflineDataSourceImpl 
          return (T) new PlaylistsOfflineDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          case 29: // luci.sixsixsix.powerampache2.data.remote.datasource.PlaylistsRemoteDataSourceImpl 
          return (T) new PlaylistsRemoteDataSourceImpl(singletonCImpl.provideAmpacheApiProvider.get());

          case 30: // luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow 
          return (T) new PlaylistsFlow(singletonCImpl.playlistsRepositoryImplProvider.get());

          // No arguments; the cached wrapper keeps the one instance.
          case 31: // luci.sixsixsix.powerampache2.player.MusicPlaylistManager 
          return (T) new MusicPlaylistManager();

          case 32: // luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase 
          return (T) new OfflineModeFlowUseCase(singletonCImpl.settingsRepositoryImplProvider.get());

          case 33: // luci.sixsixsix.powerampache2.data.SettingsRepositoryImpl 
          return (T) new SettingsRepositoryImpl(singletonCImpl.provideAmpacheApiProvider.get(), singletonCImpl.provideMusicDatabaseProvider.get(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.bindStorageManagerProvider.get());

          case 34: // luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase 
          return (T) new LocalSettingsFlowUseCase(singletonCImpl.settingsRepositoryImplProvider.get());

          case 35: // luci.sixsixsix.powerampache2.data.ArtistsRepositoryImpl 
          return (T) new ArtistsRepositoryImpl(singletonCImpl.artistsRemoteDataSourceProvider.get(), singletonCImpl.artistsDbDataSourceImplProvider.get(), singletonCImpl.albumsDbDataSourceImplProvider.get(), singletonCImpl.songsDbDataSourceImplProvider.get(), singletonCImpl.artistsOfflineDataSourceProvider.get(), singletonCImpl.songsOfflineDataSourceProvider.get(), singletonCImpl.infoPluginDataSourceImplProvider.get(), singletonCImpl.provideAmpacheApiProvider.get(), singletonCImpl.provideMusicDatabaseProvider.get(), singletonCImpl.errorHandlerImplProvider.get());

          case 36: // luci.sixsixsix.powerampache2.data.remote.datasource.ArtistsRemoteDataSourceImpl 
          return (T) new ArtistsRemoteDataSourceImpl(singletonCImpl.provideAmpacheApiProvider.get());

          case 37: // luci.sixsixsix.powerampache2.data.local.datasource.ArtistsDbDataSourceImpl 
          return (T) new ArtistsDbDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          case 38: // luci.sixsixsix.powerampache2.data.local.datasource.AlbumsDbDataSourceImpl 
          return (T) new AlbumsDbDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          case 39: // luci.sixsixsix.powerampache2.data.offlinemode.ArtistsOfflineDataSourceImpl 
          return (T) new ArtistsOfflineDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          // The lyrics and info plugin sources passed here are the same cached instances that the
          // songs, artists and albums repositories hold. The Chromecast source is built once,
          // inside this cached case.
          case 40: // luci.sixsixsix.powerampache2.data.PluginRepositoryImpl 
          return (T) new PluginRepositoryImpl(singletonCImpl.lyricsPluginDataSourceImplProvider.get(), singletonCImpl.chromecastPluginDataSourceImpl(), singletonCImpl.infoPluginDataSourceImplProvider.get());

          case 41: // luci.sixsixsix.powerampache2.data.plugins.ChromecastPluginClient 
          return (T) new ChromecastPluginClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // luci.sixsixsix.powerampache2.data.AlbumsRepositoryImpl 
          return (T) new AlbumsRepositoryImpl(singletonCImpl.albumsDbDataSourceImplProvider.get(), singletonCImpl.albumsOfflineDataSourceImplProvider.get(), singletonCImpl.albumsRemoteDataSourceProvider.get(), singletonCImpl.infoPluginDataSourceImplProvider.get(), singletonCImpl.provideAmpacheApiProvider.get(), singletonCImpl.provideMusicDatabaseProvider.get(), singletonCImpl.errorHandlerImplProvider.get());

          case 43: // luci.sixsixsix.powerampache2.data.offlinemode.AlbumsOfflineDataSourceImpl 
          return (T) new AlbumsOfflineDataSourceImpl(singletonCImpl.provideMusicDatabaseProvider.get());

          case 44: // luci.sixsixsix.powerampache2.data.remote.datasource.AlbumsRemoteDataSourceImpl 
          return (T) new AlbumsRemoteDataSourceImpl(singletonCImpl.provideAmpacheApiProvider.get());

          case 45: // luci.sixsixsix.powerampache2.domain.usecase.songs.OfflineSongsFlow 
          return (T) new OfflineSongsFlow(singletonCImpl.songsRepositoryImplProvider.get());

          case 46: // luci.sixsixsix.powerampache2.data.AmpachePreferencesRepositoryImpl 
          return (T) new AmpachePreferencesRepositoryImpl(singletonCImpl.provideAmpacheApiProvider.get(), singletonCImpl.provideMusicDatabaseProvider.get(), singletonCImpl.errorHandlerImplProvider.get());

          // Combines the cached end-timestamp flow with fresh set and reset use cases. All three
          // work over the same SharedPreferencesManagerImpl, so what the scheduler writes is what
          // the flow reports.
          case 47: // luci.sixsixsix.powerampache2.alarm.PingScheduler 
          return (T) new PingScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sleepTimerEndTimestampFlowProvider.get(), singletonCImpl.sleepTimerSetEndTimestampUseCase(), singletonCImpl.sleepTimerResetUseCase(), singletonCImpl.provideApplicationScopeProvider.get());

          case 48: // luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow 
          return (T) new SleepTimerEndTimestampFlow(singletonCImpl.sharedPreferencesManagerImplProvider.get());

          case 49: // luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsFlow 
          return (T) new RecommendedArtistsFlow(singletonCImpl.artistsRepositoryImplProvider.get());

          case 50: // luci.sixsixsix.powerampache2.domain.usecase.albums.RecommendedAlbumsFlow 
          return (T) new RecommendedAlbumsFlow(singletonCImpl.albumsRepositoryImplProvider.get());

          // Takes the cached PlayerManager and MusicPlaylistManager, so the handler operates on
          // the same player that the service component injects.
          case 51: // luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler 
          return (T) new SimpleMediaServiceHandler(singletonCImpl.playerManagerProvider.get(), singletonCImpl.musicPlaylistManagerProvider.get(), singletonCImpl.errorHandlerImplProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Five inputs: Context, cached audio attributes, the preferences manager, a new data
          // source factory and the cached player cache.
          case 52: // luci.sixsixsix.powerampache2.player.PlayerManager 
          return (T) new PlayerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAudioAttributesProvider.get(), singletonCImpl.sharedPreferencesManagerImplProvider.get(), singletonCImpl.defaultDataSourceFactory(), singletonCImpl.providePlayerCacheProvider.get());

          case 53: // androidx.media3.common.AudioAttributes 
          return (T) AppModule_ProvideAudioAttributesFactory.provideAudioAttributes();

          // The player cache is built from the Context and the preferences manager. Because it is
          // cached, only one SimpleCache exists per graph.
          case 54: // androidx.media3.datasource.cache.SimpleCache 
          return (T) AppModule_ProvidePlayerCacheFactory.providePlayerCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferencesManagerImplProvider.get());

          case 55: // luci.sixsixsix.powerampache2.common.ShareManagerImpl 
          return (T) new ShareManagerImpl(singletonCImpl.songFromIdUseCase(), singletonCImpl.songShareLinkUseCase(), singletonCImpl.getSongsUseCase());

          // Nine inputs: Context, weak Context, SleepTimerEventBus, a new wait-song-end object,
          // the cached end-timestamp flow, a new reset use case, the application scope, the
          // playlist manager and the error handler.
          case 56: // luci.sixsixsix.powerampache2.player.MusicController 
          return (T) new MusicController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideWeakApplicationContextProvider.get(), singletonCImpl.provideSleepTimerEventBusProvider.get(), singletonCImpl.sleepTimerWaitSongEnd(), singletonCImpl.sleepTimerEndTimestampFlowProvider.get(), singletonCImpl.sleepTimerResetUseCase(), singletonCImpl.provideApplicationScopeProvider.get(), singletonCImpl.musicPlaylistManagerProvider.get(), singletonCImpl.errorHandlerImplProvider.get());

          case 57: // luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistFlow 
          return (T) new PlaylistFlow(singletonCImpl.playlistsRepositoryImplProvider.get());

          case 58: // luci.sixsixsix.powerampache2.domain.usecase.settings.ClearCustomDownloadLocationUseCase 
          return (T) new ClearCustomDownloadLocationUseCase(singletonCImpl.sharedPreferencesManagerImplProvider.get());

          case 59: // luci.sixsixsix.powerampache2.domain.usecase.settings.GetCustomDownloadLocationUseCase 
          return (T) new GetCustomDownloadLocationUseCase(singletonCImpl.sharedPreferencesManagerImplProvider.get());

          case 60: // luci.sixsixsix.powerampache2.domain.usecase.settings.SetCustomDownloadLocationUseCase 
          return (T) new SetCustomDownloadLocationUseCase(singletonCImpl.sharedPreferencesManagerImplProvider.get());

          // Reached only for an id that no case handles. Every id from 0 to 60 that the initialize
          // steps assign has a case, so adding a binding means adding both a field assignment and
          // a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the activity-retained component. It requires a SavedStateHandleHolder and carries
   * the singleton component down to it.
   */
  private static final class ActivityRetainedCBuilder implements PowerAmpache2Application_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null with NullPointerException, so a holder that is set is never null at build
      // time.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public PowerAmpache2Application_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Middle layer between the singleton and the activity component. It owns only the retained
   * lifecycle provider and passes itself and the singleton component to every activity builder it
   * creates.
   */
  private static final class ActivityRetainedCImpl extends PowerAmpache2Application_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached, so every getActivityRetainedLifecycle call on this component returns the same
      // lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder on each call. All activities built from it share this retained
      // component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider with a single case, id 0, for the retained lifecycle. Any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for a view inside a fragment. It keeps all four ancestor components and requires only
   * the View.
   */
  private static final class ViewWithFragmentCBuilder implements PowerAmpache2Application_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here; a missing view is caught in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PowerAmpache2Application_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if no view was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for fragments, carrying the singleton, retained and activity components. It requires
   * the Fragment.
   */
  private static final class FragmentCBuilder implements PowerAmpache2Application_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public PowerAmpache2Application_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views attached directly to an activity, without a fragment ancestor.
   */
  private static final class ViewCBuilder implements PowerAmpache2Application_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PowerAmpache2Application_HiltComponents.ViewC build() {
      // Throws IllegalStateException if no view was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for the activity component. It requires the Activity and links it to the singleton and
   * retained components.
   */
  private static final class ActivityCBuilder implements PowerAmpache2Application_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PowerAmpache2Application_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds its ancestor components but declares no bindings or provider fields of its own. The View
   * passed to the constructor is not stored.
   */
  private static final class ViewWithFragmentCImpl extends PowerAmpache2Application_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component with no bindings of its own. View model lookup and child-view builders both
   * route through the enclosing activity component.
   */
  private static final class FragmentCImpl extends PowerAmpache2Application_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so fragments resolve view models through the same key map and a
     * ViewModelCBuilder tied to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, carrying this fragment component as the parent of the view.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Holds its ancestor components but stores neither the View nor any binding.
   */
  private static final class ViewCImpl extends PowerAmpache2Application_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component. It builds the view model factory inputs and hands out fragment and view
   * builders. The Activity passed to the constructor is not stored.
   */
  private static final class ActivityCImpl extends PowerAmpache2Application_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: this component injects no members into MainActivity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Combines the key map with a new ViewModelCBuilder. Each call yields a new factory-factory,
     * so each one builds view model components from scratch.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings wrapped in LazyClassKeyMap, with values taken from each view
      // model's KeyModule. The expected size of 20 matches the 20 entries, and the same 20 view
      // models appear in getHiltViewModelMap.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(20).put(AddToPlaylistOrQueueDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddToPlaylistOrQueueDialogViewModel_HiltModules.KeyModule.provide()).put(AlbumDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlbumDetailViewModel_HiltModules.KeyModule.provide()).put(AlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlbumsViewModel_HiltModules.KeyModule.provide()).put(AmpacheUserPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AmpacheUserPreferencesViewModel_HiltModules.KeyModule.provide()).put(ArtistDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistDetailViewModel_HiltModules.KeyModule.provide()).put(ArtistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistsViewModel_HiltModules.KeyModule.provide()).put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide()).put(DonateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DonateViewModel_HiltModules.KeyModule.provide()).put(HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeScreenViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsViewModel_HiltModules.KeyModule.provide()).put(OfflineSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OfflineSongsViewModel_HiltModules.KeyModule.provide()).put(PlaylistDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlaylistDetailViewModel_HiltModules.KeyModule.provide()).put(PlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlaylistsViewModel_HiltModules.KeyModule.provide()).put(PluginsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PluginsViewModel_HiltModules.KeyModule.provide()).put(QueueViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QueueViewModel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(SongDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SongDetailViewModel_HiltModules.KeyModule.provide()).put(SongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SongsViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder each call, bound to this activity's retained component, not to the activity
      // itself.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder per call, passing this activity component down as the parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new view builder per call, for views that have no fragment ancestor.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Builder for the view model component. Both a SavedStateHandle and a ViewModelLifecycle are
   * required.
   */
  private static final class ViewModelCBuilder implements PowerAmpache2Application_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected immediately with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public PowerAmpache2Application_HiltComponents.ViewModelC build() {
      // The two checks run in order, so when both values are missing the error names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Holds the SavedStateHandle passed to its builder. Every view model built here that takes a
   * handle receives this same handle. Helper methods build use cases anew on each call, over
   * singleton repositories.
   */
  private static final class ViewModelCImpl extends PowerAmpache2Application_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these view model providers is wrapped in DoubleCheck, so each get constructs a new
     * view model.
     */
    private Provider<AddToPlaylistOrQueueDialogViewModel> addToPlaylistOrQueueDialogViewModelProvider;

    private Provider<AlbumDetailViewModel> albumDetailViewModelProvider;

    private Provider<AlbumsViewModel> albumsViewModelProvider;

    private Provider<AmpacheUserPreferencesViewModel> ampacheUserPreferencesViewModelProvider;

    private Provider<ArtistDetailViewModel> artistDetailViewModelProvider;

    private Provider<ArtistsViewModel> artistsViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<DonateViewModel> donateViewModelProvider;

    private Provider<HomeScreenViewModel> homeScreenViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<OfflineSongsViewModel> offlineSongsViewModelProvider;

    private Provider<PlaylistDetailViewModel> playlistDetailViewModelProvider;

    private Provider<PlaylistsViewModel> playlistsViewModelProvider;

    private Provider<PluginsViewModel> pluginsViewModelProvider;

    private Provider<QueueViewModel> queueViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SongDetailViewModel> songDetailViewModelProvider;

    private Provider<SongsViewModel> songsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new UserFlowUseCase per call. AddToPlaylistOrQueueDialogViewModel,
     * AmpacheUserPreferencesViewModel, AuthViewModel, PlaylistDetailViewModel, PlaylistsViewModel
     * and SettingsViewModel each receive separate instances over the same MusicRepositoryImpl.
     */
    private UserFlowUseCase userFlowUseCase() {
      return new UserFlowUseCase(singletonCImpl.musicRepositoryImplProvider.get());
    }

    private PlaylistsUseCase playlistsUseCase() {
      return new PlaylistsUseCase(singletonCImpl.playlistsRepositoryImplProvider.get());
    }

    private IsSongAvailableOfflineUseCase isSongAvailableOfflineUseCase() {
      return new IsSongAvailableOfflineUseCase(singletonCImpl.songsRepositoryImplProvider.get());
    }

    private ToggleGlobalShuffleUseCase toggleGlobalShuffleUseCase() {
      return new ToggleGlobalShuffleUseCase(singletonCImpl.settingsRepositoryImplProvider.get());
    }

    /**
     * Built over two singletons, the artists repository and the music repository. Both
     * AlbumDetailViewModel and SongDetailViewModel use it.
     */
    private RecommendedArtistsUseCase recommendedArtistsUseCase() {
      return new RecommendedArtistsUseCase(singletonCImpl.artistsRepositoryImplProvider.get(), singletonCImpl.musicRepositoryImplProvider.get());
    }

    private IsInfoPluginInstalled isInfoPluginInstalled() {
      return new IsInfoPluginInstalled(singletonCImpl.pluginRepositoryImplProvider.get());
    }

    private AlbumDataFromPluginUseCase albumDataFromPluginUseCase() {
      return new AlbumDataFromPluginUseCase(singletonCImpl.albumsRepositoryImplProvider.get());
    }

    private AlbumFromIdUseCase albumFromIdUseCase() {
      return new AlbumFromIdUseCase(singletonCImpl.albumsRepositoryImplProvider.get());
    }

    private AlbumsUseCase albumsUseCase() {
      return new AlbumsUseCase(singletonCImpl.albumsRepositoryImplProvider.get());
    }

    private AlbumsFromArtistUseCase albumsFromArtistUseCase() {
      return new AlbumsFromArtistUseCase(singletonCImpl.albumsRepositoryImplProvider.get());
    }

    private LikeArtistUseCase likeArtistUseCase() {
      return new LikeArtistUseCase(singletonCImpl.artistsRepositoryImplProvider.get());
    }

    private SongsFromArtistUseCase songsFromArtistUseCase() {
      return new SongsFromArtistUseCase(singletonCImpl.artistsRepositoryImplProvider.get());
    }

    private ArtistUseCase artistUseCase() {
      return new ArtistUseCase(singletonCImpl.artistsRepositoryImplProvider.get());
    }

    private ArtistDataFromPluginUseCase artistDataFromPluginUseCase() {
      return new ArtistDataFromPluginUseCase(singletonCImpl.artistsRepositoryImplProvider.get());
    }

    private ArtistsUseCase artistsUseCase() {
      return new ArtistsUseCase(singletonCImpl.artistsRepositoryImplProvider.get());
    }

    private SessionFlowUseCase sessionFlowUseCase() {
      return new SessionFlowUseCase(singletonCImpl.musicRepositoryImplProvider.get());
    }

    private MostPlayedArtistsUseCase mostPlayedArtistsUseCase() {
      return new MostPlayedArtistsUseCase(singletonCImpl.artistsRepositoryImplProvider.get());
    }

    /**
     * Reads from both the settings and music repositories. MainViewModel and SettingsViewModel
     * each get a separate instance.
     */
    private GetLocalSettingsUseCase getLocalSettingsUseCase() {
      return new GetLocalSettingsUseCase(singletonCImpl.settingsRepositoryImplProvider.get(), singletonCImpl.musicRepositoryImplProvider.get());
    }

    private IsOfflineModeEnabledUseCase isOfflineModeEnabledUseCase() {
      return new IsOfflineModeEnabledUseCase(singletonCImpl.settingsRepositoryImplProvider.get());
    }

    private ToggleOfflineModeUseCase toggleOfflineModeUseCase() {
      return new ToggleOfflineModeUseCase(singletonCImpl.settingsRepositoryImplProvider.get());
    }

    private IsChromecastPluginInstalled isChromecastPluginInstalled() {
      return new IsChromecastPluginInstalled(singletonCImpl.pluginRepositoryImplProvider.get());
    }

    private SendQueueToChromecastUseCase sendQueueToChromecastUseCase() {
      return new SendQueueToChromecastUseCase(singletonCImpl.pluginRepositoryImplProvider.get());
    }

    private SongsFromPlaylistUseCase songsFromPlaylistUseCase() {
      return new SongsFromPlaylistUseCase(singletonCImpl.playlistsRepositoryImplProvider.get());
    }

    private ChangeSortModeUseCase changeSortModeUseCase() {
      return new ChangeSortModeUseCase(singletonCImpl.settingsRepositoryImplProvider.get());
    }

    private IsLyricsPluginInstalledUseCase isLyricsPluginInstalledUseCase() {
      return new IsLyricsPluginInstalledUseCase(singletonCImpl.pluginRepositoryImplProvider.get());
    }

    private ArtistsByGenreUseCase artistsByGenreUseCase() {
      return new ArtistsByGenreUseCase(singletonCImpl.artistsRepositoryImplProvider.get());
    }

    private SaveLocalSettingsUseCase saveLocalSettingsUseCase() {
      return new SaveLocalSettingsUseCase(singletonCImpl.settingsRepositoryImplProvider.get());
    }

    private DeleteAllDownloadedSongsUseCase deleteAllDownloadedSongsUseCase() {
      return new DeleteAllDownloadedSongsUseCase(singletonCImpl.settingsRepositoryImplProvider.get());
    }

    /**
     * Unlike most settings use cases here, this one is built over the preferences manager rather
     * than SettingsRepositoryImpl.
     */
    private SleepTimerSetWaitSongEndUseCase sleepTimerSetWaitSongEndUseCase() {
      return new SleepTimerSetWaitSongEndUseCase(singletonCImpl.sharedPreferencesManagerImplProvider.get());
    }

    private ServerInfoStateFlowUseCase serverInfoStateFlowUseCase() {
      return new ServerInfoStateFlowUseCase(singletonCImpl.musicRepositoryImplProvider.get());
    }

    /**
     * The lyrics and song-data plugin use cases go through SongsRepositoryImpl, which holds the
     * cached plugin sources.
     */
    private LyricsFromPluginUseCase lyricsFromPluginUseCase() {
      return new LyricsFromPluginUseCase(singletonCImpl.songsRepositoryImplProvider.get());
    }

    private SongDataFromPluginUseCase songDataFromPluginUseCase() {
      return new SongDataFromPluginUseCase(singletonCImpl.songsRepositoryImplProvider.get());
    }

    /**
     * Assigns 20 bare providers with ids 0 to 19, one per view model, in the same alphabetical
     * order as the key map. The lifecycle parameter is not stored.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addToPlaylistOrQueueDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.albumDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.albumsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.ampacheUserPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.artistDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.artistsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.donateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.offlineSongsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.playlistDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.playlistsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.pluginsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.queueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.songDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.songsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Map from view model class name to its provider. The raw cast lets the typed provider
      // fields fit the javax.inject.Provider<ViewModel> value type. Entries and their order match
      // getViewModelKeys.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(20).put(AddToPlaylistOrQueueDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addToPlaylistOrQueueDialogViewModelProvider)).put(AlbumDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) albumDetailViewModelProvider)).put(AlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) albumsViewModelProvider)).put(AmpacheUserPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ampacheUserPreferencesViewModelProvider)).put(ArtistDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) artistDetailViewModelProvider)).put(ArtistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) artistsViewModelProvider)).put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authViewModelProvider)).put(DonateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) donateViewModelProvider)).put(HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeScreenViewModelProvider)).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider)).put(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationsViewModelProvider)).put(OfflineSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) offlineSongsViewModelProvider)).put(PlaylistDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playlistDetailViewModelProvider)).put(PlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playlistsViewModelProvider)).put(PluginsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pluginsViewModelProvider)).put(QueueViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) queueViewModelProvider)).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(SongDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) songDetailViewModelProvider)).put(SongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) songsViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty map: no view model in this component is registered with an assisted factory.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Per-component provider. Each case reads singleton providers for shared objects and calls
     * this component's helpers for per-call use cases, and can reach the component's
     * SavedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialogViewModel 
          return (T) new AddToPlaylistOrQueueDialogViewModel(singletonCImpl.playlistsRepositoryImplProvider.get(), viewModelCImpl.userFlowUseCase(), singletonCImpl.playlistsFlowProvider.get(), viewModelCImpl.playlistsUseCase(), singletonCImpl.musicPlaylistManagerProvider.get(), singletonCImpl.errorHandlerImplProvider.get());

          case 1: // luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail.AlbumDetailViewModel 
          // Fourteen inputs, mixing the Context, this component's SavedStateHandle, cached flows,
          // new use cases, the songs and albums repositories, the error handler and the offline
          // songs flow.
          return (T) new AlbumDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.offlineModeFlowUseCaseProvider.get(), singletonCImpl.localSettingsFlowUseCaseProvider.get(), viewModelCImpl.isSongAvailableOfflineUseCase(), viewModelCImpl.toggleGlobalShuffleUseCase(), viewModelCImpl.recommendedArtistsUseCase(), viewModelCImpl.isInfoPluginInstalled(), viewModelCImpl.albumDataFromPluginUseCase(), viewModelCImpl.albumFromIdUseCase(), singletonCImpl.songsRepositoryImplProvider.get(), singletonCImpl.albumsRepositoryImplProvider.get(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.offlineSongsFlowProvider.get());

          case 2: // luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsViewModel 
          return (T) new AlbumsViewModel(viewModelCImpl.albumsUseCase(), singletonCImpl.offlineModeFlowUseCaseProvider.get());

          case 3: // luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.AmpacheUserPreferencesViewModel 
          return (T) new AmpacheUserPreferencesViewModel(singletonCImpl.ampachePreferencesRepositoryImplProvider.get(), viewModelCImpl.userFlowUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailViewModel 
          return (T) new ArtistDetailViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.albumsFromArtistUseCase(), viewModelCImpl.likeArtistUseCase(), singletonCImpl.localSettingsFlowUseCaseProvider.get(), singletonCImpl.offlineModeFlowUseCaseProvider.get(), viewModelCImpl.songsFromArtistUseCase(), viewModelCImpl.artistUseCase(), viewModelCImpl.toggleGlobalShuffleUseCase(), viewModelCImpl.isInfoPluginInstalled(), viewModelCImpl.artistDataFromPluginUseCase(), singletonCImpl.errorHandlerImplProvider.get());

          case 5: // luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsViewModel 
          return (T) new ArtistsViewModel(viewModelCImpl.artistsUseCase(), singletonCImpl.offlineModeFlowUseCaseProvider.get());

          case 6: // luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel 
          // Nine inputs, including a new PingUseCase and the cached PingScheduler shared with
          // SettingsViewModel. It is one of the view models that receives the component's
          // SavedStateHandle.
          return (T) new AuthViewModel(singletonCImpl.musicRepositoryImplProvider.get(), viewModelCImpl.userFlowUseCase(), viewModelCImpl.sessionFlowUseCase(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.sharedPreferencesManagerImplProvider.get(), singletonCImpl.pingUseCase(), singletonCImpl.pingSchedulerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 7: // luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateViewModel 
          return (T) new DonateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.errorHandlerImplProvider.get());

          case 8: // luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel 
          return (T) new HomeScreenViewModel(singletonCImpl.albumsRepositoryImplProvider.get(), viewModelCImpl.mostPlayedArtistsUseCase(), viewModelCImpl.playlistsUseCase(), singletonCImpl.playlistsFlowProvider.get(), singletonCImpl.recommendedArtistsFlowProvider.get(), singletonCImpl.recommendedAlbumsFlowProvider.get(), singletonCImpl.offlineModeFlowUseCaseProvider.get(), viewModelCImpl.songsFromArtistUseCase());

          case 9: // luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel 
          // Nineteen inputs. A first MainViewModel forces the player chain:
          // simpleMediaServiceHandlerProvider builds PlayerManager, which builds the audio
          // attributes, the data source factory and the cache. MusicController and
          // ShareManagerImpl are built at the same point if not yet cached.
          return (T) new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideWeakApplicationContextProvider.get(), singletonCImpl.musicPlaylistManagerProvider.get(), singletonCImpl.downloadSongUseCase(), viewModelCImpl.getLocalSettingsUseCase(), viewModelCImpl.isOfflineModeEnabledUseCase(), viewModelCImpl.toggleOfflineModeUseCase(), singletonCImpl.offlineModeFlowUseCaseProvider.get(), viewModelCImpl.sessionFlowUseCase(), viewModelCImpl.isSongAvailableOfflineUseCase(), viewModelCImpl.isChromecastPluginInstalled(), viewModelCImpl.sendQueueToChromecastUseCase(), singletonCImpl.musicRepositoryImplProvider.get(), singletonCImpl.songsRepositoryImplProvider.get(), singletonCImpl.simpleMediaServiceHandlerProvider.get(), singletonCImpl.shareManagerImplProvider.get(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.musicControllerProvider.get(), viewModelCImpl.savedStateHandle);

          case 10: // luci.sixsixsix.powerampache2.presentation.screens.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(singletonCImpl.errorHandlerImplProvider.get());

          case 11: // luci.sixsixsix.powerampache2.presentation.screens.offline.OfflineSongsViewModel 
          return (T) new OfflineSongsViewModel(singletonCImpl.offlineSongsFlowProvider.get());

          case 12: // luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail.PlaylistDetailViewModel 
          return (T) new PlaylistDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.toggleGlobalShuffleUseCase(), singletonCImpl.localSettingsFlowUseCaseProvider.get(), singletonCImpl.playlistFlowProvider.get(), viewModelCImpl.isSongAvailableOfflineUseCase(), singletonCImpl.songsRepositoryImplProvider.get(), singletonCImpl.playlistsRepositoryImplProvider.get(), viewModelCImpl.songsFromPlaylistUseCase(), viewModelCImpl.changeSortModeUseCase(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.offlineSongsFlowProvider.get(), viewModelCImpl.userFlowUseCase());

          case 13: // luci.sixsixsix.powerampache2.presentation.screens.playlists.PlaylistsViewModel 
          return (T) new PlaylistsViewModel(singletonCImpl.playlistsRepositoryImplProvider.get(), viewModelCImpl.playlistsUseCase(), singletonCImpl.offlineModeFlowUseCaseProvider.get(), viewModelCImpl.userFlowUseCase(), singletonCImpl.playlistsFlowProvider.get());

          case 14: // luci.sixsixsix.powerampache2.presentation.screens.plugins.PluginsViewModel 
          return (T) new PluginsViewModel(viewModelCImpl.isLyricsPluginInstalledUseCase(), viewModelCImpl.isInfoPluginInstalled(), viewModelCImpl.isChromecastPluginInstalled());

          case 15: // luci.sixsixsix.powerampache2.presentation.screens.queue.QueueViewModel 
          // Shares the cached SimpleMediaServiceHandler and MusicPlaylistManager with
          // MainViewModel, so both view models see the same queue manager and player.
          return (T) new QueueViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.simpleMediaServiceHandlerProvider.get(), singletonCImpl.musicPlaylistManagerProvider.get());

          case 16: // luci.sixsixsix.powerampache2.presentation.screens.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.musicRepositoryImplProvider.get(), viewModelCImpl.artistsByGenreUseCase(), viewModelCImpl.artistsUseCase(), viewModelCImpl.albumsUseCase(), viewModelCImpl.playlistsUseCase(), singletonCImpl.songsRepositoryImplProvider.get(), singletonCImpl.localSettingsFlowUseCaseProvider.get(), singletonCImpl.musicPlaylistManagerProvider.get());

          case 17: // luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel 
          // Nineteen inputs. The download location use cases come from cached providers; the save,
          // get, toggle and delete use cases are new per call. The preferences manager and
          // PingScheduler are the singletons shared with AuthViewModel.
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.saveLocalSettingsUseCase(), viewModelCImpl.getLocalSettingsUseCase(), viewModelCImpl.toggleOfflineModeUseCase(), viewModelCImpl.deleteAllDownloadedSongsUseCase(), singletonCImpl.sleepTimerWaitSongEnd(), singletonCImpl.sleepTimerEndTimestampFlowProvider.get(), viewModelCImpl.sleepTimerSetWaitSongEndUseCase(), singletonCImpl.clearCustomDownloadLocationUseCaseProvider.get(), singletonCImpl.getCustomDownloadLocationUseCaseProvider.get(), singletonCImpl.setCustomDownloadLocationUseCaseProvider.get(), singletonCImpl.localSettingsFlowUseCaseProvider.get(), singletonCImpl.offlineModeFlowUseCaseProvider.get(), viewModelCImpl.userFlowUseCase(), viewModelCImpl.serverInfoStateFlowUseCase(), singletonCImpl.errorHandlerImplProvider.get(), singletonCImpl.sharedPreferencesManagerImplProvider.get(), singletonCImpl.pingSchedulerProvider.get());

          case 18: // luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.SongDetailViewModel 
          return (T) new SongDetailViewModel(viewModelCImpl.serverInfoStateFlowUseCase(), singletonCImpl.songFromIdUseCase(), viewModelCImpl.recommendedArtistsUseCase(), viewModelCImpl.isLyricsPluginInstalledUseCase(), viewModelCImpl.lyricsFromPluginUseCase(), viewModelCImpl.isInfoPluginInstalled(), viewModelCImpl.songDataFromPluginUseCase(), viewModelCImpl.isChromecastPluginInstalled());

          case 19: // luci.sixsixsix.powerampache2.presentation.screens.songs.SongsViewModel 
          return (T) new SongsViewModel(viewModelCImpl.isSongAvailableOfflineUseCase(), singletonCImpl.getSongsUseCase(), singletonCImpl.offlineModeFlowUseCaseProvider.get());

          // Reached only for an id outside 0 to 19. Every id assigned in initialize has a case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the service component. It requires the Service and links it only to the singleton
   * component; there is no activity or retained layer.
   */
  private static final class ServiceCBuilder implements PowerAmpache2Application_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public PowerAmpache2Application_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component. Its two providers are cached per component, so each ServiceCImpl holds one
   * MediaSession and one notification manager, both wrapped around the singleton PlayerManager.
   */
  private static final class ServiceCImpl extends PowerAmpache2Application_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private Provider<MediaSession> provideMediaSessionProvider;

    private Provider<SimpleMediaNotificationManager> provideNotificationManagerProvider;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(serviceParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      // DoubleCheck scopes the session and the notification manager to this service component; a
      // second ServiceCImpl would build its own.
      this.provideMediaSessionProvider = DoubleCheck.provider(new SwitchingProvider<MediaSession>(singletonCImpl, serviceCImpl, 0));
      this.provideNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<SimpleMediaNotificationManager>(singletonCImpl, serviceCImpl, 1));
    }

    @Override
    public void injectSimpleMediaService(SimpleMediaService simpleMediaService) {
      injectSimpleMediaService2(simpleMediaService);
    }

    /**
     * Injection order is MediaSession, notification manager, then PlayerManager. If the player was
     * not yet built, the first get builds it, and the third get returns that same cached instance.
     */
    private SimpleMediaService injectSimpleMediaService2(SimpleMediaService instance) {
      SimpleMediaService_MembersInjector.injectMediaSession(instance, provideMediaSessionProvider.get());
      SimpleMediaService_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
      SimpleMediaService_MembersInjector.injectPlayerManager(instance, singletonCImpl.playerManagerProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Both cases pass the application Context and the singleton PlayerManager, so the session
        // and the notification manager drive the same player that SimpleMediaServiceHandler uses.
        // Any other id throws AssertionError.
        switch (id) {
          case 0: // androidx.media3.session.MediaSession 
          return (T) ServiceModule_ProvideMediaSessionFactory.provideMediaSession(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.playerManagerProvider.get());

          case 1: // luci.sixsixsix.powerampache2.player.SimpleMediaNotificationManager 
          return (T) ServiceModule_ProvideNotificationManagerFactory.provideNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.playerManagerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
