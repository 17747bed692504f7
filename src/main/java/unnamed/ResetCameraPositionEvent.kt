package unnamed

/** The page asks the room to put the student's camera back in its place; [callback] answers the page once it is. */
class ResetCameraPositionEvent(val callback: (Unit) -> Unit)
