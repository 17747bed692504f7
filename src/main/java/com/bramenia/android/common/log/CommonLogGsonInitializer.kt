package com.bramenia.android.common.log

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Makes CommonLog's Gson, which writes only the @Expose fields. */
internal object CommonLogGsonInitializer : () -> Gson {
    override fun invoke(): Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
}
