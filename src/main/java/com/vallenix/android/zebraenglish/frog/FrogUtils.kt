package com.vallenix.android.zebraenglish.frog

import com.zensazo.android.common.frog.data.FrogData

/** Sends a Frog event built as data (its url and extras) through the app's Frog client. */
object FrogUtils {
    @JvmStatic
    fun log(data: FrogData) = data.log()
}
