/*
 * Defines the navigation destination for the settings content screen, carrying every setting value
 * as a navigation argument. Callers build a Direction through the operator invoke, which
 * serializes 24 values into route path segments and four nullable ones into query parameters. The
 * navigation library parses them back using the types declared in arguments, and argsFrom rebuilds
 * a NavArgs from a Bundle or a SavedStateHandle. Content reads those NavArgs and hands them,
 * together with callbacks pulled from the dependency container, to SettingsScreenContent. The
 * route template, the serializer calls, NavArgs, both argsFrom methods and arguments all list the
 * same 28 names and must change together.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.User
import luci.sixsixsix.powerampache2.domain.models.settings.PowerAmpTheme
import luci.sixsixsix.powerampache2.domain.models.settings.StreamingQuality
import luci.sixsixsix.powerampache2.presentation.navtype.powerAmpThemeNavType
import luci.sixsixsix.powerampache2.presentation.navtype.serverInfoNavType
import luci.sixsixsix.powerampache2.presentation.navtype.streamingQualityNavType
import luci.sixsixsix.powerampache2.presentation.navtype.userNavType
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsScreenContent

/**
 * Singleton destination typed by NavArgs, so navArgs inside Content and the argsFrom results share
 * one shape. It keeps no per-call state; every member derives its output from its inputs or from
 * constants.
 */
object SettingsScreenContentDestination : TypedDestination<SettingsScreenContentDestination.NavArgs> {

    /**
     * Template the navigation library matches against. The 24 mandatory values are brace
     * placeholders in the path, so a Direction missing any of them will not match. userState,
     * serverInfo, endTimeStr and currentFolderUriStr are optional query parameters. Placeholder
     * names must equal the navArgument names in arguments and the keys read in argsFrom, and the
     * path order must equal the order in which invoke appends segments.
     */
    override val route: String = "settings_screen_content/{versionInfo}/{remoteLoggingEnabled}/{hideDonationButtons}/{isNormalizeVolumeEnabled}/{isMonoAudioEnabled}/{isSmartDownloadsEnabled}/{isAutoCheckUpdatesEnabled}/{isOfflineModeEnabled}/{isDownloadAfterPlayEnabled}/{isDownloadFavouriteAfterPlayEnabled}/{isDownloadSdCard}/{powerAmpTheme}/{streamingQuality}/{backBuffer}/{minBuffer}/{maxBuffer}/{cache}/{bufferForPlayback}/{bufferForPlaybackAfterRebuffer}/{isUseOkHttpPlayer}/{targetBufferBytes}/{sleepTimerMins}/{sleepTimerWaitSongEnd}/{isPrioritizeTimeOverSizeThresholds}?userState={userState}&serverInfo={serverInfo}&endTimeStr={endTimeStr}&currentFolderUriStr={currentFolderUriStr}"

    /**
     * Prefix that invoke starts every Direction with; it must stay equal to the text before the
     * first slash of route, or built directions will not match the template.
     */
    override val baseRoute: String = "settings_screen_content"

