package luci.sixsixsix.powerampache2.domain.utils

import android.content.Context
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * songFromLink reverses the link shareSong makes, so changing the link's form in one means
 * changing the other too.
 */
interface ShareManager {
    /**
     * Starts the share chooser with the song's title and artist, the app's deep link to it and,
     * when the server makes one, its web share link.
     */
    suspend fun shareSong(context: Context, song: Song)

    /**
     * The song a link made by [shareSong] points to: by id on the same server, else by title and
     * artist through a song search; null when not found.
     */
    suspend fun songFromLink(link: String): Song?
}
