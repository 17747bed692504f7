package unnamed

/**
 * The page-loading client a combine web view is given (a system or X5 web view client): it
 * serves requests from the caches and reports page events.
 */
interface CombineWebViewClient