    /**
     * Runs when this destination is on screen. The 28 values are passed positionally, so their
     * order must follow the SettingsScreenContent parameter list rather than the route. For
     * example, endTimeStr sits between sleepTimerMins and sleepTimerWaitSongEnd here, although it
     * is a query parameter in route.
     */
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Container of the objects the navigation host registered for this destination; the
        // require calls below read from it.
        val dependenciesContainer = buildDependencies()
        // Each require() infers the type it looks up from the SettingsScreenContent parameter it
        // fills, so callbacks are matched by type, not by position in the container. If the host
        // registered nothing of a needed type, the lookup fails at runtime when this screen is
        // composed. A new callback parameter on SettingsScreenContent therefore needs both a
        // require() here and a registration in the host.
        SettingsScreenContent(
            navArgs.userState,
            navArgs.serverInfo,
            navArgs.versionInfo,
            navArgs.remoteLoggingEnabled,
            navArgs.hideDonationButtons,
            navArgs.isNormalizeVolumeEnabled,
            navArgs.isMonoAudioEnabled,
            navArgs.isSmartDownloadsEnabled,
            navArgs.isAutoCheckUpdatesEnabled,
            navArgs.isOfflineModeEnabled,
            navArgs.isDownloadAfterPlayEnabled,
            navArgs.isDownloadFavouriteAfterPlayEnabled,
            navArgs.isDownloadSdCard,
            navArgs.powerAmpTheme,
            navArgs.streamingQuality,
            navArgs.backBuffer,
            navArgs.minBuffer,
            navArgs.maxBuffer,
            navArgs.cache,
            navArgs.bufferForPlayback,
            navArgs.bufferForPlaybackAfterRebuffer,
            navArgs.isUseOkHttpPlayer,
            navArgs.targetBufferBytes,
            navArgs.sleepTimerMins,
            navArgs.endTimeStr,
            navArgs.sleepTimerWaitSongEnd,
            navArgs.isPrioritizeTimeOverSizeThresholds,
            navArgs.currentFolderUriStr,
            // Callbacks are supplied through the nav host's dependency container
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
        )
    }

    /**
     * Satisfies the TypedDestination contract by unpacking a NavArgs and forwarding it to the
     * operator invoke below, so both entry points produce the same Direction.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        // Arguments are positional, and the order matches NavArgs and the operator invoke
        // signature. Swapping two values of the same type, such as minBuffer and maxBuffer, would
        // compile yet send each value under the other name.
        invoke(
            userState,
            serverInfo,
            versionInfo,
            remoteLoggingEnabled,
            hideDonationButtons,
            isNormalizeVolumeEnabled,
            isMonoAudioEnabled,
            isSmartDownloadsEnabled,
            isAutoCheckUpdatesEnabled,
            isOfflineModeEnabled,
            isDownloadAfterPlayEnabled,
            isDownloadFavouriteAfterPlayEnabled,
            isDownloadSdCard,
            powerAmpTheme,
            streamingQuality,
            backBuffer,
            minBuffer,
            maxBuffer,
            cache,
            bufferForPlayback,
            bufferForPlaybackAfterRebuffer,
            isUseOkHttpPlayer,
            targetBufferBytes,
            sleepTimerMins,
            endTimeStr,
            sleepTimerWaitSongEnd,
            isPrioritizeTimeOverSizeThresholds,
            currentFolderUriStr
        )
    }

    /**
     * Builds the Direction string by appending baseRoute, then one slash-prefixed segment per
     * mandatory value in route order, then the four query parameters. Booleans and Ints go through
     * the library primitive serializers, and the string serializers also receive the argument
     * name. Theme, quality, user and server info use the custom nav types. For example, with
     * backBuffer = 3000 and sleepTimerMins = 0, the fourteenth segment is /3000 and the
     * twenty-second is /0. The query keys are always appended even when their values are null,
     * leaving the null encoding to the serializers.
     */
    operator fun invoke(
        userState: User?,
        serverInfo: ServerInfo?,
        versionInfo: String,
        remoteLoggingEnabled: Boolean,
        hideDonationButtons: Boolean,
        isNormalizeVolumeEnabled: Boolean,
        isMonoAudioEnabled: Boolean,
        isSmartDownloadsEnabled: Boolean,
        isAutoCheckUpdatesEnabled: Boolean,
        isOfflineModeEnabled: Boolean,
        isDownloadAfterPlayEnabled: Boolean,
        isDownloadFavouriteAfterPlayEnabled: Boolean,
        isDownloadSdCard: Boolean,
        powerAmpTheme: PowerAmpTheme,
        streamingQuality: StreamingQuality,
        backBuffer: Int,
        minBuffer: Int,
        maxBuffer: Int,
        cache: Int,
        bufferForPlayback: Int,
        bufferForPlaybackAfterRebuffer: Int,
        isUseOkHttpPlayer: Boolean,
        targetBufferBytes: Int,
        sleepTimerMins: Int,
        endTimeStr: String?,
        sleepTimerWaitSongEnd: Boolean,
        isPrioritizeTimeOverSizeThresholds: Boolean,
        currentFolderUriStr: String?
    ): Direction = Direction(
        baseRoute +
                "/${DestinationsStringNavType.serializeValue("versionInfo", versionInfo)}" +
                "/${DestinationsBooleanNavType.serializeValue(remoteLoggingEnabled)}" +
                "/${DestinationsBooleanNavType.serializeValue(hideDonationButtons)}" +
                "/${DestinationsBooleanNavType.serializeValue(isNormalizeVolumeEnabled)}" +
                "/${DestinationsBooleanNavType.serializeValue(isMonoAudioEnabled)}" +
                "/${DestinationsBooleanNavType.serializeValue(isSmartDownloadsEnabled)}" +
                "/${DestinationsBooleanNavType.serializeValue(isAutoCheckUpdatesEnabled)}" +
                "/${DestinationsBooleanNavType.serializeValue(isOfflineModeEnabled)}" +
                "/${DestinationsBooleanNavType.serializeValue(isDownloadAfterPlayEnabled)}" +
                "/${DestinationsBooleanNavType.serializeValue(isDownloadFavouriteAfterPlayEnabled)}" +
                "/${DestinationsBooleanNavType.serializeValue(isDownloadSdCard)}" +
                "/${powerAmpThemeNavType.serializeValue(powerAmpTheme)}" +
                "/${streamingQualityNavType.serializeValue(streamingQuality)}" +
                "/${DestinationsIntNavType.serializeValue(backBuffer)}" +
                "/${DestinationsIntNavType.serializeValue(minBuffer)}" +
                "/${DestinationsIntNavType.serializeValue(maxBuffer)}" +
                "/${DestinationsIntNavType.serializeValue(cache)}" +
                "/${DestinationsIntNavType.serializeValue(bufferForPlayback)}" +
                "/${DestinationsIntNavType.serializeValue(bufferForPlaybackAfterRebuffer)}" +
                "/${DestinationsBooleanNavType.serializeValue(isUseOkHttpPlayer)}" +
                "/${DestinationsIntNavType.serializeValue(targetBufferBytes)}" +
                "/${DestinationsIntNavType.serializeValue(sleepTimerMins)}" +
                "/${DestinationsBooleanNavType.serializeValue(sleepTimerWaitSongEnd)}" +
                "/${DestinationsBooleanNavType.serializeValue(isPrioritizeTimeOverSizeThresholds)}" +
                "?userState=${userNavType.serializeValue(userState)}" +
                "&serverInfo=${serverInfoNavType.serializeValue(serverInfo)}" +
                "&endTimeStr=${DestinationsStringNavType.serializeValue("endTimeStr", endTimeStr)}" +
                "&currentFolderUriStr=${DestinationsStringNavType.serializeValue("currentFolderUriStr", currentFolderUriStr)}"
    )

    /**
     * Holds one value per route argument. The four nullable fields are exactly the query
     * parameters declared nullable in arguments, and argsFrom requires every other field. Field
     * order is the positional order used by Content, invoke and both argsFrom methods, so
     * inserting a field means updating each of those calls.
     */
    data class NavArgs(
        val userState: User?,
        val serverInfo: ServerInfo?,
        val versionInfo: String,
        val remoteLoggingEnabled: Boolean,
        val hideDonationButtons: Boolean,
        val isNormalizeVolumeEnabled: Boolean,
        val isMonoAudioEnabled: Boolean,
        val isSmartDownloadsEnabled: Boolean,
        val isAutoCheckUpdatesEnabled: Boolean,
        val isOfflineModeEnabled: Boolean,
        val isDownloadAfterPlayEnabled: Boolean,
        val isDownloadFavouriteAfterPlayEnabled: Boolean,
        val isDownloadSdCard: Boolean,
        val powerAmpTheme: PowerAmpTheme,
        val streamingQuality: StreamingQuality,
        val backBuffer: Int,
        val minBuffer: Int,
        val maxBuffer: Int,
        val cache: Int,
        val bufferForPlayback: Int,
        val bufferForPlaybackAfterRebuffer: Int,
        val isUseOkHttpPlayer: Boolean,
        val targetBufferBytes: Int,
        val sleepTimerMins: Int,
        val endTimeStr: String?,
        val sleepTimerWaitSongEnd: Boolean,
        val isPrioritizeTimeOverSizeThresholds: Boolean,
        val currentFolderUriStr: String?
    )

    /**
     * Rebuilds NavArgs from the Bundle the navigation library fills after parsing the route. The
     * four nullable values are passed through as read. Every other key goes through an elvis that
     * throws a RuntimeException naming the key when nothing is read, so a route built without,
     * say, cache fails here instead of yielding a default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Constructor arguments are positional, so each safeGet must sit at the index of its
        // NavArgs field, and the key strings must match the route placeholders and navArgument
        // names.
        return NavArgs(
            userNavType.safeGet(bundle, "userState"),
            serverInfoNavType.safeGet(bundle, "serverInfo"),
            DestinationsStringNavType.safeGet(bundle, "versionInfo") ?: throw RuntimeException("'versionInfo' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "remoteLoggingEnabled") ?: throw RuntimeException("'remoteLoggingEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "hideDonationButtons") ?: throw RuntimeException("'hideDonationButtons' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isNormalizeVolumeEnabled") ?: throw RuntimeException("'isNormalizeVolumeEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isMonoAudioEnabled") ?: throw RuntimeException("'isMonoAudioEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isSmartDownloadsEnabled") ?: throw RuntimeException("'isSmartDownloadsEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isAutoCheckUpdatesEnabled") ?: throw RuntimeException("'isAutoCheckUpdatesEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isOfflineModeEnabled") ?: throw RuntimeException("'isOfflineModeEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isDownloadAfterPlayEnabled") ?: throw RuntimeException("'isDownloadAfterPlayEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isDownloadFavouriteAfterPlayEnabled") ?: throw RuntimeException("'isDownloadFavouriteAfterPlayEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isDownloadSdCard") ?: throw RuntimeException("'isDownloadSdCard' argument is mandatory, but was not present!"),
            powerAmpThemeNavType.safeGet(bundle, "powerAmpTheme") ?: throw RuntimeException("'powerAmpTheme' argument is mandatory, but was not present!"),
            streamingQualityNavType.safeGet(bundle, "streamingQuality") ?: throw RuntimeException("'streamingQuality' argument is mandatory, but was not present!"),
            DestinationsIntNavType.safeGet(bundle, "backBuffer") ?: throw RuntimeException("'backBuffer' argument is mandatory, but was not present!"),
            DestinationsIntNavType.safeGet(bundle, "minBuffer") ?: throw RuntimeException("'minBuffer' argument is mandatory, but was not present!"),
            DestinationsIntNavType.safeGet(bundle, "maxBuffer") ?: throw RuntimeException("'maxBuffer' argument is mandatory, but was not present!"),
            DestinationsIntNavType.safeGet(bundle, "cache") ?: throw RuntimeException("'cache' argument is mandatory, but was not present!"),
            DestinationsIntNavType.safeGet(bundle, "bufferForPlayback") ?: throw RuntimeException("'bufferForPlayback' argument is mandatory, but was not present!"),
            DestinationsIntNavType.safeGet(bundle, "bufferForPlaybackAfterRebuffer") ?: throw RuntimeException("'bufferForPlaybackAfterRebuffer' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isUseOkHttpPlayer") ?: throw RuntimeException("'isUseOkHttpPlayer' argument is mandatory, but was not present!"),
            DestinationsIntNavType.safeGet(bundle, "targetBufferBytes") ?: throw RuntimeException("'targetBufferBytes' argument is mandatory, but was not present!"),
            DestinationsIntNavType.safeGet(bundle, "sleepTimerMins") ?: throw RuntimeException("'sleepTimerMins' argument is mandatory, but was not present!"),
            DestinationsStringNavType.safeGet(bundle, "endTimeStr"),
            DestinationsBooleanNavType.safeGet(bundle, "sleepTimerWaitSongEnd") ?: throw RuntimeException("'sleepTimerWaitSongEnd' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.safeGet(bundle, "isPrioritizeTimeOverSizeThresholds") ?: throw RuntimeException("'isPrioritizeTimeOverSizeThresholds' argument is mandatory, but was not present!"),
            DestinationsStringNavType.safeGet(bundle, "currentFolderUriStr")
        )
    }

    /**
     * Same mapping as the Bundle overload, but read from a SavedStateHandle. Keys, order and the
     * nullable set must stay identical between the two overloads, or the two paths would produce
     * different NavArgs for the same navigation.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // A null from any mandatory get triggers the same exception message as the Bundle path, so
        // both overloads fail identically on a missing value.
        return NavArgs(
            userNavType.get(savedStateHandle,"userState"),
            serverInfoNavType.get(savedStateHandle,"serverInfo"),
            DestinationsStringNavType.get(savedStateHandle,"versionInfo") ?: throw RuntimeException("'versionInfo' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"remoteLoggingEnabled") ?: throw RuntimeException("'remoteLoggingEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"hideDonationButtons") ?: throw RuntimeException("'hideDonationButtons' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isNormalizeVolumeEnabled") ?: throw RuntimeException("'isNormalizeVolumeEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isMonoAudioEnabled") ?: throw RuntimeException("'isMonoAudioEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isSmartDownloadsEnabled") ?: throw RuntimeException("'isSmartDownloadsEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isAutoCheckUpdatesEnabled") ?: throw RuntimeException("'isAutoCheckUpdatesEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isOfflineModeEnabled") ?: throw RuntimeException("'isOfflineModeEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isDownloadAfterPlayEnabled") ?: throw RuntimeException("'isDownloadAfterPlayEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isDownloadFavouriteAfterPlayEnabled") ?: throw RuntimeException("'isDownloadFavouriteAfterPlayEnabled' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isDownloadSdCard") ?: throw RuntimeException("'isDownloadSdCard' argument is mandatory, but was not present!"),
            powerAmpThemeNavType.get(savedStateHandle,"powerAmpTheme") ?: throw RuntimeException("'powerAmpTheme' argument is mandatory, but was not present!"),
            streamingQualityNavType.get(savedStateHandle,"streamingQuality") ?: throw RuntimeException("'streamingQuality' argument is mandatory, but was not present!"),
            DestinationsIntNavType.get(savedStateHandle,"backBuffer") ?: throw RuntimeException("'backBuffer' argument is mandatory, but was not present!"),
            DestinationsIntNavType.get(savedStateHandle,"minBuffer") ?: throw RuntimeException("'minBuffer' argument is mandatory, but was not present!"),
            DestinationsIntNavType.get(savedStateHandle,"maxBuffer") ?: throw RuntimeException("'maxBuffer' argument is mandatory, but was not present!"),
            DestinationsIntNavType.get(savedStateHandle,"cache") ?: throw RuntimeException("'cache' argument is mandatory, but was not present!"),
            DestinationsIntNavType.get(savedStateHandle,"bufferForPlayback") ?: throw RuntimeException("'bufferForPlayback' argument is mandatory, but was not present!"),
            DestinationsIntNavType.get(savedStateHandle,"bufferForPlaybackAfterRebuffer") ?: throw RuntimeException("'bufferForPlaybackAfterRebuffer' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isUseOkHttpPlayer") ?: throw RuntimeException("'isUseOkHttpPlayer' argument is mandatory, but was not present!"),
            DestinationsIntNavType.get(savedStateHandle,"targetBufferBytes") ?: throw RuntimeException("'targetBufferBytes' argument is mandatory, but was not present!"),
            DestinationsIntNavType.get(savedStateHandle,"sleepTimerMins") ?: throw RuntimeException("'sleepTimerMins' argument is mandatory, but was not present!"),
            DestinationsStringNavType.get(savedStateHandle,"endTimeStr"),
            DestinationsBooleanNavType.get(savedStateHandle,"sleepTimerWaitSongEnd") ?: throw RuntimeException("'sleepTimerWaitSongEnd' argument is mandatory, but was not present!"),
            DestinationsBooleanNavType.get(savedStateHandle,"isPrioritizeTimeOverSizeThresholds") ?: throw RuntimeException("'isPrioritizeTimeOverSizeThresholds' argument is mandatory, but was not present!"),
            DestinationsStringNavType.get(savedStateHandle,"currentFolderUriStr")
        )
    }

    /**
     * Declares the NavType and nullability of every argument so the navigation library can parse
     * route text back into typed values. The getter builds a new list on each access. Entries
     * without nullable = true stay non-nullable, which matches the mandatory path segments.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("userState") {
                // Marked nullable because userState is an optional query parameter and
                // NavArgs.userState is User?.
                nullable = true
                // Custom type that must match the one invoke serializes with and argsFrom reads
                // with, or the value will not round-trip.
                type = userNavType
            },
            navArgument("serverInfo") {
                // Nullable for the same reason as userState: serverInfo is optional in the query
                // string.
                nullable = true
                type = serverInfoNavType
            },
            navArgument("versionInfo") {
                // Required path value; the string serializer in invoke is given this same name, so
                // a rename has to reach that call as well as route and argsFrom.
                type = DestinationsStringNavType
            },
            navArgument("remoteLoggingEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument("hideDonationButtons") {
                type = DestinationsBooleanNavType
            },
            navArgument("isNormalizeVolumeEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument("isMonoAudioEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument("isSmartDownloadsEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument("isAutoCheckUpdatesEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument("isOfflineModeEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument("isDownloadAfterPlayEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument("isDownloadFavouriteAfterPlayEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument("isDownloadSdCard") {
                type = DestinationsBooleanNavType
            },
            navArgument("powerAmpTheme") {
                // Custom type for the theme value. The same object serializes it in invoke and
                // reads it in argsFrom, so their formats agree.
                type = powerAmpThemeNavType
            },
            navArgument("streamingQuality") {
                // Custom type for the streaming quality, paired the same way with invoke and
                // argsFrom.
                type = streamingQualityNavType
            },
            navArgument("backBuffer") {
                // The buffer and cache values from here on are plain Ints. invoke writes them as
                // decimal text and this type parses them back, so values outside the Int range
                // cannot be carried.
                type = DestinationsIntNavType
            },
            navArgument("minBuffer") {
                type = DestinationsIntNavType
            },
            navArgument("maxBuffer") {
                type = DestinationsIntNavType
            },
            navArgument("cache") {
                type = DestinationsIntNavType
            },
            navArgument("bufferForPlayback") {
                type = DestinationsIntNavType
            },
            navArgument("bufferForPlaybackAfterRebuffer") {
                type = DestinationsIntNavType
            },
            navArgument("isUseOkHttpPlayer") {
                type = DestinationsBooleanNavType
            },
            navArgument("targetBufferBytes") {
                type = DestinationsIntNavType
            },
            navArgument("sleepTimerMins") {
                // sleepTimerMins is a mandatory Int, so a caller must always supply a number, for
                // example 0; only endTimeStr next to it may be absent.
                type = DestinationsIntNavType
            },
            navArgument("endTimeStr") {
                // endTimeStr is nullable and sits in the query string, so a Direction may carry no
                // real value and argsFrom yields null instead of throwing.
                nullable = true
                type = DestinationsStringNavType
            },
            navArgument("sleepTimerWaitSongEnd") {
                // sleepTimerWaitSongEnd is a path segment even though it follows endTimeStr in
                // NavArgs; route order, not NavArgs order, decides its position in invoke.
                type = DestinationsBooleanNavType
            },
            navArgument("isPrioritizeTimeOverSizeThresholds") {
                type = DestinationsBooleanNavType
            },
            navArgument("currentFolderUriStr") {
                // currentFolderUriStr is the last nullable query argument. Like endTimeStr, it
                // uses the string nav type and reaches SettingsScreenContent as null when not set.
                nullable = true
                type = DestinationsStringNavType
            }
        )
}
