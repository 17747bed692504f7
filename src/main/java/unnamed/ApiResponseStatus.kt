package unnamed

/** How a request ended, for the log: no answer, success, or the failure's code. */
val ApiResponse<*>?.status: String
    get() = when (this) {
        null -> "none"
        is ApiResponse.Success -> "success"
        is ApiResponse.Failure -> "failure $code"
    }
