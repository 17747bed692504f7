/*
 * Builds resource zips in a temp directory that the local server serves under /cdn, downloads them
 * with ZDownload, and checks the files unpacked into the flat resource directory. Each zip holds
 * words.txt and an md5.json that maps that file to a hex MD5. A mismatch must end as
 * Md5CheckFailedException and leave no directory behind. A third test plants a log tree to see how
 * a downloader warning is logged and reported.
 */
package com.vallenix.android.zebraenglish.download

import android.util.Log
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper
import com.vallenix.android.zebraenglish.zdownload.Md5CheckFailedException
import com.vallenix.android.zebraenglish.zdownload.OkHttpBuilderProvider
import com.vallenix.android.zebraenglish.zdownload.ZDownloadWrapperKt
import com.vallenix.android.zebraenglish.zdownload.initZDownload
import com.zebra.android.downloader.core.DownloadConfig
import com.zebra.android.downloader.state.DownloadState
import com.zebra.localserver.LocalApiServer
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DownloadEventBus
import unnamed.DownloadLogger
import unnamed.TreeLogger

/**
 * A resource zip that ZDownload fetches from the CDN is unpacked into the flat resource
 * directory when its files match their MD5 list; a zip whose file does not is refused and leaves
 * nothing behind.
 */
@RunWith(RobolectricTestRunner::class)
class ZDownloadZipTest {
    /**
     * One temp directory per test instance. startServer hands it to the server as cdn.root, so
     * zips written here become downloadable.
     */
    private val cdn = createTempDirectory("cdn").toFile()

    /**
     * listedMd5 is written into md5.json as given, so passing the MD5 of other text yields a zip
     * whose check fails.
     */
    private fun zip(name: String, text: String, listedMd5: String) {
        ZipOutputStream(File(cdn, name).outputStream()).use { z ->
            z.putNextEntry(ZipEntry("words.txt")); z.write(text.toByteArray())
            z.putNextEntry(ZipEntry("md5.json")); z.write("{\"words.txt\":\"$listedMd5\"}".toByteArray())
        }
    }

    /**
     * Hands the app context to the common code, then starts the server and sets its cdn.root.
     * Every test that downloads calls this first.
     */
    private fun startServer(): LocalApiServer {
        // As the start (InitYtkStartUp) hands the app to the common code.
        unnamed.LogManager.getInstance().appDelegate = object : unnamed.LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        LocalApiServer.trustServerCertificate()
        return LocalApiServer.start().also { it.state["cdn.root"] = cdn }
    }

    /**
     * Each download gets a fresh temp directory and a file named after the url's last path
     * segment. runBlocking waits for the task's final state.
     */
    private fun download(url: String): DownloadState = runBlocking {
        val target = File(createTempDirectory("dl").toFile(), url.substringAfterLast('/'))
        ZDownloadWrapperKt.createDownloadTask(GlobalScope, url, target, DownloadConfig(false, OkHttpBuilderProvider(), 126)).await()
    }

    @Test
    fun zipIsUnpackedWhenItsMd5ListMatchesAndRefusedWhenNot() {
        val server = startServer()
        // MD5 of "apple" as lowercase hex, two digits per byte, so 16 bytes give 32 characters.
        val md5 = MessageDigest.getInstance("MD5").digest("apple".toByteArray()).joinToString("") { "%02x".format(it) }
        zip("good.zip", "apple", md5)
        // bad.zip lists apple's MD5 but holds "apple!", so its check must fail.
        zip("bad.zip", "apple!", md5)

        val good = "https://${server.host()}/cdn/good.zip"
        val done = download(good)
        // The failure's error is the assertion message, so a failed download shows why it failed.
        assertTrue((done as? DownloadState.Failed)?.error.toString(), done is DownloadState.Completed)
        assertEquals("apple", File(FlatResourcesHelper.getZipDirForUrl(good), "words.txt").readText())

        val bad = "https://${server.host()}/cdn/bad.zip"
        val refused = download(bad)
        assertTrue((refused as DownloadState.Failed).error.toString(), refused.error is Md5CheckFailedException)
        // The !! also requires that a directory is still named for the refused url, even though it
        // must not exist.
        assertFalse(FlatResourcesHelper.getZipDirForUrl(bad)!!.exists())
    }

    @Test
    fun zipsFromOneDottedHostAreUnpackedIntoTheirOwnDirectories() {
        val server = startServer()
        fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        zip("apple.zip", "apple", md5("apple"))
        zip("pear.zip", "pear", md5("pear"))

        // The same server by its address, a host with dots as CDN hosts have.
        val host = server.host().replace("localhost", "127.0.0.1")
        val apple = "https://$host/cdn/apple.zip"
        val pear = "https://$host/cdn/pear.zip"
        // Both zips come from the same host, so this checks that each url gets its own directory
        // rather than one per host.
        assertTrue(download(apple) is DownloadState.Completed)
        assertTrue(download(pear) is DownloadState.Completed)
        assertEquals("apple", File(FlatResourcesHelper.getZipDirForUrl(apple), "words.txt").readText())
        assertEquals("pear", File(FlatResourcesHelper.getZipDirForUrl(pear), "words.txt").readText())
    }

    /** A warning of the downloader is logged and reported as a warning, not as an error. */
    @Test
    fun downloaderWarningIsLoggedAsAWarning() {
        val lines = ArrayList<Pair<Int, String>>()
        val tree = object : TreeLogger.LogTree() {
            override fun log(priority: Int, tag: String?, message: String) {
                // Lines may arrive from other threads, so adds to the shared list are
                // synchronized.
                synchronized(lines) { lines.add(priority to message) }
            }
        }
        // The downloader is set up before the tree is planted and the warning is sent.
        initZDownload()
        TreeLogger.tree.plant(tree)
        try {
            DownloadEventBus.logger.logWarning("disk is slow", null)
        } finally {
            // Uprooting the tree and resetting the logger to DEFAULT in finally keeps this test's
            // logging out of later tests, even if the warning throws.
            TreeLogger.tree.uproot(tree)
            DownloadEventBus.stateHolder.logger = DownloadLogger.DEFAULT
        }
        // The raw message must reach the tree at WARN priority.
        assertTrue(lines.toString(), (Log.WARN to "disk is slow") in lines)
        // A second line, the report of the same warning, must start with ZDownload/warning.
        assertTrue(lines.toString(), lines.any { it.second.startsWith("ZDownload/warning") })
    }
}
