/*
 * Supplies the fixed log tag for room initialization.
 */
package com.zebra.android.ai.oral.usecase.roominit

import unnamed.BizTag

class RoomInitialBizTag : BizTag {
    override val tag: String
        get() = "RoomInitialUseCase"
}
