package unnamed

/** Told how the parent check ended: passed is true only when the right product was tapped. */
fun interface VerifyParentCallback {
    fun onResult(passed: Boolean)
}
