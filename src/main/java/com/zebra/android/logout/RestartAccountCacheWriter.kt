package com.zebra.android.logout

import unnamed.CacheStore

/** Marks the "RestartAccount" cache as restarting. */
private fun writeCache() {
    // The cache name and key are literals; readers must use identical strings.
    CacheStore.getCache("RestartAccount", null).put("isRestarting", true)
}
