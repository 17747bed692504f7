/*
 * Accepts only directories whose name holds a regex match that parses as an Int.
 */
package com.vallenix.android.zebraenglish.mmkv

import java.io.File
import kotlin.text.Regex

private class UserDirFilter(private val userDirReg: Regex) : (File) -> Boolean {
    override fun invoke(f: File): Boolean {
        // Int.MIN_VALUE marks the no-match case, so a directory whose name has no regex match is
        // rejected.
        return f.isDirectory && (userDirReg.find(f.name)?.value?.toInt() ?: Int.MIN_VALUE) != Int.MIN_VALUE
    }
}
