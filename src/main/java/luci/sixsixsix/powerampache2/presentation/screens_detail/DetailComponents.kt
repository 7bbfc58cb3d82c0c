/*
 * Provides the building blocks of a detail page: a top bar with a back arrow, a header with the
 * cover and text, a row of actions, and a dialog for plugin info. The action row turns taps into
 * MainEvent values for the caller's handler. Optional actions are drawn only when their value or
 * callback is non-null, and actions that work on the songs are disabled when the song list is
 * empty.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.ShuffleOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.common.ArtImage
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent

/** Top bar with a back button. */
@Composable
fun BackTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    // The title is kept to one line and ends with an ellipsis when it is too long. Any caller
    // actions go at the end of the bar.
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        },
        actions = actions
    )
}

/** Head of a detail page: cover, title, [subtitle] (tappable with [onSubtitleClick]) and info chips. */
@Composable
fun DetailHeader(
    artUrl: String?,
    title: String,
    subtitle: String,
    chips: List<String>,
    onSubtitleClick: (() -> Unit)? = null
) {
    // Centered column with padding taken from the album-detail dimensions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.albumDetailScreen_infoSection_padding)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The cover takes 60% of the width and is kept square by the 1:1 aspect ratio, with the
        // album card's corner radius.
        ArtImage(
            artUrl = artUrl,
            contentDescription = title,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.albumItem_card_cornerRadius)))
        )
        Text(
            text = title,
            fontSize = fontDimensionResource(R.dimen.albumDetail_title_fontSize),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.albumDetailScreen_infoSection_padding))
        )
        // Drawn in the primary color. The text is clickable only when onSubtitleClick is given.
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.primary,
            modifier = if (onSubtitleClick != null) Modifier.clickable(onClick = onSubtitleClick) else Modifier
        )
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.albumDetailScreen_infoSection_chipsRow_padding))) {
            // Each chip has a no-op click, so chips only display information.
            chips.forEach { SuggestionChip(onClick = {}, label = { Text(it) }) }
        }
    }
}

/**
 * Actions of a detail page: play [songs] (shuffled while global shuffle is on), toggle global
 * shuffle, and like, download and plugin info when given.
 */
@Composable
fun DetailActions(
    songs: List<Song>,
    isGlobalShuffleOn: Boolean,
    onMainEvent: (MainEvent) -> Unit,
    onToggleGlobalShuffle: () -> Unit,
    isLiked: Boolean? = null,
    onLike: () -> Unit = {},
    onDownload: (() -> Unit)? = null,
    onInfo: (() -> Unit)? = null
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Plays the songs in order, or shuffled while global shuffle is on. The button is disabled
        // for an empty list.
        IconButton(
            onClick = { onMainEvent(if (isGlobalShuffleOn) MainEvent.ShuffleSongs(songs) else MainEvent.PlaySongs(songs)) },
            enabled = songs.isNotEmpty()
        ) { Icon(Icons.Filled.PlayArrow, contentDescription = "Play") }
        // Toggles global shuffle. The icon shows the current state.
        IconButton(onClick = onToggleGlobalShuffle) {
            Icon(if (isGlobalShuffleOn) Icons.Filled.ShuffleOn else Icons.Filled.Shuffle, contentDescription = "Shuffle")
        }
        // A null isLiked hides the like button. True shows a filled heart and false an outlined
        // heart.
        isLiked?.let {
            IconButton(onClick = onLike) {
                Icon(if (it) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = "Like")
            }
        }
        // Shown only when onDownload is given, and disabled when there are no songs.
        onDownload?.let {
            IconButton(onClick = it, enabled = songs.isNotEmpty()) {
                Icon(Icons.Filled.Download, contentDescription = stringResource(R.string.download))
            }
        }
        // Shown only when an info callback is given.
        onInfo?.let { IconButton(onClick = it) { Icon(Icons.Filled.Info, contentDescription = "Info") } }
    }
}

/** The info plugin's [text]. */
@Composable
fun InfoDialog(text: String, onDismiss: () -> Unit) {
    // The text scrolls so that long plugin output fits. A tap outside and the OK button both call
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text, modifier = Modifier.verticalScroll(rememberScrollState())) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } }
    )
}
