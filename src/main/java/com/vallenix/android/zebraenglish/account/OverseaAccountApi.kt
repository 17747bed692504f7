/*
 * Holds one builder extension that only calls setupHost on the builder.
 */
package com.vallenix.android.zebraenglish.account

import unnamed.AppConstants

object OverseaAccountApi {

    val hostSetup: AppConstants.Builder.() -> Unit = {
        setupHost()
    }
}
