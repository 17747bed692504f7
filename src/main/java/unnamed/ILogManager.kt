package unnamed

/**
 * Packs the device's log files and uploads them; the app's screens and services reach it through
 * UploaderServiceApi.logManager.
 */
interface ILogManager {

    /** True while an upload runs; another upload is not started meanwhile. */
    fun isUploading(): Boolean

    /** True when there is no log file to upload. */
    fun isEmpty(): Boolean

    /**
     * Zips the log directory (with the salvaged log file, if any) and uploads it; [onSuccess]
     * gets the addresses of the uploaded files, [onFailure] the reason.
     */
    fun uploadLog(salvageLogFileName: String?, onSuccess: (ArrayList<String>) -> Unit, onFailure: (String) -> Unit)

    fun upload(salvageLogFileName: String?, onSuccess: (ArrayList<String>) -> Unit, onFailure: (String) -> Unit) =
        uploadLog(salvageLogFileName, onSuccess, onFailure)

    fun uploadLogs(salvageLogFileName: String?, onSuccess: (ArrayList<String>) -> Unit, onFailure: (String) -> Unit) =
        uploadLog(salvageLogFileName, onSuccess, onFailure)

    /** Uploads the logs and reports the outcome for the server's request [requestId]. */
    fun uploadAndReport(requestId: Long, salvageLogFileName: String?)

    /** Deletes the zip of the last upload. */
    fun removeLogZip()

    fun clearLog() = removeLogZip()

    fun flush() = removeLogZip()

    fun cleanUp() = removeLogZip()

    fun finishUpload() = removeLogZip()
}
