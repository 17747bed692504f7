package unnamed

/** The page asks the room for a photo of the student; [callback] answers the page with it. */
class TakePhotoEvent(val callback: (String) -> Unit)
