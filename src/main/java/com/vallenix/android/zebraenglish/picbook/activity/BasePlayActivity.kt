/*
 * Base screen for page-by-page picture book playback. Subclasses supply the page count and what
 * happens when audio finishes. onCreate wires the play/pause button, the page counter, an audio
 * list player and a page listener. Lifecycle callbacks and dialog broadcasts then pause and resume
 * that player through the pausedByUser and pendingResume flags. Turning to another page stops the
 * audio. The current page index survives recreation through the saved instance bundle.
 */
package com.vallenix.android.zebraenglish.picbook.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.picbook.R
import com.vallenix.android.zebraenglish.ui.pager.CustomViewPager
import com.zensazo.android.common.injector.ViewId
import com.zensazo.android.common.navibar.BackBar
import com.zebra.service.media.ZebraMediaServiceApi
import unnamed.ActivityLauncher
import unnamed.BroadcastConfig
import unnamed.CancelableAlertDialog
import unnamed.ServiceLocator

abstract class BasePlayActivity : ZBBaseActivity() {
    @ViewId(resName = "title_bar")
    protected lateinit var titleBar: BackBar
    
    @ViewId(resName = "view_pager")
    protected lateinit var viewPager: CustomViewPager
    
    @ViewId(resName = "image_pause")
    protected lateinit var pauseImage: ImageView
    
    @ViewId(resName = "text_current")
    protected lateinit var currentText: TextView
    
    @ViewId(resName = "page_index_container")
    protected lateinit var pageIndexContainer: ViewGroup
    
    @ViewId(resName = "text_slash")
    protected lateinit var slashText: TextView
    
    @ViewId(resName = "text_total")
    protected lateinit var totalText: TextView
    
    @ViewId(resName = "top_container")
    protected lateinit var topContainer: ViewGroup
    
    @JvmField internal var audioPlayer: ActivityLauncher? = null
    // 2 once playback has been started in onCreate; only then can it be resumed
    @JvmField internal var playState = 0
    /**
     * Set by onPause when it pauses the player itself; resumePlay clears it again.
     */
    @JvmField internal var pausedByUser = false
    /**
     * True only when the last onPause did the pausing, so onResume resumes just that case and
     * leaves an already paused player alone.
     */
    private var pendingResume = false
    /**
     * Zero-based index of the selected page, kept for onSaveInstanceState.
     */
    private var currentPage = 0
    
    abstract fun getTotalPages(): Int
    abstract fun onPlayCompleted()
    
    @JvmField val playIconRes: Int = R.drawable.picbook_play_small
    
    @JvmField val pauseIconRes: Int = R.drawable.picbook_pause_small
    
    final override fun getLayoutId(): Int = R.layout.picbook_activity_play
    
    final override fun finish() {
        super.finish()
        ServiceLocator.get()
    }
    
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        pauseImage.setOnClickListener(PlayPauseClickListener(this))
        pauseImage.setImageResource(pauseIconRes)
        playState = 2
        
        totalText.text = getTotalPages().toString()
        currentText.text = "1"
        
        // The completion callback ignores both arguments and forwards to the subclass's
        // onPlayCompleted.
        audioPlayer = ZebraMediaServiceApi.createAudioListPlayer()
        audioPlayer?.launch(activity) { _, _ -> onPlayCompleted() }
        
        viewPager.addOnPageChangeListener(pageChangeListener)
        
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("current_page")
        }
    }
    
    final override fun onCreateBroadcastConfig(): BroadcastConfig {
        return super.onCreateBroadcastConfig().apply {
            register("DIALOG_BUTTON_CLICKED", this@BasePlayActivity)
            register("DIALOG_CANCELED", this@BasePlayActivity)
        }
    }
    
    /**
     * Handles only the two actions registered in onCreateBroadcastConfig, then always passes the
     * intent on to super.
     */
    final override fun onBroadcast(intent: Intent?) {
        if ("DIALOG_BUTTON_CLICKED" == intent?.action) {
            // Acts only when the click came from a CancelableAlertDialog tagged with this
            // activity's hash, so other instances ignore it; super.onBackPressed is then called
            // directly.
            if (CancelableAlertDialog::class.java.name == intent?.getStringExtra("DIALOG_CLASS") &&
                this.hashCode() == intent?.getIntExtra("broadcast_handler_hash", 0)) {
                super.onBackPressed()
            }
        } else if ("DIALOG_CANCELED" == intent?.action) {
            // Any dialog cancel resumes playback, with no class or hash check.
            resumePlay()
        }
        super.onBroadcast(intent)
    }
    
    final override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the player outlives the base teardown.
        audioPlayer?.release()
    }
    
    final override fun onPause() {
        super.onPause()
        if (!pausedByUser) {
            pausedByUser = true
            audioPlayer?.pause()
            pendingResume = true
        } else {
            pendingResume = false
        }
    }
    
    final override fun onResume() {
        super.onResume()
        if (pendingResume) {
            resumePlay()
        }
    }
    
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_page", currentPage)
    }
    
    /**
     * Does nothing until onCreate has set playState to 2.
     */
    fun resumePlay() {
        if (playState == 2) {
            pausedByUser = false
            audioPlayer?.resume()
        }
    }
    
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        
        override fun onPageSelected(position: Int) {
            currentPage = position
            // The index is zero-based, so position 2 shows "3".
            currentText.text = (position + 1).toString()
            audioPlayer?.stop()
        }
        
        override fun onPageScrollStateChanged(state: Int) {}
    }
    
    companion object {
        const val INITIAL_PAGE = 0
    }
}
