package unnamed

/**
 * The key under which the video player's builder and feature manager keep one feature; the
 * config lists the features a player supports by these keys.
 */
interface DefaultProviderContract
