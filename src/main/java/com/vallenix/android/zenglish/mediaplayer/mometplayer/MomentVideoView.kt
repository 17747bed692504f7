/*
 * Wraps a dueeeke VideoView running an IjkPlayer inside an inflated layout, and acts as its own
 * control component, so one view both hosts the player and receives its play-state changes.
 * initView builds the player, gives it a ZebraVideoController that holds this view, and sends
 * touches to a gesture detector. attach stores the ControlWrapper that taps use to toggle, replay
 * or take a screenshot. onPlayStateChanged records the latest state, notifies the callback and
 * switches the play button and the completion frame. Taps act on the state last reported, so a tap
 * before any report sees the initial 0.
 */
package com.vallenix.android.zenglish.mediaplayer.mometplayer

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.L
import com.zensazo.android.common.layout.YtkRelativeLayout
import com.zebra.service.mediaplayer.mometplayer.IMomentVideoView.OnClickListener
import com.zebra.service.mediaplayer.mometplayer.IMomentVideoView.OnDoubleClickListener
import com.zebra.service.mediaplayer.mometplayer.IMomentVideoView.OnPlayStateChangedCallback
import unnamed.GestureListener
import unnamed.IjkPlayerFactory
import unnamed.R
import unnamed.RenderViewFactory

class MomentVideoView : YtkRelativeLayout, IControlComponent {

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    private var videoView: VideoView<IjkPlayer>? = null
    private var controlWrapper: ControlWrapper? = null
    private lateinit var frameView: ImageView
    private lateinit var playBtn: ImageView
    var onClickListener: OnClickListener? = null
    var onDoubleClickListener: OnDoubleClickListener? = null
    var onPlayStatusChangedCallback: OnPlayStateChangedCallback? = null
    private var playState: Int = 0

    /**
     * Detaches v only when its parent is a FrameLayout; a null view or any other parent type
     * leaves it where it is.
     */
    private fun removeViewFormParent(v: View?) {
        v ?: return
        val parent = v.parent
        if (parent is FrameLayout) {
            (parent as FrameLayout).removeView(v)
        }
    }

    override fun initView(context: Context?, inflater: LayoutInflater, set: AttributeSet?) {
        super.initView(context, inflater, set)
        val view = inflater.inflate(R.layout.moment_view_layout, this)
        val containerRoot = view.findViewById<FrameLayout>(R.id.container_root)
        frameView = view.findViewById(R.id.frameView)
        playBtn = view.findViewById(R.id.playBtn)

        // The player is created only when context is non-null; otherwise videoView stays null,
        // every following videoPlayer call is skipped, and the container stays empty.
        val videoPlayer = this.context?.let { VideoView<IjkPlayer>(it) }.also {
            videoView = it
        }

        videoPlayer?.setPlayerBackgroundColor(0)
        videoPlayer?.setPlayerFactory(IjkPlayerFactory())
        videoPlayer?.setRenderViewFactory(RenderViewFactory())
        // Added as a private component: it gets the wrapper and states but is not put in the
        // controller's view, since it holds the player itself.
        videoPlayer?.setVideoController(this.context?.let {
            ZebraVideoController(it).apply { addControlComponent(this@MomentVideoView, true) }
        })
        videoPlayer?.let { containerRoot.addView(it) }

        // The lambda reads gestureDetector only when a touch arrives, and the detector's result
        // becomes this listener's return value.
        setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

    }

    private val gestureDetector = GestureDetector(context, object : GestureListener() {
        // This fires only after the double-tap window has passed with no second tap, so a double
        // tap goes to onDoubleTap and does not toggle playback. The click listener is told first.
        // A completed video (state 5) is then replayed with its position reset, and any other
        // state toggles play and pause.
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            onClickListener?.onClick()
            // 5: playback completed
            if (playState == 5) {
                controlWrapper?.replay(true)
            } else {
                controlWrapper?.togglePlay()
            }
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            onDoubleClickListener?.onDoubleClick()
            return super.onDoubleTap(e)
        }
    })

    /**
     * Receives the wrapper of the controller this view was added to; until then controlWrapper is
     * null, and taps, replays and screenshots do nothing.
     */
    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    override fun onPlayStateChanged(playState: Int) {
        // The state is stored first, so a tap handled after this call sees it; the callback fires
        // for every state, including those the when below only logs or ignores.
        this.playState = playState
        onPlayStatusChangedCallback?.onChange()
        when (playState) {
            0 -> L.e("STATE_IDLE " + hashCode())
            1 -> L.e("STATE_PREPARING " + hashCode())
            2 -> L.e("STATE_PREPARED " + hashCode())
            // The play button and the completion frame are hidden while playing. The button is
            // shown again on pause (4) and on completion (5).
            3 -> {
                playBtn.visibility = View.GONE
                frameView.visibility = View.GONE
                L.e("STATE_PLAYING " + hashCode())
            }
            4 -> {
                playBtn.visibility = View.VISIBLE
                L.e("STATE_PAUSED " + hashCode())
            }
            6 -> L.e("STATE_BUFFERING " + hashCode())
            // The completion frame from state 5 stays over the video until it plays (3) or
            // buffering ends here.
            7 -> {
                frameView.visibility = View.GONE
                L.e("STATE_BUFFERED " + hashCode())
            }
            -1 -> L.e("STATE_ERROR " + hashCode())
            5 -> {
                playBtn.visibility = View.VISIBLE
                // The screenshot is taken at completion so the last frame stays over the video; a
                // null wrapper gives a null bitmap, which clears the image.
                frameView.setImageBitmap(controlWrapper?.doScreenShot())
                frameView.visibility = View.VISIBLE
                L.e("STATE_PLAYBACK_COMPLETED " + hashCode())
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
