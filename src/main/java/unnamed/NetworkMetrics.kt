package unnamed

/** The timings of one HTTP call, as the performance monitor measures them. */
class NetworkMetrics(val url: String, val method: String)
