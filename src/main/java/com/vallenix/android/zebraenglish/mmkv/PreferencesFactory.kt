/*
 * Supplies the shared CacheStore instance for a fixed store name.
 */
package com.vallenix.android.zebraenglish.mmkv

import unnamed.CacheStore

private object PreferencesFactory : () -> CacheStore {
    override fun invoke(): CacheStore = CacheStore.getInstance("zebra_preference", null)
}
