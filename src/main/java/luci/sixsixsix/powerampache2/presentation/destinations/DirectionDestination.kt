package luci.sixsixsix.powerampache2.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination that takes no navigation arguments and can be used directly as a [com.ramcosta.composedestinations.spec.Direction].
 */
public interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
