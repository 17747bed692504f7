package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import java.io.File
import unnamed.AppUtils
import unnamed.AsyncResult

/**
 * Clears [target] from Glide. The receiver is ignored.
 */
@Suppress("UNUSED_PARAMETER")
private fun Throwable?.orNullClearGlideTargetOnError(
    target: AsyncResult<File>
) {
    com.bumptech.glide.a.d(AppUtils.getAppContext()).m(target)
}

/**
 * Returns a callback that clears this Glide target; the throwable passed to it is ignored.
 */
internal fun (AsyncResult<File>).orNullClearGlideTargetOnError(): (Throwable?) -> Unit {
    // The throwable, including null, is never inspected; every call clears the same target.
    return { it.orNullClearGlideTargetOnError(this@orNullClearGlideTargetOnError) }
}
