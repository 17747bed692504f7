package com.vallenix.zebra.live.conan.oral

import com.vallenix.zebra.live.module.keynote.mvp.KeynoteModuleView

/**
 * The oral room's keynote area logs as "oralClassTime".
 */
class KeynoteModuleCallback : KeynoteModuleView.LogContextProvider {
    override fun logContext(): Any = "oralClassTime"
}
