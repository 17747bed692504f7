package com.vallenix.android.solar.push.aurora

import com.engagelab.privates.common.component.MTCommonService

/** The Aurora push SDK's service component of the app (enabled and disabled with AuroraUserReceiver). */
class AuroraUserService : MTCommonService()
