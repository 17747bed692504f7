package unnamed

/**
 * A screen that may run as the root of the launcher's task: back goes through performBack, so
 * the screen decides whether to leave or only move the task to the background.
 */
interface LauncherEntry {
    fun performBack()
}
