package com.zebra.android.service.zebraConfig.config

import com.vallenix.android.arouter.ZConfig

/** What the app tells the zebraConfig service; registered as /IZebraConfigConfig/IZebraConfigConfig. */
interface IZebraConfigConfig : ZConfig
