/*
 * Shares a song as plain text with an app link and an optional web link, and resolves such a link
 * back to a Song. shareSong builds the link with Uri.Builder. songFromLink reads the same query
 * keys, trying the id first and a title search second.
 */
package luci.sixsixsix.powerampache2.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.toList
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.songs.GetSongsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongFromIdUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongShareLinkUseCase
import luci.sixsixsix.powerampache2.domain.utils.ShareManager

/**
 * The app's link to a song is `<intent_filter_ampache_deeplink>://<deepLink_host>/song?id=…&title=…&artist=…`
 * (the manifest also takes the `intent_filter_ampache_deeplink_https` scheme with the same host and
 * path). The id finds the song on the same server; title and artist find it on another one.
 */
@Singleton
class ShareManagerImpl @Inject constructor(
    private val getSongFromIdUseCase: SongFromIdUseCase,
    private val getSongShareLinkUseCase: SongShareLinkUseCase,
    private val searchSongsUseCase: GetSongsUseCase
) : ShareManager {
    override suspend fun shareSong(context: Context, song: Song) {
        // Uri.Builder encodes the query values, so titles with spaces or ampersands come back
        // intact from getQueryParameter.
        val appLink = Uri.Builder()
            .scheme(context.getString(R.string.intent_filter_ampache_deeplink))
            .authority(context.getString(R.string.deepLink_host))
            .path(PATH)
            .appendQueryParameter(ID, song.mediaId)
            .appendQueryParameter(TITLE, song.title)
            .appendQueryParameter(ARTIST, song.artist.name)
            .build()
        // Any non-success result leaves webLink null, and listOfNotNull then drops the web line.
        val webLink = (getSongShareLinkUseCase(song) as? Resource.Success)?.data
        val text = listOfNotNull(
            "${song.title} - ${song.artist.name}",
            "${context.getString(R.string.share_link_pa2)}: $appLink",
            webLink?.let { "${context.getString(R.string.share_link_web)}: $it" }
        ).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, song.title)
            .putExtra(Intent.EXTRA_TEXT, text)
        // FLAG_ACTIVITY_NEW_TASK is needed when the given context is not an activity.
        context.startActivity(
            Intent.createChooser(send, context.getString(R.string.share_export_song)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override suspend fun songFromLink(link: String): Song? {
        val uri = Uri.parse(link)
        // A link without a title gives null. A missing artist becomes empty, which the search step
        // then matches only against an empty artist name.
        val title = uri.getQueryParameter(TITLE) ?: return null
        val artist = uri.getQueryParameter(ARTIST) ?: ""
        // The song found by id is used only if its title equals the link's exactly, so an id that
        // names a different song on this server falls through to the search.
        uri.getQueryParameter(ID)?.let { getSongFromIdUseCase(it) }?.takeIf { it.title == title }?.let { return it }
        // toList waits for the flow to complete and keeps only the last Success list. The result
        // is its first song whose title and artist both match, ignoring case.
        return searchSongsUseCase(query = title).filterIsInstance<Resource.Success<List<Song>>>().toList()
            .lastOrNull()?.data?.firstOrNull { it.title.equals(title, true) && it.artist.name.equals(artist, true) }
    }

    private companion object {
        const val PATH = "song"
        const val ID = "id"
        const val TITLE = "title"
        const val ARTIST = "artist"
    }
}
