package unnamed

/** Marks the child-protection lock screen among the activities (it adds no members). */
interface ActivityMarker
