package com.zebra.android.common.model

import com.zensazo.android.common.data.BaseData

/** The app's version info, as the home service's version call answers it (HomeService.getVersionInfo). */
class VersionInfo : BaseData()
