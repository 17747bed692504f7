package com.vallenix.android.zebraenglish.activity.portal

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.google.gson.JsonObject
import com.vallenix.android.zebraenglish.account.data.Profile
import com.zebra.android.common.model.User
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

/**
 * Job 51: the account pages' router (BizAccountService, /bizAccount/bizAccountService) opens the
 * profile page; saving sends the child's profile to the API server (here the local server), which
 * checks and keeps it; the signed-in user's profile is updated and the page closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @Test
    fun savedProfileReachesTheServerAndTheUser() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        UserManager.getInstance().saveUser(User(id = 1001))
        UserManager.getInstance().setProfile(Profile().apply { userId = 1001; name = "Lily"; isNameSetByUser = true })

        BizAccountServiceApi.createBizAccountPageRouterAbility()
            .openEditProfile(app, false, UserManager.getInstance().profile, false, 0, 0, null)
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        assertEquals("Lily", page.binding.babyNameEdit.text.toString())
        page.binding.save.performClick()
        repeat(200) {
            if (page.isFinishing) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        @Suppress("UNCHECKED_CAST")
        val kept = (server.state["account.profiles"] as Map<String, JsonObject>).getValue("user:1001")
        assertEquals("Lily", kept["name"].asString)
        assertEquals(1001, UserManager.getInstance().profile!!.userId)
        assertEquals("Lily", UserManager.getInstance().profile!!.name)
    }
}
