package com.zebra.service.web

import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.zebraenglish.web.data.Position
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.account.AccountServiceApi

/** Shows the coins that a web page awarded on the page's coin count. */
class WebCoinHelper {

    /**
     * The flying-coins dialog is not in the build: the count shows the user's points at once, and
     * onEnd runs then.
     */
    fun showAddCoinAnimation(
        activity: YtkActivity,
        coinsText: TextView,
        count: Int,
        centerPositionInDp: Position,
        coinExceedToastImage: ImageView,
        coinExceedTriangleImage: ImageView,
        mode: Int,
        onEnd: () -> Unit
    ) {
        AccountServiceApi.getUserPointsHelper()
            .bindPointViews(coinsText, coinExceedToastImage, coinExceedTriangleImage)
        onEnd()
    }
}
