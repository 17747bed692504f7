package unnamed

/**
 * The tag that a BizLoggable logs under.
 */
interface BizTag : LogTag
