package com.vallenix.android.zebraenglish.webapp.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The landscape web app screen (/webAppApi/LandscapeWebAppActivity, opened by LandscapeWebAppEndAction):
 * the web app screen with the same extras, always in landscape.
 */
@Route(path = "/webAppApi/LandscapeWebAppActivity")
class LandscapeWebAppActivity : WebAppActivity() {
    override val isLandscape = true
}
