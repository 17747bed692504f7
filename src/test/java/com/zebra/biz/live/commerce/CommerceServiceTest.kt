package com.zebra.biz.live.commerce

import android.net.Uri
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import com.vallenix.zebra.live.CommerceAndroid
import com.zebra.service.privacy.PrivacyServiceApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore

/**
 * The commerce service, found through the router at its route, waits for the privacy
 * agreement in the main process and then hands the sale room the app's supports, whose goods page
 * opens through the app's router.
 */
@RunWith(RobolectricTestRunner::class)
class CommerceServiceTest {

    @Test
    fun afterTheAgreementTheSaleRoomOpensTheGoodsPageThroughTheApp() {
        CacheStore.stores.clear()
        val app = RuntimeEnvironment.getApplication()
        assertEquals("episodeId", CommerceServiceApi.getEpisodeKey())
        CommerceServiceApi.initLifecycle()

        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        val page = "https://h5.example/goods/7.html"
        CommerceAndroid.getCommerceSupport()!!
            .gotoGoodsSaleDetailActivity("native://webApp?url=" + Uri.encode(page) + "&title=Goods")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebAppActivity::class.java.name, started.component!!.className)
        assertEquals(page, started.getStringExtra("url"))
    }

    /** The agreement stays in the opened stores; later tests start without it. */
    @After
    fun dropStores() {
        CacheStore.stores.clear()
    }
}
