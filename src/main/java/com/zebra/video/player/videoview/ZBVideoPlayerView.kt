/*
 * Hosts a video texture with a feature layer above it and acts as the view delegate that every
 * feature receives. setup stores the player, play data and lifecycles and builds the play
 * controller. It then starts each feature in insertion order and records the latest state that
 * feature's init flow reports. Features find each other through featuresManager by contract key.
 * The destroy event of the view lifecycle releases the features, the controller, the player and
 * the texture.
 */
package com.zebra.video.player.videoview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.video.player.FeatureState
import com.zebra.video.player.VideoPlayData
import com.zebra.video.player.statistics.IVideoBehaviorStatistics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.DefaultProviderContract
import unnamed.FeatureManager
import unnamed.GlobalEventListener
import unnamed.HideControlFeatureKey
import unnamed.LifecycleAware
import unnamed.LogSink
import unnamed.VideoPlayerDelegate

/**
 * The feature video player's view: the video's texture under a layer that holds the features'
 * views. setup hands it the player, the features by key (started in the order they were added),
 * the video and the lifecycles of the screen and its view; it is then the view delegate of every
 * feature, and it releases them all when the screen's view goes away.
 */
class ZBVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), VideoViewDelegate {
    private val textureView = VideoTextureView(context)
    private val featureView = VideoFeatureView(context)
    /**
     * LinkedHashMap keeps the order of featureMap, which sets both the init order and the release
     * order.
     */
    private val features = LinkedHashMap<DefaultProviderContract, LifecycleAware>()
    /**
     * Holds the last state each init flow emitted; a key is absent until its flow emits.
     */
    private val featureStates = HashMap<DefaultProviderContract, FeatureState>()
    private lateinit var controller: PlayControllerWithFeaturesImpl
    private lateinit var owner: LifecycleOwner
    private lateinit var viewOwner: LifecycleOwner
    private var data: VideoPlayData? = null
    private var behaviorStatistics: IVideoBehaviorStatistics? = null
    private var monitor: VideoMonitor? = null
    private var scope: CoroutineScope = MainScope()

    init {
        // The texture is added first, so it draws under featureView and the features' views cover
        // the video.
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(featureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setup(
        player: IZBCommonPlayer,
        delegates: List<VideoPlayerDelegate>?,
        lifecycleOwner: LifecycleOwner,
        viewLifecycleOwner: LifecycleOwner,
        featureMap: Map<*, *>,
        videoPlayData: VideoPlayData,
        statistics: IVideoBehaviorStatistics?,
        videoMonitor: VideoMonitor?,
    ) {
        owner = lifecycleOwner
        viewOwner = viewLifecycleOwner
        data = videoPlayData
        behaviorStatistics = statistics
        monitor = videoMonitor
        // The keys and values go through Kotlin's checked casts, so an entry of any other type
        // throws ClassCastException here.
        featureMap.forEach { (key, feature) -> features[key as DefaultProviderContract] = feature as LifecycleAware }
        player.setVideoMonitor(videoMonitor)
        textureView.setup(this, player)
        featureView.setup(this)
        // The controller is built before any feature starts, so features can reach
        // playerController during init.
        controller = PlayControllerWithFeaturesImpl(this, player, PlayControllerFeaturesDelegateImpl(delegates))
        features.forEach { (key, feature) ->
            scope.launch(Dispatchers.Main.immediate) {
                feature.init(this@ZBVideoPlayerView).collect { featureStates[key] = it }
            }
        }
        // Teardown follows the view lifecycle's ON_DESTROY, not the screen's own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) release()
        })
    }

    override val featuresManager: FeatureManager = object : FeatureManager {
        private var current: FeatureState = FeatureState.Available

        override val state: FeatureState
            get() = current

        override fun setState(state: FeatureState) {
            current = state
        }

        /** Starts the TV projection's feature again, as after a new video. */
        override suspend fun execute(feature: HideControlFeatureKey) {
            // Suspends until that feature's init flow completes; a key with no feature does
            // nothing.
            features[feature]?.init(this@ZBVideoPlayerView)?.collect { featureStates[feature] = it }
        }

        /** A feature counts once it is kept and has not said that it can't work for the video. */
        override fun hasFeature(contract: DefaultProviderContract): Boolean =
            features.containsKey(contract) && featureStates[contract] != FeatureState.UnSupported

        // The cast is unchecked, so asking for the wrong T fails only where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        override fun <T : LifecycleAware> findFeature(contract: DefaultProviderContract): T? = features[contract] as T?

        override fun <T : LifecycleAware> withFeature(contract: DefaultProviderContract, block: (T) -> Unit) {
            findFeature<T>(contract)?.let(block)
        }
    }

    override fun attachView(logSink: LogSink, video: View, params: LayoutParams) {
        featureView.replaceFeatureView(logSink, video, params)
    }

    override fun release() {
        // Features are released first, while the controller and the player are still alive.
        features.values.forEach { it.release() }
        controller.release()
        controller.mediaPlayer.release()
        textureView.release()
        scope.cancel()
        // A cancelled scope launches nothing, so a fresh one lets a later setup start feature
        // inits again.
        scope = MainScope()
    }

    override fun isPlaying(): Boolean = controller.isPlaying()

    override val videoView: View
        get() = this

    override val videoTextureView: View
        get() = textureView

    override val videoFeaturesView: View
        get() = featureView

    override val playerController: ZebraVideoPlayController
        get() = controller

    override val globalEventListeners = ArrayList<GlobalEventListener>()

    override val videoMonitor: VideoMonitor?
        get() = monitor

    override val videoPlayData: VideoPlayData?
        get() = data

    override val lifecycleOwner: LifecycleOwner
        get() = owner

    override val viewContext: Context
        get() = context

    override val viewLifecycleOwner: LifecycleOwner
        get() = viewOwner

    override val playerScope: CoroutineScope
        get() = scope

    override val statistics: IVideoBehaviorStatistics?
        get() = behaviorStatistics

    /** The frame on screen, or null before the texture has a size. */
    override fun captureBitmap(config: Bitmap.Config): Bitmap? {
        // A zero or negative size means the texture has not been laid out yet, and createBitmap
        // throws on such sizes.
        if (textureView.width <= 0 || textureView.height <= 0) return null
        // getBitmap fills the bitmap passed in, so the copy has the texture's current pixel size
        // in the requested config.
        return textureView.getBitmap(Bitmap.createBitmap(textureView.width, textureView.height, config))
    }
}
