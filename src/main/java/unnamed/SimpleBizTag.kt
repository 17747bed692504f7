package unnamed

/** A log tag of one class's own, by name (e.g. SimpleBizTag("AiOralDownloadInterceptor")). */
class SimpleBizTag(override val tag: String) : BizTag
