package unnamed

/** The log tag of a business area. */
interface LogBizTag : LogTag
