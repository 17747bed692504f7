package unnamed

/**
 * The tag of a business area, as LogFactory.createBizTree takes it.
 */
interface BizTag2 : BizTag
