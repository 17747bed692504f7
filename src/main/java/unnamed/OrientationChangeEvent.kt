package unnamed

/** Posted on the EventBus when the system's auto-rotate setting changes. */
class OrientationChangeEvent
