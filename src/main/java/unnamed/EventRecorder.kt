package unnamed

/**
 * Records named events of a service with their parameters to the app's log.
 */
class EventRecorder {
    fun record(service: String, eventName: String, params: Map<*, *>) {
        TreeLogger.tag(service).info("$eventName $params")
    }

    companion object {
        @JvmField
        val instance = EventRecorder()
    }
}
