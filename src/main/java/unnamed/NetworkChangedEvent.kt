package unnamed

/** The network changed (the value [NetworkStateHolder.state] takes). */
object NetworkChangedEvent
