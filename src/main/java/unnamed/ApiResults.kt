package unnamed

/** Reads the data out of an API answer. */
object ApiResults {
    /** The data of a success, or null. */
    fun <T> getData(response: ApiResponse<T>): T? = response.data
}
