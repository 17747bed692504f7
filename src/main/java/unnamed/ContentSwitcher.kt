package unnamed

interface ContentSwitcher {

    fun hide()
    fun isVisible(): Boolean

    /**
     * Arguments are positional and must follow showContent's parameter order; directMode is false
     * and the other optional slots are filled with null or 0L.
     */
    fun applyState(request: ResourcePreloadRequest) {
        showContent(
            request.flatResourceUrls,
            request.fallbackUrls,
            request.uiOnSuccessCallback,
            request.onFailureCallback,
            request.onProgressCallback,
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
    )
}
