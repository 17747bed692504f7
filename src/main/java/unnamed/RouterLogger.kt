package unnamed

/**
 * The router's logger as the home support service hands it out (RouterLogUtils).
 */
interface RouterLogger
