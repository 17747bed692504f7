/*
 * Gives RiveInteractionUseCase the tag it reports for its log output.
 */
package com.zebra.android.ai.oral.usecase

import unnamed.BizTag

class RiveInteractionTag : BizTag {
    override val tag: String
        get() = "RiveInteractionUseCase"
}
