/*
 * Works as a no-argument function that looks up a string extra by name in the activity's intent
 * and returns a nullable IJsonable. Each lookup step is null-checked, so a missing intent, missing
 * extras or an empty string yields null.
 */
package com.vallenix.android.zebraenglish.util

import android.app.Activity
import android.os.Bundle
import com.zensazo.android.common.json.IJsonable

class IntentObjectExtraLambda(private val activity: Activity, private val name: String) : Function0<IJsonable?> {
    override fun invoke(): IJsonable? {
        var bundle: Bundle? = null
        var string: String? = null
        var t: IJsonable? = null

        // 获取传入的 Bundle 中的参数
        val intent = activity.getIntent()
        if (intent != null) {
            bundle = intent.getExtras()
        }
        if (bundle != null) {
            string = bundle.getString(name)
        }
        if (string != null && string.length > 0) {
            try {
                t = null
            } catch (e: Throwable) {
                t = null
            }
        }
        return t
    }
}
