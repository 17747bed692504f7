package unnamed

/** One key and value of a query string. */
class QueryPair(val key: String?, val value: String?)
