package unnamed

/** The log tree of a class that logs under its business tag, as the room presenters name it. */
val BizLoggable.logTree: TreeLogger.LogTree
    get() = logger()
