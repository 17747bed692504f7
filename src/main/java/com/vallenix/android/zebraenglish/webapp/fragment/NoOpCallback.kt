package com.vallenix.android.zebraenglish.webapp.fragment

import unnamed.Logger2

class NoOpCallback : Logger2 {

    /**
     * Discards every message together with its additional info.
     */
    override fun log(message: Any?, additionalInfo: String) {
    }
}
