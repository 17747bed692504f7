package unnamed

import okhttp3.EventListener

/** The event listener of the video player's OkHttp client: a plain OkHttp listener that acts on no event. */
class OkHttpEventListener : EventListener()
