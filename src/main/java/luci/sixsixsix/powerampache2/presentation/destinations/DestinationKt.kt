package luci.sixsixsix.powerampache2.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * Every destination of this module, with the type of its navigation arguments.
 */
public sealed interface TypedDestination<T> : DestinationSpec<T>

public typealias Destination = TypedDestination<*>
