package unnamed

/**
 * The subscribe helper that the commerce service hands out (CommerceService.getSubscribeHelper).
 */
interface SubscribeHelper
