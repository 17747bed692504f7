package com.vallenix.android.zebraenglish.startup

import com.vallenix.android.zebraenglish.log.XlogTree
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Logger

/** Monitor: after the app's start ran the log step, a line logged through the app's logger reaches the xlog file. */
@RunWith(RobolectricTestRunner::class)
class ZebraLogStartUpTest {

    @Test
    fun loggedLineReachesTheXlogFile() {
        assertTrue(XlogTree.initialized)
        val line = "xlog line " + System.nanoTime()
        Logger.tag("ZebraLogStartUpTest")
        Logger.info(line)
        val files = File(XlogTree.logDirPath.value).listFiles { f -> f.name.endsWith(".xlog") }.orEmpty()
        assertTrue(files.any { f -> f.readLines().any { it.endsWith("[ZebraLogStartUpTest] $line") } })
    }
}
