package com.vallenix.android.zebraenglish.activity.portal

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.google.gson.JsonObject
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.profile.BirthPickDialogV2
import com.zebra.android.common.model.User
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.localserver.LocalApiServer
import com.zebra.zebraui.databinding.ZebraToastBinding
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserManager

/**
 * The account pages' router (BizAccountService, /bizAccount/bizAccountService) opens the
 * profile page; saving sends the child's profile to the API server (here the local server), which
 * checks and keeps it; the signed-in user's profile is updated and the page closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Signs in user [id] with [name] (set by the user unless [byUser] is false), starts the local server and opens the profile page through the router. */
    private fun openPage(id: Int, name: String, byUser: Boolean = true): Pair<LocalApiServer, EditProfileActivity> {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        UserManager.getInstance().saveUser(User(id = id))
        UserManager.getInstance().setProfile(Profile().apply { userId = id; this.name = name; isNameSetByUser = byUser })
        BizAccountServiceApi.createBizAccountPageRouterAbility()
            .openEditProfile(app, false, UserManager.getInstance().profile, false, 0, 0, null)
        val intent = shadowOf(app).nextStartedActivity
        return server to Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
    }

    @Test
    fun savedProfileReachesTheServerAndTheUser() {
        val (server, page) = openPage(1001, "Lily")
        assertEquals("Lily", page.binding.babyNameEdit.text.toString())
        page.binding.save.performClick()
        waitFor { page.isFinishing }

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        @Suppress("UNCHECKED_CAST")
        val kept = (server.state["account.profiles"] as Map<String, JsonObject>).getValue("user:1001")
        assertEquals("Lily", kept["name"].asString)
        assertEquals(1001, UserManager.getInstance().profile!!.userId)
        assertEquals("Lily", UserManager.getInstance().profile!!.name)
    }

    /** A name typed into the page's field is the one saved: the server keeps it and so does the signed-in user's profile. */
    @Test
    fun typedNameIsSaved() {
        val (server, page) = openPage(1004, "Tom")
        page.binding.babyNameEdit.setText("Lucy")
        page.binding.save.performClick()
        waitFor { page.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val kept = (server.state["account.profiles"] as Map<String, JsonObject>).getValue("user:1004")
        assertEquals("Lucy", kept["name"].asString)
        assertEquals("Lucy", UserManager.getInstance().profile!!.name)
    }

    /** The server refuses a name over 20 characters (400002): its message is shown, the page stays open with the stored name and can save again. */
    @Test
    fun refusedNameKeepsThePageOpen() {
        val longName = "Alexandra Catherine Smith"
        val (server, page) = openPage(1002, longName)
        page.binding.save.performClick()
        waitFor { ShadowToast.getLatestToast() != null && page.binding.save.isEnabled }

        val toast = ZebraToastBinding.bind(ShadowToast.getLatestToast().view!!)
        assertEquals("the name is longer than 20 characters", toast.message.text.toString())
        assertFalse(page.isFinishing)
        assertTrue(page.binding.save.isEnabled)
        assertEquals(longName, page.binding.babyNameEdit.text.toString())
        @Suppress("UNCHECKED_CAST")
        assertFalse((server.state["account.profiles"] as Map<String, JsonObject>).containsKey("user:1002"))
    }

    /** The birthday picker opens from the page; the year and month picked there are shown and saved, with the server's default name kept. */
    @Test
    fun pickedBirthdayIsShownAndSaved() {
        val (server, page) = openPage(1003, "宝贝", byUser = false)
        page.binding.babyBirthdayPicker.performClick()
        waitFor { page.supportFragmentManager.findFragmentByTag("birth_pick") != null }
        val year = Calendar.getInstance()[Calendar.YEAR] - 5
        pickBirthday(page, year, 6)
        assertEquals("$year-6-1", page.binding.babyBirthday.text.toString())

        page.binding.save.performClick()
        waitFor { page.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val kept = (server.state["account.profiles"] as Map<String, JsonObject>).getValue("user:1003")
        assertEquals(year * 10000 + 601, kept["birthDay"].asInt)
        assertEquals("宝贝", kept["name"].asString)
        assertEquals(year * 10000 + 601, UserManager.getInstance().profile!!.birthDay)
    }

    /** A birthday picker left open while the page is recreated (e.g. on rotation) still hands the picked month to the page. */
    @Test
    fun birthdayPickedAfterRecreationIsShown() {
        val (_, first) = openPage(1005, "Amy")
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java, first.intent).setup()
        controller.get().binding.babyBirthdayPicker.performClick()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("birth_pick") != null }
        val page = controller.recreate().get()
        val year = Calendar.getInstance()[Calendar.YEAR] - 4
        pickBirthday(page, year, 3)
        assertEquals("$year-3-1", page.binding.babyBirthday.text.toString())
    }

    /** Picks the year and month in the page's open birthday picker and waits until the page shows a birthday. */
    private fun pickBirthday(page: EditProfileActivity, year: Int, month: Int) {
        val picker = page.supportFragmentManager.findFragmentByTag("birth_pick") as BirthPickDialogV2
        picker.binding.birthPicker.yearWv.selectedYear = year
        picker.binding.birthPicker.monthWv.selectedMonth = month
        picker.binding.done.performClick()
        waitFor { page.binding.babyBirthday.text.isNotEmpty() }
    }
}
