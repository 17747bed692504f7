package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import unnamed.BizTag2

class UpgradeTag : BizTag2 {
    /**
     * Logs from MissionUpgradeUseCase carry this tag through its bizTag.
     */
    override val tag: String = "UpgradeUseCase"
}
