/*
 * Supplies the constant tag string PlayAudioUseCase through the BizTag contract.
 */
package com.zebra.android.ai.oral.usecase

import unnamed.BizTag

class PlayAudioTag : BizTag {

    override val tag: String
        get() = "PlayAudioUseCase"
}
