/*
 * Supplies the fixed tag that MissionUpgradeUseCase exposes as its bizTag.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import unnamed.BizTag

class UpgradeTag : BizTag {
    override val tag: String = "UpgradeUseCase"
}
