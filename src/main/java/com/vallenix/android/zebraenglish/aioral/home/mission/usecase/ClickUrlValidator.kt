package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.zebraenglish.router.ZebraActivityRouter

import unnamed.UrlUtils

internal object ClickUrlValidator : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        val registry = ZebraActivityRouter.routeRegistry
        // Registered routes are only consulted for non-web urls; otherwise the default validator decides.
        if (!UrlUtils.isWebUrl(url) && registry.routes.any { it.validator.isValid(url) }) {
            return true
        }
        // Decides every web url, and any non-web url that no registered route accepts.
        return ZebraActivityRouter.defaultValidator.isValid(url)
    }
}
