/*
 * Runs KeynoteLoader against the local server after the live service is initialised.
 * downloadKeynoteResource fetches the page's PDF and converts it, and the Runnable it is given
 * marks the page as shown. The test then checks the stored files through PdfFileHelper and the
 * page-numbered image paths from KeynoteConvertHelper.appendSuffix.
 */
package com.vallenix.zebra.live.module.keynote

import android.os.Looper
import com.vallenix.zebra.live.common.data.course.LargeEpisode
import com.vallenix.zebra.live.engine.conan.Page
import com.vallenix.zebra.live.module.keynote.download.KeynoteConvertHelper
import com.vallenix.zebra.live.module.keynote.load.KeynoteLoader
import com.vallenix.zebra.live.module.keynote.mvp.PdfFileHelper
import com.zebra.localserver.LocalApiServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LiveServiceHolder

/**
 * A page's courseware is fetched from the class's resources and its PDF pages become one
 * image each, which the page shows.
 */
@RunWith(RobolectricTestRunner::class)
class CoursewarePagesTest {

    @Test
    fun pageCoursewareIsFetchedAndEachPdfPageBecomesAnImage() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        LiveServiceHolder.service!!.init()
        val episode = LargeEpisode().apply { id = 1002; liveRoomId = 5002 }
        val page = Page().apply { id = 3; resourceId = "kn-1002-1" }
        var shown = false
        // The last lambda answers true only for 3, the page's own id. The loop below idles the
        // main looper so callbacks posted there can run.
        KeynoteLoader.downloadKeynoteResource(episode, page, Runnable { shown = true }) { it == 3 }
        val deadline = System.currentTimeMillis() + 10_000
        while (!shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("the page is shown once its courseware is in", shown)

        val pdf = PdfFileHelper.getPdfFile("kn-1002-1")!!
        // A size match with the stub file the server serves shows the PDF was stored whole.
        assertEquals(File("stubs/localserver/data/live/kn-1002-1").length(), File(pdf).length())
        // The page's image path is the image of its first PDF page.
        assertEquals(KeynoteConvertHelper.appendSuffix(pdf, 0), PdfFileHelper.getPdfImageFilePath(page))
        // appendSuffix(pdf, n) names the image of page n, counting from 0. Images 0 and 1 exist
        // and 2 does not, which matches a two-page PDF.
        assertTrue(File(KeynoteConvertHelper.appendSuffix(pdf, 0)).length() > 0)
        assertTrue(File(KeynoteConvertHelper.appendSuffix(pdf, 1)).length() > 0)
        assertFalse("the PDF has two pages", File(KeynoteConvertHelper.appendSuffix(pdf, 2)).exists())
    }
}
