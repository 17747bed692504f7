/*
 * A video failure overlay whose visibility is driven by statusLiveData: a value of 1 shows it and
 * any other value hides it. The layout is inflated through YtkFrameLayout's inflateView hook, and
 * the companion holds two localized tip strings.
 */
package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.vallenix.android.zebraenglish.media.player.databinding.LayoutVideoFailBinding
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout
import com.zebra.curry.resources.LangUtils
import unnamed.MediaPlayerStrings

class VideoFailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YtkFrameLayout(context, attrs, defStyleAttr) {

    var binding: LayoutVideoFailBinding? = null

    /**
     * observeForever has no lifecycle owner, so updates apply even while the view is detached;
     * both it and setValue must run on the main thread.
     */
    val statusLiveData = MutableLiveData<Int>().apply {
        observeForever { status ->
            this@VideoFailView.visibility = if (status == 1) View.VISIBLE else View.GONE
        }
        // Set after the observer is attached, so construction dispatches 0 and the view starts
        // GONE.
        value = 0
    }

    override fun inflateView(context: Context?, inflater: LayoutInflater?, attrs: AttributeSet?) {
        // With a null inflater no layout is inflated and binding stays null.
        inflater?.run {
            binding = LayoutVideoFailBinding.inflate(inflater, this@VideoFailView)
        }
    }

    companion object {
        /**
         * Resolved once when the companion loads; JvmField exposes them to Java as plain static
         * fields.
         */
        @JvmField
        val networkErrorTip =
            LangUtils.getString(MediaPlayerStrings.zebra_common_network_exception_check_net_setup)
        @JvmField
        val retryTip = LangUtils.getString(MediaPlayerStrings.zebra_common_load_error_retry)
    }
}
