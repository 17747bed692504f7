package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import android.net.Uri
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zensazo.android.common.util.validator.UrlValidator

internal object ClickUrlValidator : (String) -> Boolean {
    private val webUrlValidator = UrlValidator(arrayOf("http", "https"))

    override fun invoke(url: String): Boolean {
        // Registered routes are only consulted for non-web urls; otherwise the web url check decides.
        if (!webUrlValidator.isValid(url) && ZebraActivityRouter.canHandleUri(Uri.parse(url))) {
            return true
        }
        // Decides every web url, and any non-web url that no registered route accepts.
        return webUrlValidator.isValid(url)
    }
}
