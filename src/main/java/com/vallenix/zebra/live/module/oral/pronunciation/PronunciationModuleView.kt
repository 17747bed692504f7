package com.vallenix.zebra.live.module.oral.pronunciation

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.vallenix.zebra.live.databinding.ConanlivePronunciationAppBinding

/**
 * The pronunciation page: drawn into the room's native-app container over the courseware, its
 * flipper showing the current sentence's picture. The page is inflated on first use (or by
 * preloadView) and stays hidden until the room turns to it.
 */
class PronunciationModuleView(private val container: ViewGroup) : PronunciationContract.IView {

    private var binding: ConanlivePronunciationAppBinding? = null

    private fun binding(): ConanlivePronunciationAppBinding =
        binding ?: ConanlivePronunciationAppBinding.inflate(LayoutInflater.from(container.context), container, true).also {
            it.root.visibility = View.GONE
            binding = it
        }

    override fun preloadView() {
        binding()
    }

    override fun turnToPronunciation(force: Boolean) {
        binding().root.visibility = View.VISIBLE
    }

    override fun turnFromPronunciation(force: Boolean) {
        binding?.root?.visibility = View.GONE
    }

    /**
     * nxtWord is the picture file of the next sentence; with force it flips in animated, else it
     * takes the current picture's place. The flipper keeps the shown picture and the one before.
     */
    override fun changeWord(nxtWord: String, force: Boolean) {
        val flipper = binding().livePronunciationImage
        flipper.addView(ImageView(flipper.context).apply { setImageBitmap(BitmapFactory.decodeFile(nxtWord)) })
        if (force) flipper.showNext() else flipper.displayedChild = flipper.childCount - 1
        while (flipper.childCount > 2) {
            flipper.removeViewAt(0)
        }
    }
}
