package unnamed

/** The mission manager's screen callbacks where the home has none to add: every hook does nothing. */
object EmptyMissionManagerCallback : FragmentLifecycleCallbacks
