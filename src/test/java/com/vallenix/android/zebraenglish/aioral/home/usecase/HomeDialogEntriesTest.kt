package com.vallenix.android.zebraenglish.aioral.home.usecase

import android.os.Looper
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.zebra.android.service.zebraUpgrade.config.UpgradeDialog
import com.zebra.localserver.LocalApiServer
import com.zebra.pedia.home.service.internal.HomeDialogHelper
import com.zebra.service.mqtt.MqttServiceApi
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityStack
import unnamed.CacheStore

/**
 * J2's entries: on resume the home checks for an upgrade, and the server's forced upgrade comes up
 * over the home through the dialog queue; a guest's remote-logout flag is cleared with no dialog.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogEntriesTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun forcedUpgradeShowsOverTheHomeAndAGuestsLogoutFlagIsCleared() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(ActivityStack.stack())
        idle(600)
        HomeDialogHelper.clear()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        // This build is older than the oldest version the server still serves: the upgrade is forced.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        MqttServiceApi.mqttStore.setLogoutFlag(true)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val upgrade = { home.supportFragmentManager.fragments.filterIsInstance<UpgradeDialog>().firstOrNull() }
        var waited = 0
        while (upgrade()?.dialog?.isShowing != true && waited++ < 200) {
            idle(1)
            Thread.sleep(50)
        }
        assertTrue(upgrade()!!.isForced())
        assertFalse(MqttServiceApi.mqttStore.hasLogoutFlag())
        assertNull(home.supportFragmentManager.findFragmentByTag("MqttLogoutDialog"))
    }
}
