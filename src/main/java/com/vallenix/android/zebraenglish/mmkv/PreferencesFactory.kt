package com.vallenix.android.zebraenglish.mmkv

import unnamed.CacheStore
import unnamed.PreferenceStore

/**
 * Each call fetches the "zebra_preference" store from CacheStore; nothing is cached here.
 */
private object PreferencesFactory : () -> PreferenceStore {
    override fun invoke(): PreferenceStore = CacheStore.getInstance("zebra_preference", null)
}
