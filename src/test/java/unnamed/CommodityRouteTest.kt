package unnamed

import android.net.Uri
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.webapp.WebAppManager
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mall routes: native://commodityDetail (CommodityDetailRouteHandler) opens the mall's page of a
 * commodity in the web app screen, and is left unhandled without an id above zero or while no mall
 * page is known (it crashed there); native://commodityList (MallPageRouter) opens the mall's entry
 * page, the redirect page while the web app config names none.
 */
@RunWith(RobolectricTestRunner::class)
class CommodityRouteTest {
    @Test
    fun commodityLinksOpenTheMallsPages() {
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        val loaded = WebAppManager.webAppConfig
        WebAppManager.webAppConfig = null // as before the server's web app config has come
        CacheStore.getInstance(null, null).putString("page_ip_mall", "") // nor a page from an earlier start
        try {
            routeToTheMall(app)
        } finally {
            WebAppManager.webAppConfig = loaded
        }
    }

    private fun routeToTheMall(app: android.app.Application) {
        val router = ZebraActivityRouter.routerInstance
        assertFalse(router.dispatch("native://commodityDetail?id=0", null, emptyMap()))

        assertTrue(router.dispatch("native://commodityList", null, emptyMap()))
        val list = shadowOf(app).nextStartedActivity
        assertEquals(WebAppActivity::class.java.name, list.component!!.className)
        val mall = list.getStringExtra("url")!!
        assertEquals("/conan-web-app/android/redirect/page_ip_mall", Uri.parse(mall).path)

        assertFalse(router.dispatch("native://commodityDetail?id=7", null, emptyMap()))
        CacheStore.getInstance(null, null).putString("page_ip_mall", "https://h5.example/mall/")
        assertTrue(router.dispatch("native://commodityDetail?id=7", null, emptyMap()))
        val detail = shadowOf(app).nextStartedActivity.getStringExtra("url")!!
        assertEquals("https://h5.example/mall/#/commodityDetails?id=7", detail)
    }
}
