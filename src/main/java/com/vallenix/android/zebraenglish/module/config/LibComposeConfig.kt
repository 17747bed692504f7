/*
 * Registers a Compose library config under its router path; it has no settings and init does
 * nothing.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.lib.libCompose.config.ILibComposeConfig

@Route(path = "/ILibComposeConfig/ILibComposeConfig")
class LibComposeConfig : ILibComposeConfig {
    override fun init(context: Context?) {
    }
}
