/*
 * Shows timed subtitles over a video player. init binds the feature to a VideoViewDelegate, reads
 * the saved visibility and any preloaded subtitle, and builds the subtitle view. Once a subtitle
 * is in hand, either preloaded or from the optional loader, updateLayout sizes the view for the
 * display mode, attaches it, installs an italic-tag text processor and hooks playback progress.
 * updateState changes visibility and persists it. init must run first because the view and
 * delegate are lateinit.
 */
package com.zebra.video.player.features.subtitle

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.ui.VideoSubtitleView
import com.zebra.android.common.util.DeviceUtils
import com.zebra.video.player.FeatureState
import com.zebra.video.player.features.control.DisplayMode
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import subtitleFile.TimedTextObject
import unnamed.DimensionUtils
import unnamed.ControlFeatureKey
import unnamed.ScreenMetrics
import unnamed.StatefulCallback
import unnamed.StyledTextSpan
import unnamed.SubtitleLayer
import unnamed.SubtitlePlayerListener
import unnamed.VideoControlView

/**
 * The loader is used only when the delegate's play data has no subtitle; maxLineNum and the
 * typeface are applied to the view that init builds.
 */
class SubtitleFeature @JvmOverloads constructor(val subtitleLoader: (suspend () -> TimedTextObject?)? = null, private val maxLineNum: Int = 1, private val subtitleTypeface: Typeface = Typeface.DEFAULT_BOLD) : StatefulCallback {
    lateinit var subtitleView: VideoSubtitleView
    var subtitle: TimedTextObject? = null
    /**
     * Gate used by updateLayout: null leaves visibility to subtitleShown alone, and false hides
     * subtitles even when the user turned them on.
     */
    var availableSubtitle: Boolean? = null
    private var subtitleShown = false
    lateinit var videoDelegate: VideoViewDelegate
    private var displayModeFeature: VideoControlView? = null
    /**
     * Returned only on the loader path; it stays UnSupported if the loader yields null.
     */
    private val _featureState = MutableStateFlow<FeatureState>(FeatureState.UnSupported)

    /**
     * A fromStore of true means the value came from the store, so it is not written back; false or
     * null persists it.
     */
    override fun updateState(fromStore: Boolean?, shown: Boolean) {
        subtitleShown = shown
        subtitleView.setShowSubtitle(shown)
        if (fromStore != true) {
            videoDelegate.videoPlayData?.mediaPlayStore?.saveSubtitleShown(subtitleShown)
        }
    }

