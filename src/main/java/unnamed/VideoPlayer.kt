package unnamed

/**
 * A video player as the screens hold it; the feature video player's controller is one.
 */
interface VideoPlayer
