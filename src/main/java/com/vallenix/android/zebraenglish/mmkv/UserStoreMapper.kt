/*
 * Turns a directory into that user's CacheStore, taking the user id from the first regex match in
 * the directory name.
 */
package com.vallenix.android.zebraenglish.mmkv

import java.io.File
import kotlin.text.Regex
import unnamed.CacheStore

private class UserStoreMapper(
  private val userDirReg: Regex,
  private val storageName: String
) : (File) -> CacheStore {
  override fun invoke(f: File): CacheStore {
    // Without a match the id falls back to Int.MIN_VALUE, so callers should pass only directories
    // that UserDirFilter accepts.
    val userId = userDirReg.find(f.name)?.value?.toInt() ?: Int.MIN_VALUE
    return CacheStore.getUserInstance(userId, storageName)
  }
}
