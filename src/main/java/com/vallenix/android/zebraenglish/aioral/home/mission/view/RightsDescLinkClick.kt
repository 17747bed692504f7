/*
 * Turns a tap offset on the notice text into navigation to the notice's jump URL.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.ui.text.AnnotatedString
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter

/**
 * 链接被点击
 */
internal class RightsDescLinkClick(
    private val annotatedText: AnnotatedString,
    private val notice: AiOralNotice,
) {
    operator fun invoke(offset: Int) {
        // Only annotations tagged highlight that cover the tapped character count, so a tap
        // elsewhere does nothing, and neither does a null jumpUrl.
        annotatedText.getStringAnnotations("highlight", offset, offset).firstOrNull()?.let {
            notice.jumpUrl?.let { url -> ZebraActivityRouter.routeWithEmptyExtra(url) }
        }
    }
}
