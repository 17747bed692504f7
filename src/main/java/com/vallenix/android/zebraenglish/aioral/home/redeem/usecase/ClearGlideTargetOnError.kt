package com.vallenix.android.zebraenglish.aioral.home.redeem.usecase

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import java.io.File
import unnamed.AppUtils

/**
 * Clears [target] from Glide. The receiver is ignored.
 */
@Suppress("UNUSED_PARAMETER")
private fun Throwable?.orNullClearGlideTargetOnError(
    target: FutureTarget<File>
) {
    Glide.with(AppUtils.getAppContext()).clear(target)
}

/**
 * Returns a callback that clears this Glide target; the throwable passed to it is ignored.
 */
internal fun (FutureTarget<File>).orNullClearGlideTargetOnError(): (Throwable?) -> Unit {
    // The throwable, including null, is never inspected; every call clears the same target.
    return { it.orNullClearGlideTargetOnError(this@orNullClearGlideTargetOnError) }
}
