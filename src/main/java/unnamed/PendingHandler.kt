package unnamed

/**
 * Work a view holds until its next event; the view drops it once that event is handled.
 */
interface PendingHandler
