/*
 * Writes a 1000-byte audio file and a 500-byte resource file, expects the service's disk size to
 * rise by exactly 1500, then clears the cache and expects both files gone and the size at zero.
 */
package com.zebra.pedia.home.service

import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.zebra.biz.home.support.HomeSupportServiceApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The home-support service, as the app reaches it, measures the cached files and clears them. */
@RunWith(RobolectricTestRunner::class)
class HomeSupportServiceTest {

    @Test
    fun diskSizeCountsTheCachedFilesAndClearingRemovesThem() = runBlocking {
        val before = HomeSupportServiceApi.getDiskSize()
        // Names from System.nanoTime keep these files apart from any already in the directories,
        // and mkdirs creates a directory that is missing.
        val audio = File(ResourceFileHelper.getAudioDir(), "${System.nanoTime()}.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1000)) }
        val resource = File(ResourceFileHelper.getResourceDir(), "${System.nanoTime()}.zip").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(500)) }
        assertEquals(before + 1500L, HomeSupportServiceApi.getDiskSize())

        HomeSupportServiceApi.clearCache()
        assertFalse(audio.exists())
        assertFalse(resource.exists())
        assertEquals(0L, HomeSupportServiceApi.getDiskSize())
    }
}
