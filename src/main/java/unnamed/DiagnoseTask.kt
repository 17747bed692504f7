package unnamed

/**
 * A network diagnosis that was started.
 */
interface DiagnoseTask
