/*
 * Shows the current courseware page in the keynote box through a full-size image view that fits
 * the page image inside the box, whose aspect the presenter sets. A PDF page's image loads
 * asynchronously; once it arrives it is shown and reported to the presenter with its size, while a
 * blank page clears the image at once. shownFile marks the latest request, so a late load for a
 * page no longer wanted is dropped.
 */
package com.vallenix.zebra.live.module.keynote.mvp

import android.graphics.Bitmap
import android.graphics.Rect
import android.widget.FrameLayout
import android.widget.ImageView
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.module.keynote.load.LargeImageLoader
import com.vallenix.zebra.live.ui.widget.FixAspectFrameLayout

/**
 * The courseware area: shows the image of the current PDF page (or a blank page) in the keynote
 * box, keeping the page's aspect.
 */
class KeynoteModuleView(
    private val keynoteBox: FixAspectFrameLayout,
    private val logContext: LogContextProvider,
) : KeynoteContract.IView {

    /**
     * What the room's debug log says the keynote area belongs to.
     */
    fun interface LogContextProvider {
        fun logContext(): Any
    }

    private val log = LiveClogFactory.createBaseLog("keynoteView")
    private val pageImage = ImageView(keynoteBox.context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        keynoteBox.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
    private var presenter: KeynoteContract.IPresenter? = null
    /**
     * Path of the page last asked for; null while a blank page is shown.
     */
    private var shownFile: String? = null

    var shownBitmap: Bitmap? = null
        private set

    override fun setPresenter(presenter: KeynoteContract.IPresenter) {
        this.presenter = presenter
    }

    override fun setKeynoteAspect(width: Int, height: Int) {
        keynoteBox.setAspect(width, height)
    }

    override fun showPDFPage(imageFilePath: String, resourceIndex: Int, presenter: KeynoteContract.IPresenter) {
        shownFile = imageFilePath
        presenter.onKeynoteLoadDialog(true)
        // After showPDFPage(a) and then showPDFPage(b), the callback for a finds shownFile equal
        // to b and returns without touching the view or the presenter.
        LargeImageLoader.loadWithCallback(imageFilePath) { bitmap ->
            if (shownFile != imageFilePath) return@loadWithCallback
            show(bitmap)
            // When the image could not be decoded, the loading dialog stays up and afterPageShow
            // gets a null ratio and bitmap.
            presenter.onKeynoteLoadDialog(bitmap == null)
            val ratio = bitmap?.let { Rect(0, 0, it.width, it.height) }
            log.i("showPDFPage", "context", logContext.logContext(), "file", imageFilePath, "shown", bitmap != null)
            presenter.afterPageShow(imageFilePath, resourceIndex, ratio, bitmap, "loaded")
        }
    }

    override fun showBlankPage(presenter: KeynoteContract.IPresenter) {
        // Clearing shownFile also makes any pending PDF load discard its result.
        shownFile = null
        show(null)
        presenter.onKeynoteLoadDialog(false)
        presenter.afterPageShow("", -1, null, null, "blank")
    }

    private fun show(bitmap: Bitmap?) {
        shownBitmap = bitmap
        pageImage.setImageBitmap(bitmap)
    }
}
