/*
 * Carries the URLs, callbacks, cache flag and retry limit for one resource preload, with no logic.
 */
package unnamed

class ResourcePreloadRequest(
    val flatResourceUrls: ArrayList<String>,
    val fallbackUrls: ArrayList<String>?,
    val uiOnSuccessCallback: () -> Unit,
    val onFailureCallback: ((String) -> Unit)?,
    val onProgressCallback: ((Float) -> Unit)?,
    val cacheEnabled: Boolean,
    val maxRetries: Int,
)
