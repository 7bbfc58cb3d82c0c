package luci.sixsixsix.powerampache2.presentation.screens.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import luci.sixsixsix.powerampache2.domain.usecase.songs.OfflineSongsFlow
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongWrapper
import javax.inject.Inject

/** The current user's downloaded songs; deleting goes through `MainEvent.DeleteDownloads`. */
@HiltViewModel
class OfflineSongsViewModel @Inject constructor(offlineSongsFlow: OfflineSongsFlow) : ViewModel() {
    /** Null until the first read. */
    val songs: StateFlow<List<SongWrapper>?> = offlineSongsFlow()
        .map { songs -> songs.map { SongWrapper(it, isOffline = true) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
}
