package unnamed

/** A dialog that shows while a request runs (see [LoadingDialogHost]). */
interface ProgressCapable
