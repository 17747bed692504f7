package unnamed

import java.util.UUID

/**
 * A Frog session: events carry its id. limit is the session length in minutes.
 */
class Session(private val limit: Int) {
    var id: String? = null
        private set

    fun start(name: String) {
        id = "$name-${UUID.randomUUID()}"
    }
}
