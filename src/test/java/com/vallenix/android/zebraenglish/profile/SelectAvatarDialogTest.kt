/*
 * Opens the edit-profile page through the account page router for a saved user and profile, then
 * drives the avatar sheet. The camera entry must request only the camera permission, and the
 * gallery entry must start a pick-image intent for result. A file URI delivered as that result
 * must leave a 3-byte avatar file in the view model and close the sheet. The user and profile are
 * saved first because the router call passes UserManager's profile.
 */
package com.vallenix.android.zebraenglish.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.activity.portal.EditProfileActivity
import com.zebra.android.common.model.User
import com.zebra.biz.account.BizAccountServiceApi
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.R
import unnamed.UserManager

/**
 * The avatar: the profile page's avatar opens the avatar sheet; the camera asks for its
 * permission, the album opens the system's picker, and the picture chosen there becomes the
 * avatar file that saving uploads.
 */
@RunWith(RobolectricTestRunner::class)
class SelectAvatarDialogTest {

    @Test
    fun cameraAsksThePermissionAndTheAlbumsPictureBecomesTheAvatar() {
        val app = RuntimeEnvironment.getApplication()
        UserManager.getInstance().saveUser(User(id = 2001))
        UserManager.getInstance().setProfile(Profile().apply { userId = 2001; name = "Ann"; isNameSetByUser = true })
        BizAccountServiceApi.createBizAccountPageRouterAbility()
            .openEditProfile(app, false, UserManager.getInstance().profile, false, 0, 0, null)
        // The router only records the start on the application's shadow; the page is built from
        // that recorded intent.
        val page = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val looper = shadowOf(Looper.getMainLooper())

        page.binding.imageAvatarHolder.performClick()
        looper.idle()
        val sheet = page.supportFragmentManager.findFragmentByTag("select_avatar") as SelectAvatarDialog
        // The sheet is a dialog fragment, so its buttons live in the dialog's view and are looked
        // up there, not in the page.
        sheet.requireDialog().findViewById<View>(R.id.open_camera).performClick()
        looper.idle()
        // Robolectric records the request instead of prompting; the recorded array must hold
        // exactly one permission, CAMERA.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(page).lastRequestedPermission.requestedPermissions)

        sheet.requireDialog().findViewById<View>(R.id.open_gallery).performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        assertEquals("image/*", picker.intent.type)

        // Three known bytes let the length check tell the avatar file made from this picture apart
        // from an empty one.
        val picture = File(app.cacheDir, "album.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivers RESULT_OK with the file URI to the page against the recorded picker request, as
        // if the system picker had returned that picture.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        looper.idle()
        assertEquals(3L, page.viewModel.avatarStateFlow.value.file!!.length())
        assertNull(page.supportFragmentManager.findFragmentByTag("select_avatar"))
    }
}
