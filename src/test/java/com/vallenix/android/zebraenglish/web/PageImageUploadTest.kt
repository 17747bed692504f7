/*
 * Runs the uploadImage command end to end. The share-able page comes from the local server through
 * the router, and the bridge first reports the page as loaded and then asks for an upload. The
 * gallery service's picker opens for a result, and the test answers it with one content URI backed
 * by three bytes. The upload and the page's answer arrive off the main thread, so the test polls
 * until the page's callback is loaded. It then matches the answer's meta against what the server
 * stored.
 */
package com.vallenix.android.zebraenglish.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler
import com.zebra.biz.gallery.GalleryServiceApi
import com.zebra.localserver.LocalApiServer
import java.io.ByteArrayInputStream
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * Image upload: a share-able page's uploadImage command opens the gallery service's picker, and the
 * picture picked there is uploaded to the gallery host; the page hears its meta.
 */
@RunWith(RobolectricTestRunner::class)
class PageImageUploadTest {

    @Test
    fun uploadImagePicksAPictureAndAnswersItsUploadedMeta() {
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val app = RuntimeEnvironment.getApplication()
        // The server's certificate is trusted before the first HTTPS request is made.
        LocalApiServer.trustServerCertificate()
        // App requests now go to this local server, which also keeps the uploaded objects that are
        // read at the end.
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        // A device grants the manifest's normal permissions at install.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE)
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(null, "https://${server.host()}/h5/index.html", emptyMap()))
        // The intent that the router's dispatch started is the one that builds the page.
        val page = Robolectric.buildActivity(GeneralShareWebAppActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = shadowOf(page.webView)
        // Bridge commands take their JSON argument Base64-encoded; NO_WRAP keeps a long argument
        // on one line.
        val arg = { json: String -> Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP) }
        (web.getJavascriptInterface("WebView") as VallenixWebAppApi).jsLoadComplete(arg("{}"))
        (web.getJavascriptInterface("CommonWebView") as CommonWebAppHandler).uploadImage(arg("""{"trigger":"uploaded"}"""))
        // Runs the work the commands posted, which starts the picker for a result.
        shadowOf(Looper.getMainLooper()).idle()

        val pick = shadowOf(page).nextStartedActivityForResult
        // The picker is matched by class name against the gallery service's activity.
        assertEquals(GalleryServiceApi.getPickImagesActivity().name, pick.intent.component!!.className)
        val picture = Uri.parse("content://media/external/images/media/5")
        // Gives the content resolver the bytes 9, 8, 7 for this URI, so the upload reads exactly
        // those.
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(9, 8, 7)))
        // Picked images come back as a string list extra under the gallery service's key.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(GalleryServiceApi.getPickedImages(), arrayListOf(picture.toString())))
        // The upload's answer arrives asynchronously: the loop idles and sleeps for up to 10 s
        // until the page has loaded a call to "uploaded".
        val deadline = System.currentTimeMillis() + 10_000
        while (!web.lastLoadedUrl.orEmpty().startsWith("javascript:uploaded(") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The answer has the form javascript:uploaded('<Base64>'), and the text between "('" and
        // "')" decodes to a JSON array.
        val answer = JSONArray(String(Base64.decode(web.lastLoadedUrl!!.substringAfter("('").substringBefore("')"), Base64.DEFAULT)))
        // Index 1 of that array holds the uploaded image's meta.
        val meta = answer.getJSONObject(1)
        assertTrue(meta.getString("url").startsWith("https://${server.host()}/images/"))
        @Suppress("UNCHECKED_CAST")
        val objects = server.state["oss.objects"] as Map<String, ByteArray>
        assertEquals(listOf(9, 8, 7), objects["images/" + meta.getString("id")]!!.map { it.toInt() })
    }
}
