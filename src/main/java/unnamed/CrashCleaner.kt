package unnamed

/**
 * Crash-loop cleanup: clean counts a start that may crash and clears the app's data after too many
 * in a row; resetCrashCount clears the count once a start has lasted; observeABChange follows the
 * remote switch that turns it on.
 */
interface CrashCleaner {
    fun observeABChange()

    fun resetCrashCount()

    fun clean()
}