    /**
     * Each call rebuilds the layout params and repeats the attach, listener and progress
     * registration, so it can be rerun once a subtitle becomes available.
     */
    fun updateLayout() {
        val larger = ScreenMetrics.getLargerScreenSide("subtitleFeature")
        val smaller = ScreenMetrics.getSmallerScreenSide("subtitleFeature")
        val currentDisplayMode = displayModeFeature?.currentDisplayMode ?: DisplayMode.DEFAULT
        // With a larger side of 2000 px, half-screen mode gives 1000 * 0.78 = 780 px and any other
        // mode gives 2000 * 6 / 10 = 1200 px.
        val width = if (currentDisplayMode == DisplayMode.HALF_SCREEN) {
            (larger / 2) * 0.78f
        } else {
            larger * 6 / 10f
        }.toInt()
        val layoutParams = FrameLayout.LayoutParams(
            width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply {
            val margin = (larger * 4 / 20f).toInt()
            setMargins(margin, 0, margin, 0)
        }
        // Half the gap beside a 16:9 video as wide as half the larger side: with sides 2000 and
        // 1200, (1200 - 562.5) / 2 = 318.75 px, added to the half-screen bottom padding.
        val hUtilDis =
            (smaller - (larger / 2) / (16 / 9f)) / 2
        val padding = if (currentDisplayMode == DisplayMode.HALF_SCREEN) {
            (DimensionUtils.dpToPx(13) + hUtilDis).toInt()
        } else {
            DimensionUtils.dpToPx(28)
        }
        subtitleView.setPadding(0, 0, 0, padding)
        // Text size changes only in half-screen mode; other modes keep the view's current size.
        if (currentDisplayMode == DisplayMode.HALF_SCREEN) {
            if (DeviceUtils.isLargeScreen()) {
                subtitleView.setTextSize(20)
            } else {
                subtitleView.setTextSize(16)
            }
        }
        videoDelegate.attachView(SubtitleLayer, subtitleView, layoutParams)
        subtitleView.setSubtitle(subtitle)

        // Shown only if the user turned subtitles on and availability is not false.
        if (availableSubtitle != null) {
            subtitleView.setShowSubtitle(subtitleShown && availableSubtitle == true)
        } else {
            subtitleView.setShowSubtitle(subtitleShown)
        }
        // Italicizes the text between <i> and </i>, then strips the tags
        subtitleView.setTextProcessor { text ->
            val italicRangeList = ArrayList<Range>()
            if (text.isNotEmpty()) {
                var italicStart = -1
                var inItalic = false
                text.forEachIndexed { index, ch ->
                    if (ch == '<' && index + 4 <= text.length) {
                        if (text.substring(index, index + 3) == "<i>") {
                            inItalic = true
                            italicStart = index + 3
                        } else if (text.substring(index, index + 4) == "</i>") {
                            if (inItalic) {
                                italicRangeList.add(Range(italicStart, index - italicStart).apply { type = 1 })
                            }
                            inItalic = false
                        }
                    }
                }
            }
            val italicPairList = italicRangeList.filter {
                it.type == 1
            }
            val textSpannableBuilder = SpannableStringBuilder(text)
            // Spans use indices in the tagged text; SpannableStringBuilder shifts them when the
            // tags are deleted below, so they still cover the same characters.
            italicPairList.forEach {
                textSpannableBuilder.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    it.offset,
                    it.offset + it.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Covers only the last italic character, 5 to 6 for Range(4, 2).
            italicPairList.forEach {
                textSpannableBuilder.setSpan(
                    StyledTextSpan().apply { extraWidth = -1 },
                    it.offset + it.length - 1,
                    it.offset + it.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            val tags = listOf("</i>", "<i>")
            val tagPairList = ArrayList<Range>()
            if (text.isNotEmpty()) {
                // Unlike the first pass, this one collects every tag, matched or not, so all tags
                // are stripped.
                text.forEachIndexed { index, ch ->
                    if (ch.toString() == "<") {
                        tags.forEach { tag ->
                            if (tag.length + index <= text.length) {
                                if (text.substring(index, index + tag.length) == tag) {
                                    tagPairList.add(Range(index, tag.length))
                                }
                            }
                        }
                    }
                }
            }
            // Deleting from the end keeps earlier offsets valid: a<i>bc</i> drops 6..10, then
            // 1..4, which leaves abc with the italic span on 1..3.
            for (range in tagPairList.reversed()) {
                textSpannableBuilder.replace(range.offset, range.offset + range.length, "")
            }
            return@setTextProcessor textSpannableBuilder
        }

        videoDelegate.playerController.setVideoListener(SubtitlePlayerListener(this))
        // Each progress report, requested with an interval of 200, is truncated to Int and passed
        // to the view.
        videoDelegate.playerController.addProgressCallback(200) {
            subtitleView.updateProgress(it.toInt())
        }
    }

    override fun isActive(): Boolean = subtitleShown

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this.videoDelegate = videoDelegate
        displayModeFeature =
            videoDelegate.featuresManager.findFeature<VideoControlView>(
                ControlFeatureKey.DEFAULT
            )
        subtitleShown =
            videoDelegate.videoPlayData?.mediaPlayStore?.isSubtitleShown() ?: false
        subtitle = videoDelegate.videoPlayData?.subtitle
        subtitleView =
            VideoSubtitleView(videoDelegate.viewContext).apply {
                setMaxLineNum(
                    maxLineNum
                )
                setSubtitleTypeface(subtitleTypeface)
            }
        // A preloaded subtitle is laid out at once. Without one and without a loader, the feature
        // is UnSupported. Otherwise the state flow is returned while the loader runs.
        return if (subtitle != null) {
            updateLayout()
            flowOf(FeatureState.Available)
        } else if (subtitleLoader == null) {
            flowOf(FeatureState.UnSupported)
        } else {
            videoDelegate.playerScope.launch {
                subtitle = subtitleLoader.invoke()
                // A null result leaves the view unattached and the state UnSupported.
                if (subtitle != null) {
                    updateLayout()
                    _featureState.value = FeatureState.Available
                }
            }
            _featureState
        }
    }

    override fun release() {
    }

}
