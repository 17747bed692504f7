package unnamed

/**
 * The screen a TV projection works for.
 */
interface TVProjectionDelegate
