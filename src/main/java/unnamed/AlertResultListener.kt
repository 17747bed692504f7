package unnamed

/** Told how an alert that asks the user (a parent check) ended. */
fun interface AlertResultListener {
    fun onResult(success: Boolean)
}
