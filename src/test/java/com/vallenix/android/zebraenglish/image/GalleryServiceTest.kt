/*
 * Exercises the gallery service end to end against an in-memory media store. The service's gallery
 * intent is captured and replayed into a real GalleryActivity showing a generated 40x30 PNG, and
 * its save button must write a decodable 40-pixel-wide copy into the store. A second store row is
 * then added, and the picker activity must list both rows and return the tapped picture's content
 * URI. The provider hands out 1-based ids that match its file list, and the test reads the saved
 * file back through the same instance. The asynchronous save is awaited by polling the looper.
 */
package com.vallenix.android.zebraenglish.image

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.image.activity.GalleryActivity
import com.vallenix.android.zebraenglish.image.data.GalleryData
import com.vallenix.android.zebraenglish.image.data.GalleryItem
import com.vallenix.android.zebraenglish.image.ui.TouchImageView
import com.zebra.biz.gallery.GalleryServiceApi
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The gallery service, got through the router (its facade), opens the gallery on a picture (whose save
 * button puts it in the media store) and the picker on the media store's pictures, which returns
 * the one the user picks (a page's upload through it: PageImageUploadTest).
 */
@RunWith(RobolectricTestRunner::class)
class GalleryServiceTest {

    /** The device's media store: rows of pictures, each with its file. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Backing list: row id n maps to files[n - 1], and rows are never removed.
         */
        val files = ArrayList<File>()
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Each insert adds an empty temp file and returns the collection URI with an id equal to
         * the new list size, so the first insert gets id 1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            files.add(File.createTempFile("media", ".png"))
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)).apply {
                // Rows come newest first: with two files the cursor holds id 2, then id 1.
                files.indices.reversed().forEach { addRow(arrayOf<Any>(it + 1L, files[it].path)) }
            }
        /**
         * Maps the URI's id back to its file; an id outside 1..size throws
         * IndexOutOfBoundsException.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Polls for up to ten real seconds, advancing the main looper 50 ms of simulated time and
     * sleeping 20 ms on each pass.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun galleryShowsAndSavesAPictureAndThePickerReturnsThePick() {
        val app = RuntimeEnvironment.getApplication()
        // Registering under MediaStore.AUTHORITY routes the app's media store calls to this
        // provider instance, which the test keeps to inspect its files.
        val store = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val service = GalleryServiceApi
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val picture = File(app.cacheDir, "red.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(-0x10000) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val data = GalleryData(1).apply { addItem(GalleryItem(picture.path, null, null, null)); index = 0 }
        service.toGallery(host, data, false, true, true, 7)
        // Robolectric records the activity start rather than launching it, so the test builds
        // GalleryActivity from the recorded intent itself.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started.intent).setup().get()
        // Gives the page time to load the picture before its view is read.
        looper.idleFor(Duration.ofMillis(100))
        val page = gallery.currentFragment.requireView()
        assertEquals(40, (page.findViewById<TouchImageView>(R.id.touch_image).drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.delete).visibility)
        page.findViewById<View>(R.id.save).performClick()
        // Stays null until the save lands: runCatching absorbs the empty list's
        // IndexOutOfBoundsException and the failure on the null bitmap that an empty or partial
        // file decodes to.
        val saved = { runCatching { BitmapFactory.decodeFile(store.files[0].path).width }.getOrNull() }
        idleUntil { saved() == 40 }
        assertEquals(40, saved())

        // The second row (id 2) sorts first in the cursor, so the saved picture (id 1) sits at
        // grid position 1.
        store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        val pickIntent = Intent(app, service.getPickImagesActivity()).putExtra(service.getPickImageTag(), 1)
        val picker = Robolectric.buildActivity(service.getPickImagesActivity(), pickIntent).setup().get()
        val grid = picker.findViewById<GridView>(R.id.grid)
        assertEquals(2, grid.adapter.count)
        // The intent carries 1 under the pick tag. The asserted result holds only id 1, so the
        // later tap on position 0 does not join the pick.
        grid.performItemClick(null, 1, 1)
        grid.performItemClick(null, 0, 0)
        picker.findViewById<View>(R.id.action).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Id 1 appended to the external images URI gives the saved picture's content URI.
        assertEquals(listOf("content://media/external/images/media/1"),
            shadowOf(picker).resultIntent.getStringArrayListExtra(service.getPickedImages()))
    }
}
