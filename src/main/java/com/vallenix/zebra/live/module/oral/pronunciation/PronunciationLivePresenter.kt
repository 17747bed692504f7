package com.vallenix.zebra.live.module.oral.pronunciation

/**
 * The live oral room's pronunciation page (isLive is package-private, so the room's presenter lives here).
 */
class PronunciationLivePresenter : PronunciationPresenter() {
    override fun isLive(): Boolean = true
}
