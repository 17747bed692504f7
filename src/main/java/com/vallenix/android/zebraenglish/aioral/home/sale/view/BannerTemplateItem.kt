/*
 * Renders one lazy-list item by handing the stored banner size, the template body and six
 * callbacks to BannerTemplateModule. There are three click and expose pairs: one for the banner,
 * one for the first side card and one for the second. Each value coming back from the module goes
 * through ?.let, so a null never reaches the stored callbacks.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralBannerTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo

/**
 * 横幅区块的单项 item 内容。
 */
class BannerTemplateItem(
    private val bannerHeightDp: Dp,
    private val bannerWidth: Dp,
    private val body: AIOralTemplate,
    private val onBannerClick: (BannerInfo) -> Unit,
    private val onBannerExpose: (BannerInfo) -> Unit,
    private val onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit,
    private val onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    private val onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit,
    private val onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit,
) {
    /**
     * The scope parameter is not used. The body is cast on each composition, so a wrong template
     * type fails when the item is first drawn, not when this object is built.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // body must be an AIOralBannerTemplate, since the cast throws ClassCastException for any
        // other template type. The gap between the banner and the entry cards is fixed at 12dp.
        BannerTemplateModule(
            bannerHeightDp = bannerHeightDp,
            bannerWidth = bannerWidth,
            rightSpacing = 12.dp,
            body = body as AIOralBannerTemplate,
            onBannerClick = { it?.let(onBannerClick) },
            onBannerExpose = { it?.let(onBannerExpose) },
            onFirstSideCardClick = { it?.let(onFirstSideCardClick) },
            onFirstSideCardExpose = { it?.let(onFirstSideCardExpose) },
            onSecondSideCardClick = { it?.let(onSecondSideCardClick) },
            onSecondSideCardExpose = { it?.let(onSecondSideCardExpose) },
        )
    }
}
