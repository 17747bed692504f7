/*
 * Defines a resource-batch downloader whose default methods each call their partner: hide and
 * cancel, isVisible and isRunning, showContent and downloadByUrls. An implementation that
 * overrides neither method of a pair recurses until a StackOverflowError. applyState turns a
 * ResourcePreloadRequest into a showContent call and then follows that same pairing.
 */
package unnamed

/**
 * A downloader of resource batches. It answers under two sets of names, and an implementation
 * gives one of each pair: isVisible or isRunning (a batch runs), hide or cancel (stops it),
 * showContent or downloadByUrls (starts a batch).
 */
interface ContentSwitcher {

    fun hide(): Unit = cancel()
    fun isVisible(): Boolean = isRunning()

    fun cancel(): Unit = hide()
    fun isRunning(): Boolean = isVisible()

    fun applyState(request: ResourcePreloadRequest) {
        showContent(
            request.flatResourceUrls,
            request.fallbackUrls,
            request.uiOnSuccessCallback,
            request.onFailureCallback?.let { callback -> { value: Any? -> callback(value as String) } },
            request.onProgressCallback?.let { callback -> { value: Any? -> callback((value as Number).toFloat()) } },
            false,
            null,
            null,
            request.cacheEnabled,
            0L,
            null,
            null,
            request.maxRetries,
            null
        )
    }

    /**
     * Arguments pass through to downloadByUrls purely by position. As a result, directMode arrives
     * as isSizeKnown, cacheEnabled as skipSizeCheck and maxRetries as totalSize.
     */
    @DownloadMethodMarker
    fun showContent(
        urls: ArrayList<*>,
        fallbackUrls: ArrayList<*>?,
        onSuccess: () -> Unit,
        onFailure: ((Any?) -> Unit)? = null,
        onProgress: ((Any?) -> Unit)? = null,
        directMode: Boolean = false,
        salt: ((Any?) -> Unit)? = null,
        hashFunction: ((Any?) -> Unit)? = null,
        cacheEnabled: Boolean = true,
        maxRetries: Long = 0,
        onClick: ((Any?) -> Unit)? = null,
        onDismiss: ((Any?) -> Unit)? = null,
        numberOfComputeStatements: Int = 0,
        downloadFileInfo: DownloadFileInfo?
    ): Unit = downloadByUrls(
        urls, fallbackUrls, onSuccess, onFailure, onProgress, directMode, salt, hashFunction, cacheEnabled,
        maxRetries, onClick, onDismiss, numberOfComputeStatements, downloadFileInfo
    )

    @DownloadMethodMarker
    fun downloadByUrls(
        flatResourceUrls: ArrayList<*>,
        zipResourceUrls: ArrayList<*>?,
        uiOnSuccessCallback: () -> Unit,
        onFailureCallback: ((Any?) -> Unit)?,
        onProgressCallback: ((Any?) -> Unit)?,
        isSizeKnown: Boolean,
        onTotalSizeCallback: ((Any?) -> Unit)?,
        onCountCallback: ((Any?) -> Unit)?,
        skipSizeCheck: Boolean,
        totalSize: Long,
        getSizeByServer: ((Any?) -> Unit)?,
        onResultCallback: ((Any?) -> Unit)?,
        count: Int,
        downloadFileInfo: DownloadFileInfo?
    ): Unit = showContent(
        flatResourceUrls, zipResourceUrls, uiOnSuccessCallback, onFailureCallback, onProgressCallback, isSizeKnown,
        onTotalSizeCallback, onCountCallback, skipSizeCheck, totalSize, getSizeByServer, onResultCallback, count,
        downloadFileInfo
    )
}
