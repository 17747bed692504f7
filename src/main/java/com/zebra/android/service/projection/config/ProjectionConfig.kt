/*
 * The projection module's router-registered provider; it does nothing on init and serves no
 * settings.
 */
package com.zebra.android.service.projection.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/IProjectionConfig/IProjectionConfig")
class ProjectionConfig : IProjectionConfig {
    override fun init(context: Context?) {
    }
}
