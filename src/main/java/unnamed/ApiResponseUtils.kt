package unnamed

/** Reading an [ApiResponse]'s data. */
object ApiResponseUtils {
    /** The data of a success, else null. */
    @JvmStatic
    fun <T> dataOrNull(response: ApiResponse<T>): T? = (response as? ApiResponse.Success<T>)?.value
}
