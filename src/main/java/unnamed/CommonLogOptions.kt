package unnamed

/** How the log client is started: the clock that stamps its logs. */
class CommonLogOptions(val syncClock: SyncClock = SyncClock())
