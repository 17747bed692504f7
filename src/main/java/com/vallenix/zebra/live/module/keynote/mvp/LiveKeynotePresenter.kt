package com.vallenix.zebra.live.module.keynote.mvp

/**
 * The courseware module of the live rooms; it logs when the courseware is not available.
 */
class LiveKeynotePresenter : KeynotePresenter() {
    override fun getTag(): String = "liveKeynote"

    override fun shouldLogKeynoteEvent(): Boolean = true
}
