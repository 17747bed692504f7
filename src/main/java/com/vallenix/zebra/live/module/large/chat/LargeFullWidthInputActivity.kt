/*
 * Supplies the layout, chat bar, confirm view and input block that the FullWidthInputActivity base
 * asks for through its overridden getters, and shows the screen full screen. onCreate and onResume
 * bracket the load with ActivityLoadTracker start and end records. initSystemUI uses the
 * edge-to-edge helper when it is enabled for this activity, and otherwise sets immersive-sticky
 * full-screen flags on the decor view directly.
 */
package com.vallenix.zebra.live.module.large.chat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.vallenix.android.zebraenglish.activity.base.DisplayMode
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.module.chat.FullWidthChatBar
import com.vallenix.zebra.live.module.chat.FullWidthInputActivity
import kotlin.jvm.internal.Ref
import unnamed.ActivityLoadTracker
import unnamed.FullscreenUiListener

class LargeFullWidthInputActivity : FullWidthInputActivity() {

    public override fun getLayoutResId(): Int {
        return R.layout.conanlive_activity_full_width_input
    }

    public override fun getFullWidthChatBar(): FullWidthChatBar {
        return LargeFullWidthChatBar(this)
    }

    public override fun getConfirmView(): View {
        return findViewById(R.id.live_blank)
    }

    public override fun getInputBlock(): ViewGroup {
        return findViewById(R.id.live_input_block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so that the time spent in the base setup counts toward
        // the load.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }

    override fun initSystemUI() {
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(this)) {
            EdgeToEdgeHelper.applyConfig(this, EdgeToEdgeConfig.create(DisplayMode.FULL_SCREEN_HIDE_STATUS_BAR))
        } else {
            val window = window
            if (window != null) {
                // The flags sit in an IntRef so that the same mutable holder is shared with
                // FullscreenUiListener, which receives it together with the window.
                val uiFlags = Ref.IntRef()
                uiFlags.element = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                window.decorView.systemUiVisibility = uiFlags.element
                window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenUiListener(window, uiFlags))
            }
        }
    }
}
