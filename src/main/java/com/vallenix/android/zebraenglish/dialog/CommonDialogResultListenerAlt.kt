/*
 * Fragment-result listener that reads the code stored by sendResult and forwards it to the
 * optional callback, ignoring the request key; a missing code reads as 0.
 */
package com.vallenix.android.zebraenglish.dialog

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class CommonDialogResultListenerAlt(
    private val result: ((Int) -> Unit)?
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        result?.invoke(bundle.getInt("request_key_base_common_dialog_result"))
    }

}
