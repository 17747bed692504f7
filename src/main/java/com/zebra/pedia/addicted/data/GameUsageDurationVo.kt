/*
 * Carries one flag, showGameUseTime, which is false unless set, and a toString that prints it.
 */
package com.zebra.pedia.addicted.data

import com.zensazo.android.common.data.BaseData

data class GameUsageDurationVo(val showGameUseTime : Boolean = false) : BaseData() {
    override fun toString(): String {
        return "GameUsageDurationVo(showGameUseTime=$showGameUseTime)"
    }
}
