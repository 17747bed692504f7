/*
 * Maps a query parameter name to a (name, value) pair, putting newValue in for key and reading
 * every other name's value from uri.
 */
package com.vallenix.android.zebraenglish.util

import android.net.Uri

internal class ReplaceQueryParamsFunction(
    private val key: String,
    private val newValue: String,
    private val uri: Uri
) :
    Function1<String, Pair<String, String?>> {
    override fun invoke(name: String): Pair<String, String?> {
        return Pair(name, if (name == key) newValue else uri.getQueryParameter(name))
    }
}
