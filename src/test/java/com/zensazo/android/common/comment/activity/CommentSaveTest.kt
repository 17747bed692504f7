package com.zensazo.android.common.comment.activity

import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
import com.vallenix.android.zebraenglish.account.AccountApiCaller
import com.vallenix.android.zebraenglish.account.VerifierApi
import com.zensazo.android.common.comment.ui.CommentSelectRatingBar
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.EncodeUtils
import unnamed.LogManager
import unnamed.RId
import unnamed.RedeemCodeEncryptor

/**
 * A logged-in user's new score comment, sent from the editor, is kept by the server as theirs with the stars and text chosen. (What the editor does with
 * the answer runs on the main thread on a device; off a device Retrofit answers on its own thread,
 * where no toast can show, so the list's side is checked by its own test.)
 */
@RunWith(RobolectricTestRunner::class)
class CommentSaveTest {
    @Test
    fun submittedCommentIsSavedForTheUser() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        server.pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // Logged in as the login page logs in: a code sent to the number, then the login with it.
        val phone = "+8613900000000"
        VerifierApi.verifierService!!.getVericode(RedeemCodeEncryptor.encrypt(EncodeUtils.encode(EncodeUtils.encode(phone)))).execute()
        @Suppress("UNCHECKED_CAST")
        val code = (server.state["account.codes"] as Map<String, String>).getValue("8613900000000")
        val user = AccountApiCaller.loginCall(0, phone, code, false).execute().body()!!

        val intent = Intent(app, MyCommentScoreActivity::class.java)
            .putExtra("business", "lesson").putExtra("business_id", "102").putExtra("title", "Lesson 2")
        val editor = Robolectric.buildActivity(MyCommentScoreActivity::class.java, intent).setup().get()
        editor.findViewById<CommentSelectRatingBar>(RId.rating).getChildAt(4).performClick()
        editor.findViewById<EditText>(RId.content).setText("很喜欢")
        editor.findViewById<TextView>(RId.submit).performClick()
        @Suppress("UNCHECKED_CAST")
        val comments = server.state["account.comments"] as Map<String, JsonArray>
        repeat(200) {
            if (comments["lesson/102"]?.size() == 1) return@repeat
            Thread.sleep(20)
        }

        val saved = comments.getValue("lesson/102").single().asJsonObject
        assertEquals(5, saved["score"].asInt)
        assertEquals("很喜欢", saved["content"].asString)
        assertEquals(user.id, saved["userId"].asInt)
    }
}
