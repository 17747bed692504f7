/*
 * A centred fail view whose visibility follows the integer in status: the observer set up in init
 * shows it only for 1. Its layout is inflated in createViews, and two localized hint strings are
 * kept on the companion.
 */
package com.zebra.video.player.features.netdiagno

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout
import com.zebra.curry.resources.LangUtils
import com.zebra.video.player.databinding.FeatureVideoFailViewBinding
import unnamed.R

internal class VideoFailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YtkFrameLayout(context, attrs, defStyleAttr) {

    var binding: FeatureVideoFailViewBinding? = null
    val TAG = VideoFailView::class.java.simpleName

    /**
     * Set on the main thread by NetDiagnosisFeature: 0 on start or reset, 1 on a player error.
     */
    val status = MutableLiveData<Int>()

    init {
        // 1: the fail view is displayed; any other value hides it
        status.observeForever { setVisibility(if (it == 1) VISIBLE else GONE) }
        status.value = 0
    }

    override fun createViews(
        context: Context?, inflater: LayoutInflater?, attrs: AttributeSet?,
    ) {
        // With a null inflater the method returns early and binding stays null.
        binding = FeatureVideoFailViewBinding.inflate(inflater ?: return, this)
    }

    companion object {
        val networkExceptionHint = LangUtils.getString(R.string.zebra_common_network_exception_check_net_setup)
        val loadErrorRetryHint = LangUtils.getString(R.string.zebra_common_load_error_retry)
    }


}
