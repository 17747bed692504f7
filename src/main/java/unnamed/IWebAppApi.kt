package unnamed

import org.json.JSONObject

/** What a web app page's container asks of the page's JavaScript command object. */
interface IWebAppApi {
    /** The business the page belongs to (the "bizTag" the page set), 0 when it set none. */
    fun getBusinessTag(): Int

    /** Runs the commands the page sent while it was pre-rendered and not yet shown. */
    fun runPendingActions()

    fun release()

    fun cancelDownloadTask()

    fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject

    /** Sends the page an "onEventTrigger" call with data. */
    fun callEventTrigger(data: JSONObject)
}
