package unnamed

/**
 * A part of a video screen (feature, control view, hint, eye-protect host) that lives as long as
 * the screen that holds it; the player's builder keeps them by their feature key.
 */
interface LifecycleAware
