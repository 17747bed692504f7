package unnamed

/** The page asks the room to hide its flash; [callback] answers the page once it is hidden. */
class FlashHideEvent(val callback: (Unit) -> Unit)
